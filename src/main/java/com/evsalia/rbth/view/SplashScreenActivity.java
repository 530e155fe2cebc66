/*
 * Shows a splash layout while the first listings load, then opens MainActivity and closes itself.
 * Dependencies are injected in onCreate before loadData runs, because loadData uses model, mapper
 * and compositeSubscription. The listings stream is mapped to ListingVO lists. A result goes to
 * MainActivity as an extra; an error opens MainActivity with no extra.
 */
package com.evsalia.rbth.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evsalia.rbth.R;
import com.evsalia.rbth.model.Model;
import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.ListingMapper;
import com.evsalia.rbth.presenter.vo.ListingVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SplashScreenActivity extends AppCompatActivity {
    @Inject
    Model model;
    @Inject
    ListingMapper mapper;
    @Inject
    protected CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // Injection must come before loadData, or model would still be null there.
        App.getComponent().inject(this);
        loadData();
    }

    private void loadData() {
        Subscription subscription = model.getListings(10, 0)
                .map(mapper)
                .subscribe(new Subscriber<List<ListingVO>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        startMainActivity(null);
                    }

                    @Override
                    public void onNext(List<ListingVO> items) {
                        startMainActivity(items);
                    }
                });
        // Holding the subscription here lets onDestroy cancel it.
        compositeSubscription.add(subscription);
    }

    /**
     * Runs once per onNext, so every emission would start MainActivity again; an error passes null
     * and sends no extra.
     */
    private void startMainActivity(List<ListingVO> items) {
        if (items == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // Copied into an ArrayList because the extra must be Serializable and an arbitrary
            // List need not be; MainActivity reads it back under the same key.
            intent.putExtra("bundleListingList", new ArrayList<>(items));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A load still under way opens nothing once the splash screen is gone.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}

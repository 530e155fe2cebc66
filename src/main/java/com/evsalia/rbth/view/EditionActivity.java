/*
 * Shows the editions from the editions string array and, when one is tapped, stores the matching
 * locale code and restarts the app through the splash screen. onCreate binds the views, copies the
 * array into a list for EditionActivityAdapter and registers this activity as that adapter's
 * selection listener. Taps then come back to onEditionSelect as row positions.
 */
package com.evsalia.rbth.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsalia.rbth.R;
import com.evsalia.rbth.manager.AnalyticsManager;
import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.listeners.OnEditionSelectListener;
import com.evsalia.rbth.view.adapters.EditionActivityAdapter;

import java.util.ArrayList;

public class EditionActivity extends AppCompatActivity implements OnEditionSelectListener {
    @BindView(R.id.activity_edition_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_edition_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.activity_edition_toolbar_text)
    TextView title;

    EditionActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edition);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        title.setText(R.string.activity_edition_toolbar);
        AnalyticsManager.getInstance(this).setScreenName(this, "Select edition");
        // Rows keep array order, so a row position is also an index into editions_code; both
        // arrays must stay the same length and in the same order.
        String[] editions = getResources().getStringArray(R.array.editions);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < editions.length; i++) {
            list.add(editions[i]);
        }
        adapter = new EditionActivityAdapter(list);
        adapter.setOnEditionSelectListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onEditionSelect(int position) {
        // Row 2 picks the third entry of editions_code; a position past its end throws
        // ArrayIndexOutOfBoundsException.
        App.get(this).setLocale(getResources().getStringArray(R.array.editions_code)[position]);
        // The splash screen loads listings again and opens MainActivity, and finish keeps this
        // screen off the back stack.
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

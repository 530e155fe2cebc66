/*
 * Hosts the news screens in a single content frame: a ListingFragment first, then a
 * WebViewPagerFragment once a listing is picked. The toolbar switches between the logo with the
 * edition button and a category title with a back button and floating menu. Fragments reach this
 * activity through MainActivityCallback. listingSelected and fromWebFragmentBack must stay in
 * step: the first pushes the pager onto the back stack and shows the detail toolbar, and the
 * second pops it and restores the list toolbar. Back presses and the text-size and share buttons
 * find the live fragment by scanning the fragment manager's list, and the analytics foreground
 * state follows onResume and onPause.
 */
package com.evsalia.rbth.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comscore.Analytics;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.evsalia.rbth.R;
import com.evsalia.rbth.manager.AnalyticsManager;
import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.BasePresenter;
import com.evsalia.rbth.presenter.listeners.IOnBackPressedListener;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.fragments.ListingFragment;
import com.evsalia.rbth.view.fragments.WebFragment;
import com.evsalia.rbth.view.fragments.WebFragmentView;
import com.evsalia.rbth.view.fragments.WebViewPagerFragment;

import java.util.List;

public class MainActivity extends AppCompatActivity implements MainActivityCallback {
    /**
     * Each fragment placed through replaceFragment goes in under this one tag, and onCreate looks
     * for it to see whether a fragment survived recreation.
     */
    private static String TAG = "TAG";

    private FragmentManager fragmentManager;
    @BindView(R.id.activity_main_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_main_toolbar_text)
    TextView title;
    @BindView(R.id.content)
    FrameLayout contentFragment;
    @BindView(R.id.main_activity_error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.main_activity_error_layout_retry_button)
    Button retryButton;
    @BindView(R.id.activity_main_toolbar_edition_button)
    ImageButton editionButton;
    @BindView(R.id.activity_main_toolbar_back_button)
    ImageButton backToolbarButton;
    @BindView(R.id.floating_action_button)
    FloatingActionsMenu floatingActionButton;
    @BindView(R.id.activity_main_toolbar_logo)
    TextView toolbarLogo;

    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        title.setVisibility(View.GONE);
        AnalyticsManager.getInstance(this).setScreenName(this, "Main");
        fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the old fragment, so a fresh
        // listing is added only on first creation.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            // Listings preloaded by SplashScreenActivity arrive as a Serializable extra under this
            // key; without them the fragment is given null.
            if (getIntent().getSerializableExtra("bundleListingList") != null) {
                replaceFragment(ListingFragment.newInstance((List<ListingVO>) getIntent().getSerializableExtra("bundleListingList")), false);
            } else {
                replaceFragment(ListingFragment.newInstance(null), false);
            }
        }
    }

    /**
     * replace swaps out whatever sits in R.id.content; with addToBackStack the swap can be undone
     * by popBackStack, as fromWebFragmentBack does.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment, TAG);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void listingSelected(List<ListingVO> items, int position) {
        // The pager receives the full list so it can page on from position; items.get(position)
        // below throws if position is out of range.
        replaceFragment(WebViewPagerFragment.newInstance(items, position), true);
        editionButton.setVisibility(View.GONE);
        toolbarLogo.setVisibility(View.GONE);
        title.setText(items.get(position).getCategory());
        title.setVisibility(View.VISIBLE);
        floatingActionButton.setVisibility(View.VISIBLE);
        backToolbarButton.setVisibility(View.VISIBLE);
        AnalyticsManager.getInstance(this).setScreenName(this, "WebView");
        ListingVO listingVO = items.get(position);
        // The event name joins the type with _selected, so a type of news gives news_selected,
        // labelled with the listing's title.
        AnalyticsManager.getInstance(this).
                sendEvent(listingVO.getType(), listingVO.getType()+"_selected", listingVO.getTitle());
    }

    @OnClick(R.id.activity_main_toolbar_edition_button)
    public void onEditionButtonClick(View v) {
        startActivity(new Intent(this, EditionActivity.class));
    }

    @Override
    public void loadingError(final BasePresenter presenter) {
        contentFragment.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setVisibility(View.GONE);
                presenter.refresh();
                contentFragment.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fromWebFragmentBack() {
        editionButton.setVisibility(View.VISIBLE);
        backToolbarButton.setVisibility(View.GONE);
        floatingActionButton.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        toolbarLogo.setVisibility(View.VISIBLE);
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = fragmentManager.getFragments();
        IOnBackPressedListener iOnBackPressedListener = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof WebViewPagerFragment) {
                iOnBackPressedListener = (IOnBackPressedListener) fragment;
                break;
            }
        }
        if (iOnBackPressedListener != null) {
            iOnBackPressedListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.fab_text_size)
    public void onFabTextClick(View view) {
        List<Fragment> fragments = fragmentManager.getFragments();
        WebFragmentView webFragmentView = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof WebFragment) {
                webFragmentView = (WebFragmentView) fragment;
                break;
            }
        }
        if (webFragmentView != null) {
            webFragmentView.openChangeTextSizeDialog();
            floatingActionButton.collapse();
        }
    }

    @OnClick(R.id.fab_share)
    public void onFabShareClick(View view) {
        List<Fragment> fragments = fragmentManager.getFragments();
        WebViewPagerFragment webViewPagerFragment = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof WebViewPagerFragment) {
                webViewPagerFragment = (WebViewPagerFragment) fragment;
                break;
            }
        }
        if (webViewPagerFragment != null) {
            Pair<String, String> stringPair = webViewPagerFragment.getSharedElement();
            share(stringPair.first, stringPair.second);
            floatingActionButton.collapse();
        }
    }

    @OnClick(R.id.activity_main_toolbar_back_button)
    public void onBackToolbarClick(View view) {
        onBackPressed();
    }

    public void share(String title, String url) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The shared text is the web view base URL with url appended, so a base B and path p give
        // Bp; url must therefore be relative to that base.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                App.get(getBaseContext()).getBaseUrlForWebView()
                        + url);
        // A chooser makes the user pick the target app each time instead of reusing a default.
        startActivity(Intent.createChooser(sendIntent, "Sending..."));
    }

}

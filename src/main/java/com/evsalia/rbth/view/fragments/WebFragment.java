/*
 * Shows one listing's page in a WebView, at an address made from the app's base URL plus the path
 * in the fragment's arguments. onCreateView sets up the WebView and loads it, and a swipe refresh
 * or the retry button on the error layout reloads the same address. Text zoom starts from the
 * app's stored size. It follows later changes to the web_view_text_zoom preference through a
 * listener registered in onCreateView and removed in onDestroyView. The inner client hides the
 * progress bar when a page finishes and decides which tapped links stay inside.
 */
package com.evsalia.rbth.view.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsalia.rbth.R;
import com.evsalia.rbth.other.App;
import com.evsalia.rbth.other.ViewDialogChangeSize;

public class WebFragment extends Fragment implements WebFragmentView, SwipeRefreshLayout.OnRefreshListener, SharedPreferences.OnSharedPreferenceChangeListener {
    @BindView(R.id.fragment_listing_progress_bar) ProgressBar progressBar;
    @BindView(R.id.fragment_listing_web_view) WebView webView;
    @BindView(R.id.fragment_web_error_layout) LinearLayout errorLayout;
    @BindView(R.id.fragment_web_swipe_refresh) SwipeRefreshLayout refreshLayout;

    public static final String BUNDLE_URL = "bundleUrl";

    /**
     * The url is a path, joined to the base URL at each load.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_URL, url);
        fragment.setArguments(args);

        return fragment;
    }

    private String getUrl() {
        // Relies on the fragment having been made through newInstance, so that arguments exist.
        return getArguments().getString(BUNDLE_URL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retain this fragment across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listing_web, container, false);
        ButterKnife.bind(this, view);

        // Plain string concatenation, so the path must fit straight onto the base URL with no
        // separator added.
        String url = App.get(getContext()).getBaseUrlForWebView() + getUrl();

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MWebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // setTextZoom takes a percentage, where 100 is normal size.
        webView.getSettings().setTextZoom(getTextSize());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // Stays visible until onPageFinished or a main-frame error hides it.
        progressBar.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);

        PreferenceManager.getDefaultSharedPreferences(getContext())
                .registerOnSharedPreferenceChangeListener(this);

        return view;
    }

    @OnClick(R.id.fragment_web_error_layout_retry_button)
    public void onRetryClick(View view) {
        // Hides only the error layout. The web view becomes visible again in onPageFinished.
        errorLayout.setVisibility(View.GONE);
        String url = App.get(getContext()).getBaseUrlForWebView() + getUrl();
        webView.loadUrl(url);
    }

    @Override
    public void onPause() {
        // Halts any load still running when the fragment pauses. Nothing restarts it on resume.
        webView.stopLoading();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView and the zoom listener with the view. A retained fragment makes both
        // again in its next onCreateView.
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .unregisterOnSharedPreferenceChangeListener(this);
        // A destroyed WebView must not be used again. The loads in onRefresh and onRetryClick rely
        // on the one made by the next onCreateView.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner started by this refresh is stopped in onPageFinished.
        String url = App.get(getContext()).getBaseUrlForWebView() + getUrl();
        webView.loadUrl(url);
    }

    @Override
    public void changeTextSize(int size) {
        // The WebView is not touched here. A new size reaches it only through
        // onSharedPreferenceChanged.
        App.get(getContext()).changeTextSize(size);
    }

    @Override
    public int getTextSize() {
        return App.get(getContext()).getTextSize();
    }

    @Override
    public void openChangeTextSizeDialog() {
        ViewDialogChangeSize dialog = new ViewDialogChangeSize();

        dialog.showDialog(getActivity(), this);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored. A missing value falls back to 100, the normal size.
        if (key.equals("web_view_text_zoom")) {
            webView.getSettings().setTextZoom(sharedPreferences.getInt("web_view_text_zoom", 100));
        }
    }

    /**
     * Inner, so it can reach the fragment's views and context.
     */
    private class MWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Stops the spinner only when a swipe started it. A first load or a retry doesn't set
            // it.
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The error layout replaces the page when the page itself fails, not one of its images
            // or scripts. Its retry button reloads the same URL.
            if (request.isForMainFrame()) {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links under the base URL stay in this WebView. Others open through an ACTION_VIEW
            // intent, unless no app handles them. Returning true stops the WebView loading them
            // itself.
            if (url.startsWith(App.get(getContext()).getBaseUrlForWebView())) {
                view.loadUrl(url);
            } else {
                try {
                    // ACTION_VIEW with the parsed URI lets the system choose an app for the link,
                    // such as a browser.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // Nothing here opens this kind of link, so the tap does nothing.
                }
            }
            return true;
        }
    }
}

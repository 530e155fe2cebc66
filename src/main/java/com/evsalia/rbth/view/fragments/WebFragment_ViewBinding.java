/*
 * Binds a WebFragment's four views from its inflated layout and wires the retry button to
 * onRetryClick. unbind undoes both. The constructor looks each view up by id and keeps the retry
 * button in a field. That lets unbind remove the button's click listener as well as clear the
 * target's fields.
 */
package com.evsalia.rbth.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.rbth.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  private View retryButtonView;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_listing_web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_listing_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.fragment_web_error_layout, "field 'errorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_web_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_web_error_layout_retry_button, "method 'onRetryClick'");
    retryButtonView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetryClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind throws, since target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // class.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}

/*
 * Looks up the fragment's ViewPager by id in its root view, and clears the reference again on
 * unbind.
 */
package com.evsalia.rbth.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.rbth.R;

public class WebViewPagerFragment_ViewBinding implements Unbinder {
  private WebViewPagerFragment target;

  @UiThread
  public WebViewPagerFragment_ViewBinding(WebViewPagerFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the view is absent or not a ViewPager, so the layout
    // must contain this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_web_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewPagerFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}

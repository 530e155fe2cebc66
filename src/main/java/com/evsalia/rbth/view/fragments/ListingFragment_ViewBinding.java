/*
 * Binds a ListingFragment's recycler view and refresh layout from its inflated layout. The
 * constructor looks each one up by id, and unbind clears both fields again.
 */
package com.evsalia.rbth.view.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.rbth.R;

public class ListingFragment_ViewBinding implements Unbinder {
  private ListingFragment target;

  @UiThread
  public ListingFragment_ViewBinding(ListingFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field text in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_listing_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_listings_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

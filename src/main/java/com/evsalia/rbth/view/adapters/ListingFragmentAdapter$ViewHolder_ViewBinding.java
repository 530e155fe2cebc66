/*
 * Connects a listing row holder to the views of its inflated row. The constructor looks up four
 * views by id and stores them in the holder's fields, and unbind clears them again. The two calls
 * go in pairs, so unbind must follow a construction.
 */
package com.evsalia.rbth.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.rbth.R;

public class ListingFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListingFragmentAdapter.ViewHolder target;

  @UiThread
  public ListingFragmentAdapter$ViewHolder_ViewBinding(ListingFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field text in the message, when the id is missing from
    // the row or its view has another type.
    target.cover = Utils.findRequiredViewAsType(source, R.id.card_listing_fragment_image, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.card_listing_fragment_title, "field 'title'", TextView.class);
    target.trend = Utils.findRequiredViewAsType(source, R.id.card_listing_fragment_trend, "field 'trend'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.card_listing_fragment_type_image, "field 'typeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingFragmentAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.trend = null;
    target.typeIcon = null;
  }
}

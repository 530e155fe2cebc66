/*
 * What the presenter may ask of the listing screen: install an adapter and toggle loading.
 */
package com.evsalia.rbth.view.fragments;

import com.evsalia.rbth.view.adapters.ListingFragmentAdapter;

public interface ListingView {
    void showListingList(ListingFragmentAdapter listingFragmentAdapter);

    void showLoading(boolean loading);

}

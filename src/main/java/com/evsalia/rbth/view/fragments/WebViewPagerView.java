/*
 * Lets the presenter show the listings, append more, read them back, and get the current page's
 * title and link.
 */
package com.evsalia.rbth.view.fragments;

import android.util.Pair;

import com.evsalia.rbth.presenter.vo.ListingVO;

import java.util.List;

public interface WebViewPagerView
{
    void showContent(List<ListingVO> listingVOList);
    void addItems(List<ListingVO> listingVOList);
    List<ListingVO> getListingListFromAdapter();
    Pair<String, String> getSharedElement();
}

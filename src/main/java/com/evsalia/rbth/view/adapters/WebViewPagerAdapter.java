/*
 * Pages through listings, building one WebFragment per listing from its href. The pager asks
 * getItem for pages. Asking for the page one before the end tells an optional listener which
 * listing is last. The caller can then append through addItems, which adds to the shared list and
 * refreshes the pager.
 */
package com.evsalia.rbth.view.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evsalia.rbth.presenter.listeners.OnLastItemScrollListener;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.fragments.WebFragment;

import java.util.List;

public class WebViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<ListingVO> listingList;
    private OnLastItemScrollListener onLastItemListener;


    public WebViewPagerAdapter(FragmentManager fm, List<ListingVO> listingList) {
        super(fm);
        this.listingList = listingList;
    }


    @Override
    public Fragment getItem(int position) {
        // With ten listings, building page 8 reports listing 9. The check runs again whenever page
        // 8 is rebuilt.
        if (onLastItemListener != null && position == listingList.size() - 2) {
            onLastItemListener.lastItem(listingList.get(listingList.size() - 1));
        }

       return WebFragment.newInstance(listingList.get(position).gethRef());
    }

    @Override
    public int getCount() {
        return listingList.size();
    }
    public void setOnLastItemListener(OnLastItemScrollListener onLastItemListener) {
        this.onLastItemListener = onLastItemListener;
    }

    public void addItems(List<ListingVO> rightListings) {
        listingList.addAll(rightListings);
        notifyDataSetChanged();
    }
    public List<ListingVO> getDataset() {
        return listingList;
    }
}

/*
 * Reports a tapped listing, passing the whole list plus the chosen index.
 */
package com.evsalia.rbth.presenter.listeners;

import com.evsalia.rbth.presenter.vo.ListingVO;

import java.util.List;

public interface OnItemSelectedListener {
    void onItemSelect(List<ListingVO> items, int position);
}

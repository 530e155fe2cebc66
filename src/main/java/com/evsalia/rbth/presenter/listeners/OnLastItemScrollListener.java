/*
 * Callback that hands a single ListingVO to its implementer.
 */
package com.evsalia.rbth.presenter.listeners;

import com.evsalia.rbth.presenter.vo.ListingVO;

public interface OnLastItemScrollListener {
    void lastItem(ListingVO item);
}

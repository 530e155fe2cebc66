/*
 * Calls that fragments make into MainActivity: open a listing, report a failed load with its
 * presenter, or close the article view.
 */
package com.evsalia.rbth.view;

import com.evsalia.rbth.presenter.BasePresenter;
import com.evsalia.rbth.presenter.vo.ListingVO;

import java.util.List;

public interface MainActivityCallback {
    void listingSelected(List<ListingVO> items, int position);

    void loadingError(BasePresenter presenter);

    void fromWebFragmentBack();
}

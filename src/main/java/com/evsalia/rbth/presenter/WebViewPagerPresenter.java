/*
 * Keeps the list of listings shown in the web view pager and extends it page by page from the
 * model, ten items per page, mapping each page with ListingMapper. onCreate must run first: it
 * injects the fields, stores the view and works out the next page from the size of the list it is
 * given. After each append, listingList is read back from the view's adapter.
 */
package com.evsalia.rbth.presenter;

import android.os.Bundle;

import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.fragments.WebViewPagerView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class WebViewPagerPresenter extends BasePresenter {

    public WebViewPagerView view;
    @Inject
    ListingMapper mapper;
    private List<ListingVO> listingList;
    private int currentPage;

    @Inject
    public WebViewPagerPresenter() {
    }

    public List<ListingVO> getListingList() {
        return listingList;
    }

    public void onCreate(WebViewPagerView view, List<ListingVO> listingList) {
        App.getComponent().inject(this);
        this.view = view;
        this.listingList = listingList;
        // Integer division: 25 items give page 2, and 30 give page 3.
        this.currentPage = listingList.size() / 10;
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A restored bundle replaces the list, but currentPage is not restored and keeps the
            // value from onCreate.
            listingList = (List<ListingVO>) savedInstanceState.getSerializable("bundleListingList");
        }
        if (listingList == null) {
            loadData(null);
        } else {
            view.showContent(listingList);
        }
    }

    public void loadData(ListingVO lastListing) {
        addSubscription(model.getListings(10, currentPage)
                .map(mapper)
                .subscribe(new Subscriber<List<ListingVO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ListingVO> list) {
                        // Page zero replaces the list and shows it. Later pages go to the view's
                        // adapter, dropping a first item equal to lastListing so it is not shown
                        // twice.
                        if (currentPage == 0) {
                            listingList = list;
                            view.showContent(listingList);
                        } else if (list.isEmpty()) {
                            // Past the last listing nothing is added, and the same page is asked
                            // for again next time.
                            return;
                        } else if (list.get(0).equals(lastListing)) {
                            list.remove(0);
                            view.addItems(list);
                            listingList = view.getListingListFromAdapter();
                        } else {
                            view.addItems(list);
                            listingList = view.getListingListFromAdapter();
                        }
                        currentPage++;
                    }
                }));
    }

    @Override
    public void refresh() {

    }
}

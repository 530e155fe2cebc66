/*
 * Runs the paged listing screen: it fetches pages of ten listings from the model, maps them to
 * ListingVO objects and gives the view an adapter over them. listingList holds what is shown and
 * currentPage the next page to request, and both are saved to and restored from a Bundle. onCreate
 * must run first, since it injects the fields and stores the view and callback that every later
 * call uses. A failed load hides the loading state and reports to the activity callback.
 */
package com.evsalia.rbth.presenter;

import android.os.Bundle;

import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.listeners.OnItemSelectedListener;
import com.evsalia.rbth.presenter.listeners.OnLastItemScrollListener;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.MainActivityCallback;
import com.evsalia.rbth.view.adapters.ListingFragmentAdapter;
import com.evsalia.rbth.view.fragments.ListingView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class ListingPresenter extends BasePresenter implements OnItemSelectedListener, OnLastItemScrollListener {

    public ListingView view;
    @Inject
    ListingMapper mapper;
    @Inject
    Picasso picasso;
    private MainActivityCallback activityCallback;
    private ListingFragmentAdapter adapter;
    private List<ListingVO> listingList;
    /**
     * Next page to request. It rises by one after each onNext, except for an empty page past page
     * zero.
     */
    private int currentPage;

    @Inject
    public ListingPresenter() {
    }

    public void onCreate(ListingView view, MainActivityCallback activityCallback, List<ListingVO> listings) {
        App.getComponent().inject(this);

        this.view = view;
        this.activityCallback = activityCallback;
        if (listings != null) {
            currentPage++;
        }
        listingList = listings;
    }

    public void onCreateView(Bundle savedInstanceState) {
        // Saved state overrides the list from onCreate. Without the key the list is null, so page
        // zero is reloaded.
        if (savedInstanceState != null) {
            listingList = (List<ListingVO>) savedInstanceState.getSerializable("bundleListingList");
            currentPage = savedInstanceState.getInt("bundlePage");
        }
        if (listingList == null) {
            currentPage = 0;
            loadData(null);
        } else {
            initAdapter();
            view.showListingList(adapter);
        }
    }

    private void initAdapter() {
        adapter = new ListingFragmentAdapter(listingList, picasso);
        adapter.setOnItemSelectedListener(this);
        adapter.setOnLastItemListener(this);
    }

    private void loadData(ListingVO lastListing) {
        view.showLoading(true);
        addSubscription(model.getListings(10, currentPage)
                .map(mapper)
                .subscribe(new Subscriber<List<ListingVO>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading(false);
                        activityCallback.loadingError(ListingPresenter.this);

                    }

                    @Override
                    public void onNext(List<ListingVO> list) {
                        view.showLoading(false);
                        // Page zero builds a new adapter over the result. Later pages are appended
                        // to the current adapter, and listingList is read back from it.
                        if (currentPage == 0) {
                            listingList = list;
                            initAdapter();
                            view.showListingList(adapter);
                        } else if (list.isEmpty()) {
                            // Past the last listing nothing is added, and the same page is asked
                            // for again next time.
                            return;
                        } else if (list.get(0).equals(lastListing)) {
                            // The page starts with the item already last on screen, so it is
                            // dropped. For example, with A shown last and a page [A, B, C], only B
                            // and C are appended.
                            list.remove(0);
                            adapter.addItems(list);
                            listingList = adapter.getDataSet();
                        } else {
                            adapter.addItems(list);
                            listingList = adapter.getDataSet();
                        }
                        currentPage++;
                    }
                }));
    }

    @Override
    public void onItemSelect(List<ListingVO> listingList, int position) {
        activityCallback.listingSelected(listingList, position);
    }

    @Override
    public void lastItem(ListingVO lastListing) {
        loadData(lastListing);
    }

    public void onSaveInstanceState(Bundle outState) {
        // The list is copied into an ArrayList so the Bundle gets a Serializable list. While no
        // list is loaded, nothing is saved.
        if (listingList != null) {
            outState.putSerializable("bundleListingList", new ArrayList<>(listingList));
            outState.putInt("bundlePage", currentPage);
        }
    }

    @Override
    public void refresh() {
        // With data loaded, refresh fetches the next page and passes the last shown item for the
        // overlap check. Without data it starts again at page zero.
        if (listingList != null) {
            loadData(listingList.get(listingList.size() - 1));
        } else {
            currentPage = 0;
            loadData(null);
        }
    }

    public void swipeRefresh() {
        // Resetting the page sends the next result through the page-zero branch, which replaces
        // the adapter instead of appending to it.
        listingList = null;
        currentPage = 0;
        loadData(null);
    }
}

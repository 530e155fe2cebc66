/*
 * Shows a swipe-to-refresh list of listings and leaves loading and data to an injected
 * ListingPresenter. The fragment hands the presenter itself, its host activity as
 * MainActivityCallback, and the listings from its arguments. The presenter later returns a ready
 * adapter through showListingList and toggles the refresh spinner through showLoading. The host
 * must implement MainActivityCallback, and onAttach sets that callback before onCreate passes it
 * on.
 */
package com.evsalia.rbth.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsalia.rbth.R;
import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.BasePresenter;
import com.evsalia.rbth.presenter.ListingPresenter;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.MainActivityCallback;
import com.evsalia.rbth.view.adapters.ListingFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListingFragment extends BaseFragment implements ListingView, SwipeRefreshLayout.OnRefreshListener {

    public static final String BUNDLE_LISTINGS = "bundleListingList";
    public static final String BUNDLE_PAGE = "bundlePage";

    @BindView(R.id.fragment_listing_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.fragment_listings_swipe_refresh) SwipeRefreshLayout refreshLayout;

    @Inject ListingPresenter presenter;

    private MainActivityCallback activityCallback;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    public static ListingFragment newInstance(List<ListingVO> list) {
        ListingFragment fragment = new ListingFragment();

        Bundle args = new Bundle();
        // Copied into an ArrayList because a Bundle stores only Serializable values, and an
        // arbitrary List may not be one. A null list leaves the key out, so getListingList then
        // returns null.
        if (list != null) args.putSerializable(BUNDLE_LISTINGS, new ArrayList<>(list));
        fragment.setArguments(args);

        return fragment;
    }

    private List<ListingVO> getListingList() {
        if (getArguments() != null) return (List<ListingVO>) getArguments().getSerializable(BUNDLE_LISTINGS);
        else return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            activityCallback = (MainActivityCallback) activity;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the activity, so a host without the interface fails
            // at attach time.
            throw new ClassCastException(activity.toString()
                    + " must implement activityCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the next line is the first use of presenter.
        App.getComponent().inject(this);
        presenter.onCreate(this, activityCallback, getListingList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listing, container, false);
        ButterKnife.bind(this, view);

        if (!isTablet(getContext())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            // two columns on large screens
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // Calls presenter.onCreate again with the same arguments, but only when presenter.view is
        // null. This happens before onCreateView receives the saved state.
        if (presenter.view == null) presenter.onCreate(this, activityCallback, getListingList());
        presenter.onCreateView(savedInstanceState);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);


        return view;
    }

    @Override
    public void showListingList(ListingFragmentAdapter listingFragmentAdapter) {
        recyclerView.setAdapter(listingFragmentAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter adds its own state to this bundle, which comes back as savedInstanceState
        // in onCreateView.
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Uses the same null check as onCreateView. Either way, the refresh itself goes to
        // swipeRefresh.
        if (presenter.view == null) {
            presenter.onCreate(this, activityCallback, getListingList());
            presenter.swipeRefresh();
        } else {
            presenter.swipeRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout. The >= test lets both LARGE and
        // XLARGE through, so both get the two-column grid.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

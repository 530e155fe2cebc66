/*
 * Shows a swipeable pager of listing pages, opened at a chosen position, from a list passed in
 * through the fragment arguments. onCreate injects the presenter and hands it this view plus that
 * list. The view methods declared by WebViewPagerView (showContent, addItems and the two getters)
 * are how the presenter drives the pager. When the adapter reports its last item, the fragment
 * passes that listing to presenter.loadData, and extra listings are appended through addItems.
 * Back press removes the pages and this fragment, then tells the host activity through its
 * callback.
 */
package com.evsalia.rbth.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsalia.rbth.R;
import com.evsalia.rbth.manager.AnalyticsManager;
import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.BasePresenter;
import com.evsalia.rbth.presenter.WebViewPagerPresenter;
import com.evsalia.rbth.presenter.listeners.IOnBackPressedListener;
import com.evsalia.rbth.presenter.listeners.OnLastItemScrollListener;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.MainActivityCallback;
import com.evsalia.rbth.view.adapters.WebViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WebViewPagerFragment extends BaseFragment implements WebViewPagerView, OnLastItemScrollListener,
                                                                  IOnBackPressedListener
{
    /**
     * Bundle keys; BUNDLE_LISTING_LIST is reused for the saved instance state, so both places
     * store the same kind of list.
     */
    public static final String BUNDLE_LISTING_LIST    = "bundleListingList";
    public static final String BUNDLE_CURRENT_POSITION = "bundleCurrentPosition";

    @Inject
    WebViewPagerPresenter presenter;

    @BindView(R.id.fragment_web_viewpager)
    ViewPager viewPager;

    /**
     * Null until showContent runs, so addItems, getListingListFromAdapter and getSharedElement
     * must not be called before it.
     */
    private WebViewPagerAdapter adapter;
    /**
     * Set in onAttach and used only by onBackPressed.
     */
    private MainActivityCallback activityCallback;

    @Override
    protected BasePresenter getPresenter()
    {
        return presenter;
    }

    /**
     * The list is copied into an ArrayList so that it can go into the bundle as a Serializable;
     * position is the page shown first.
     */
    public static WebViewPagerFragment newInstance(List<ListingVO> listingVOList, int position)
    {
        WebViewPagerFragment fragment = new WebViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_LISTING_LIST, new ArrayList<>(listingVOList));
        bundle.putInt(BUNDLE_CURRENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when no arguments were set; the cast is unchecked.
     */
    private List<ListingVO> getListingList()
    {
        List<ListingVO> list = null;
        if (getArguments() != null)
        {
            list = (List<ListingVO>) getArguments().getSerializable(BUNDLE_LISTING_LIST);
        }
        return list;
    }

    private int getPosition()
    {
        // Unlike getListingList, this assumes arguments exist; a missing key gives page 0.
        return getArguments().getInt(BUNDLE_CURRENT_POSITION, 0);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Turns a failed cast into a message naming the host activity that lacks
        // MainActivityCallback.
        try
        {
            activityCallback = (MainActivityCallback) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement activityCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must run before the next line, which needs the presenter field to be set.
        App.getComponent().inject(this);
        presenter.onCreate(this, getListingList());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_web_view_pager, container, false);
        // Fills viewPager, which showContent relies on, so binding must happen before the
        // presenter is called.
        ButterKnife.bind(this, root);
        // Re-attach the view if the presenter has lost it
        if (presenter.view == null)
        {
            presenter.onCreate(this, getListingList());
        }
        presenter.onCreateView(savedInstanceState);
        return root;
    }

    @Override
    public void showContent(List<ListingVO> listingList)
    {
        adapter = new WebViewPagerAdapter(getFragmentManager(), listingList);
        adapter.setOnLastItemListener(this);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the page exists; for example, a position of 3 opens the fourth
        // listing.
        viewPager.setCurrentItem(getPosition());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                AnalyticsManager.getInstance(getContext()).setScreenName(getActivity(), "WebView");
                ListingVO currentPageListing = listingList.get(position);
                // The category is the listing type and the action is that type plus "_selected"; a
                // type "news" gives "news_selected", with the title as the label.
                AnalyticsManager.getInstance(getContext()).sendEvent(currentPageListing.getType(),
                                                                     currentPageListing.getType() + "_selected",
                                                                     currentPageListing.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @Override
    public void lastItem(ListingVO listingVO)
    {
        // Reached through the adapter, which received this fragment as its last-item listener in
        // showContent.
        presenter.loadData(listingVO);
    }

    @Override
    public void addItems(List<ListingVO> listingList)
    {
        // Appends to the adapter built in showContent rather than replacing it.
        adapter.addItems(listingList);
    }

    @Override
    public List<ListingVO> getListingListFromAdapter()
    {
        return adapter.getDataset();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the presenter's list, which can include items loaded after creation, under the
        // same key used by the arguments.
        outState.putSerializable(BUNDLE_LISTING_LIST, new ArrayList<>(presenter.getListingList()));
    }

    @Override
    public void onBackPressed()
    {
        // Removes the pages, which the adapter added to the activity's fragment manager, then this
        // fragment, then notifies the activity through its callback.
        viewPager.setAdapter(null);
        // The transaction is committed to run later, not at once.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        activityCallback.fromWebFragmentBack();
    }

    @Override
    public Pair<String, String> getSharedElement()
    {
        // Reads the adapter's dataset at the current page; a space is appended to the title, and
        // the share link is the pair's second value.
        ListingVO listingVO = getListingListFromAdapter().get(viewPager.getCurrentItem());
        return new Pair<>(listingVO.getTitle() + " ", listingVO.getShareHref());
    }
}

/*
 * Drives the listing screen under Robolectric against the local listings server, which stopServer
 * and startServer switch off and on. The tests cover the splash hand-off, the error view and
 * retry, card binding, paging on scroll, pull to refresh, rotation and the empty page past the
 * end. Loads finish asynchronously, so each check polls with waitFor and reads what is shown
 * through the RecyclerView's ListingFragmentAdapter. The page counts the tests expect are 10, then
 * 20, then 27, which is the whole feed at ten per page.
 */
package com.evsalia.rbth.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalia.rbth.AppTestBase;
import com.evsalia.rbth.R;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.MainActivity;
import com.evsalia.rbth.view.SplashScreenActivity;
import com.evsalia.rbth.view.adapters.ListingFragmentAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.List;

public class ListingTest extends AppTestBase {

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.fragment_listing_recycler_view);
    }

    /** Waits for the list to hold count listings, and returns them. */
    private static List<ListingVO> waitForListings(MainActivity main, int count) {
        // The lambda yields null until the adapter exists and holds exactly count items, so
        // waitFor keeps polling. Because the count must match exactly, a wait for 20 after a
        // scroll does not pass early on the 10 items already shown.
        return waitFor(() -> {
            ListingFragmentAdapter adapter = (ListingFragmentAdapter) list(main).getAdapter();
            return adapter != null && adapter.getItemCount() == count ? adapter.getDataSet() : null;
        });
    }

    private static void scrollTo(MainActivity main, int position) {
        // Scrolling binds the rows near position, and binding the second-to-last card is what asks
        // for the next page; with 10 cards that is position 8.
        list(main).scrollToPosition(position);
    }

    @Test
    public void startLoadsFirstPageAndOpensTheList() {
        // setup() runs create, start and resume, so the splash sends its first-page request at
        // once.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The first page reaches MainActivity as this extra, so MainActivity needs no request of
        // its own.
        assertEquals(10, ((List<?>) next.getSerializableExtra("bundleListingList")).size());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeTheListingsArriveOpensNothing() throws IOException {
        // The real server must be off so that the silent socket can take its port.
        stopServer();
        ActivityController<SplashScreenActivity> left = Robolectric.buildActivity(SplashScreenActivity.class);
        // A server that takes the request and answers nothing until it closes.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        // The backlog of 50 lets the socket accept connections without reading them, so the
        // splash's request hangs while the activity is paused, stopped and destroyed inside the
        // try block.
        try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getByName("localhost"))) {
            left.setup().pause().stop().destroy();
        }
        // Closing fails a request still under way at once.
        long end = System.currentTimeMillis() + 1000;
        // The one-second wait gives the failed request time to reach its callback; the null check
        // then shows that the destroyed splash started nothing.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void startWithServerDownShowsErrorAndRetryLoads() {
        // The server is stopped before startApp, so the first load fails and MainActivity gets no
        // bundled listings.
        stopServer();
        MainActivity main = startApp().get();
        assertNull(main.getIntent().getSerializableExtra("bundleListingList"));
        View error = main.findViewById(R.id.main_activity_error_layout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.content).getVisibility());

        startServer();
        main.findViewById(R.id.main_activity_error_layout_retry_button).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.content).getVisibility());
        assertEquals("City council approves a new bridge over the river", waitForListings(main, 10).get(0).getTitle());
    }

    @Test
    public void cardsShowTitleCategoryAndArticleIcon() {
        MainActivity main = startApp().get();
        waitForListings(main, 10);
        // GridLayoutManager extends LinearLayoutManager, so the next line is needed to rule out a
        // grid on a phone.
        assertTrue(list(main).getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(!(list(main).getLayoutManager() instanceof GridLayoutManager));
        View article = waitFor(() -> list(main).getLayoutManager().findViewByPosition(0));
        assertEquals("City council approves a new bridge over the river",
                ((TextView) article.findViewById(R.id.card_listing_fragment_title)).getText().toString());
        assertEquals("Politics", ((TextView) article.findViewById(R.id.card_listing_fragment_trend)).getText().toString());
        assertNotNull(((ImageView) article.findViewById(R.id.card_listing_fragment_type_image)).getDrawable());
        // Position 2 holds a video listing, whose card has no type icon.
        scrollTo(main, 2);
        View video = waitFor(() -> list(main).getLayoutManager().findViewByPosition(2));
        assertNull(((ImageView) video.findViewById(R.id.card_listing_fragment_type_image)).getDrawable());

        // A row that showed an article and is rebound to a video loses the icon.
        ListingFragmentAdapter adapter = (ListingFragmentAdapter) list(main).getAdapter();
        // Making and binding a row by hand repeats what recycling does: the same ImageView gets
        // the article at 0 and then the video at 2, so a drawable left over from the article would
        // fail the check.
        ListingFragmentAdapter.ViewHolder row = adapter.onCreateViewHolder(list(main), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 2);
        assertNull(((ImageView) row.itemView.findViewById(R.id.card_listing_fragment_type_image)).getDrawable());
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletShowsTwoColumnsAndLoadsWithoutListings() {
        // The activity is built directly, with no splash and so no bundled listings, and it has to
        // fetch page one itself; the large qualifier gives two columns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForListings(main, 10);
        assertEquals(2, ((GridLayoutManager) list(main).getLayoutManager()).getSpanCount());
    }

    @Test
    public void categoryFallsBackToTrendTagAuthorThenEmpty() {
        List<ListingVO> listings = waitForListings(startApp().get(), 10);
        // Listings 0 to 4 each take one branch of the fallback, in order: trend, tag, author, and
        // then the empty string when none of the three is set.
        String[] categories = {"Politics", "Elections", "Festivals", "Anna Petrova", ""};
        for (int i = 0; i < categories.length; i++) {
            assertEquals(categories[i], listings.get(i).getCategory());
        }
        // The cover URL carries the server's host and port, as the server rewrote it into the
        // response.
        assertEquals("http://localhost:8642/images/cover.png", listings.get(0).getImageUrl());
        assertNull(listings.get(4).getImageUrl());
        // hRef is the mobile link, while the share link is the desktop one.
        assertEquals("/m/news/1", listings.get(0).gethRef());
        assertEquals("/news/1", listings.get(0).getShareHref());
    }

    @Test
    public void secondToLastCardLoadsNextPageAndPullReloadsFirst() {
        MainActivity main = startApp().get();
        waitForListings(main, 10);
        // Binding position 8 asks for page 2; index 10 is the first listing of page 2.
        scrollTo(main, 8);
        assertEquals("Local team wins the national ice hockey cup", waitForListings(main, 20).get(10).getTitle());

        ((ListingFragment) main.getSupportFragmentManager().findFragmentByTag("TAG")).onRefresh();
        waitForListings(main, 10);
    }

    @Test
    public void nextPageDropsAFirstItemEqualToTheLastShown() {
        MainActivity main = startApp().get();
        waitForListings(main, 10);
        ListingFragment fragment = (ListingFragment) main.getSupportFragmentManager().findFragmentByTag("TAG");
        // A separate object equal by value to the first listing of page 1.
        fragment.presenter.lastItem(new ListingVO("en-11", "Article", "Local team wins the national ice hockey cup",
                "http://localhost:8642/images/cover.png", "Sport", "/m/news/11", "/news/11"));
        // Nothing scrolls here, so the call to lastItem is what brings page 2. Its first doc
        // equals the given item and is dropped, which leaves 10 + 9 = 19 listings, with index 9
        // being page 2's second doc.
        assertEquals("New metro line links the airport to the centre", waitForListings(main, 19).get(9).getTitle());
    }

    @Test
    public void failedNextPageShowsErrorAndRetryLoadsIt() {
        MainActivity main = startApp().get();
        waitForListings(main, 10);
        // The server goes down only after page one, so it is the page-2 request that fails.
        stopServer();
        scrollTo(main, 8);
        waitFor(() -> main.findViewById(R.id.main_activity_error_layout).getVisibility() == View.VISIBLE);
        startServer();
        main.findViewById(R.id.main_activity_error_layout_retry_button).performClick();
        // Retry asks again for page 2 rather than page 1, so the count grows to 20.
        waitForListings(main, 20);
    }

    @Test
    public void rotationKeepsTheListAndPage() {
        ActivityController<MainActivity> controller = startApp();
        waitForListings(controller.get(), 10);
        scrollTo(controller.get(), 8);
        waitForListings(controller.get(), 20);

        // Restoring needs no request: with the server down, the list is back at once and no error shows.
        stopServer();
        // recreate destroys the activity and rebuilds it from saved state, and that state is the
        // only source of the 20 listings.
        controller.recreate();
        waitForListings(controller.get(), 20);
        assertEquals(View.GONE, controller.get().findViewById(R.id.main_activity_error_layout).getVisibility());
        startServer();
        // Paging goes on from the restored page: position 18 asks for page 3, which holds docs 20
        // to 26, for 27 in all.
        scrollTo(controller.get(), 18);
        List<ListingVO> listings = waitForListings(controller.get(), 27);
        assertEquals("What students eat: a canteen survey", listings.get(20).getTitle());
        assertEquals("Weekend weather: snow in the west", listings.get(26).getTitle());
    }

    @Test
    public void theEmptyPagePastTheLastListingAddsNothingAndShowsNoError() {
        MainActivity main = startApp().get();
        waitForListings(main, 10);
        scrollTo(main, 8);
        waitForListings(main, 20);
        scrollTo(main, 18);
        waitForListings(main, 27);
        // With all 27 listings shown, this binding asks for page 4, which starts at doc 30, past
        // the end, and comes back empty.
        scrollTo(main, 26);
        waitFor(() -> list(main).getLayoutManager().findViewByPosition(26));
        ListingFragment fragment = (ListingFragment) main.getSupportFragmentManager().findFragmentByTag("TAG");
        // The refresh indicator going off marks the empty page as handled, so the checks that
        // follow see the final state.
        waitFor(() -> !fragment.refreshLayout.isRefreshing());
        assertEquals(View.GONE, main.findViewById(R.id.main_activity_error_layout).getVisibility());
        assertEquals(27, list(main).getAdapter().getItemCount());
    }
}

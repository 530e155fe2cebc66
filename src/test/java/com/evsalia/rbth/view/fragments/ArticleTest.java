/*
 * Exercises the article pager against the local server. It covers opening a card, the page's load,
 * error and refresh paths, link routing, paging in more listings, returning to the list, text
 * zoom, sharing and state across recreation. openArticle waits for the list, taps a card and polls
 * until the fragment tagged TAG is the pager. shownPage asks the pager's adapter for the fragment
 * at its current item. Most clicks are followed by waitFor so that queued main-looper work has run
 * before anything is checked.
 */
package com.evsalia.rbth.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evsalia.rbth.AppTestBase;
import com.evsalia.rbth.R;
import com.evsalia.rbth.other.App;
import com.evsalia.rbth.view.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

public class ArticleTest extends AppTestBase {

    /** Starts the app, waits for its list and taps the card at position. */
    private static WebViewPagerFragment openArticle(MainActivity main, int position) {
        // The list view may not exist yet right after the activity starts, so its lookup is
        // polled.
        RecyclerView list = waitFor(() -> main.findViewById(R.id.fragment_listing_recycler_view));
        // Scrolling first lets the layout create the row, since findViewByPosition returns null
        // for a row that has not been laid out.
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position)).performClick();
        // The fragment is polled by tag because the swap is committed later. Until then the tag
        // names another fragment or nothing, and the poll yields null.
        return waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAG") instanceof WebViewPagerFragment
                ? (WebViewPagerFragment) main.getSupportFragmentManager().findFragmentByTag("TAG") : null);
    }

    private static WebFragment shownPage(WebViewPagerFragment pager) {
        return (WebFragment) pager.viewPager.getAdapter().instantiateItem(pager.viewPager, pager.viewPager.getCurrentItem());
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static void assertVisibility(MainActivity main, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void tappingACardOpensThePagerThereInArticleMode() {
        MainActivity main = startApp().get();
        WebViewPagerFragment pager = openArticle(main, 1);
        // Tapping list position 1 leaves the pager on item 1, the tapped card.
        assertEquals(1, pager.viewPager.getCurrentItem());
        // In article mode the toolbar text is the card's category.
        assertEquals("Elections", ((TextView) main.findViewById(R.id.activity_main_toolbar_text)).getText().toString());
        assertVisibility(main, View.VISIBLE, R.id.activity_main_toolbar_text, R.id.activity_main_toolbar_back_button,
                R.id.floating_action_button);
        assertVisibility(main, View.GONE, R.id.activity_main_toolbar_edition_button, R.id.activity_main_toolbar_logo);
        // AnalyticsManager only writes to Log, so ShadowLog captures the selection event with its
        // category, action and the listing's title.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsManager").stream().anyMatch(log -> log.msg.equals(
                "event Article / Article_selected / Voters head to the polls in regional elections")));
    }

    @Test
    public void pageLoadsMobileHrefAndRetryAndPullReloadIt() {
        WebFragment page = shownPage(openArticle(startApp().get(), 1));
        ShadowWebView web = shadowOf(page.webView);
        // The page loads the listing's mobile address under the edition site, and the progress bar
        // stays visible while it loads.
        assertEquals("http://localhost:8642/en/m/news/2", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());

        // A failed image or script leaves the page; a failed page shows the error layout.
        WebResourceRequest subresource = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        // This proxy answers false for every method, isForMainFrame included, so the error counts
        // as a subresource failure and must leave the page in place.
        web.getWebViewClient().onReceivedError(page.webView, subresource, null);
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        // This proxy reports the main frame and the last loaded URL, which is the case that swaps
        // in the error layout.
        WebResourceRequest mainFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl")
                        ? Uri.parse(web.getLastLoadedUrl()) : method.getName().equals("isForMainFrame"));
        web.getWebViewClient().onReceivedError(page.webView, mainFrame, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "connection refused";
            }
        });
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());
        assertEquals(View.GONE, page.webView.getVisibility());
        // From here on, loads succeed.
        web.performSuccessfulPageLoadClientCallbacks();
        // Retry hides the error layout at once, and the web view returns only after the successful
        // load callbacks have run.
        page.getView().findViewById(R.id.fragment_web_error_layout_retry_button).performClick();
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        waitFor(() -> page.webView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.progressBar.getVisibility());

        // Refreshing is set by hand because no swipe is performed. onRefresh must reload the same
        // URL and then end the refresh.
        page.refreshLayout.setRefreshing(true);
        page.onRefresh();
        assertEquals("http://localhost:8642/en/m/news/2", web.getLastLoadedUrl());
        waitFor(() -> !page.refreshLayout.isRefreshing());
    }

    @Test
    public void linksUnderTheSiteStayAndOthersOpenAView() {
        MainActivity main = startApp().get();
        WebFragment page = shownPage(openArticle(main, 1));
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // true means the client handled the link, and a URL under the edition site loads in the
        // same web view.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "http://localhost:8642/en/news/7"));
        assertEquals("http://localhost:8642/en/news/7", shadowOf(page.webView).getLastLoadedUrl());

        // Outside the site the client also returns true, but it starts an ACTION_VIEW intent and
        // leaves the web view's URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://example.org/story"));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/story"), view.getData());
        assertEquals("http://localhost:8642/en/news/7", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void nearingThePagerEndAppendsTheNextPage() {
        WebViewPagerFragment pager = openArticle(startApp().get(), 1);
        // Moving to item 8 of the ten-item first page makes the pager fetch the next page, which
        // takes the count from 10 to 20.
        pager.viewPager.setCurrentItem(8);
        waitFor(() -> pager.viewPager.getAdapter().getCount() == 20);
        // Index 10 is the first item of the appended page.
        assertEquals("Local team wins the national ice hockey cup", pager.getListingListFromAdapter().get(10).getTitle());
    }

    @Test
    public void backAndToolbarArrowReturnToTheList() {
        ActivityController<MainActivity> controller = startApp();
        MainActivity main = controller.get();
        openArticle(main, 1);
        // Both the system back and the toolbar arrow are checked. Each must restore the logo and
        // edition button and hide the article controls.
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAG") instanceof ListingFragment);
        assertVisibility(main, View.VISIBLE, R.id.activity_main_toolbar_edition_button, R.id.activity_main_toolbar_logo);
        assertVisibility(main, View.GONE, R.id.activity_main_toolbar_text, R.id.activity_main_toolbar_back_button,
                R.id.floating_action_button);

        openArticle(main, 2);
        click(main, R.id.activity_main_toolbar_back_button);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAG") instanceof ListingFragment);
        assertVisibility(main, View.GONE, R.id.floating_action_button);
        // The list still holds the ten items of its first page after the pager is closed.
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.fragment_listing_recycler_view)).getAdapter().getItemCount());

        // The pages left with the pager, so the list survives recreation.
        controller.recreate();
        assertEquals(10, ((RecyclerView) controller.get().findViewById(R.id.fragment_listing_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void textSizeDialogRezoomsOpenPagesAndIsKept() {
        MainActivity main = startApp().get();
        WebFragment page = shownPage(openArticle(main, 1));
        click(main, R.id.fab_text_size);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar size = dialog.findViewById(R.id.dialog_change_size_seek_bar);
        // The stored zoom defaults to 100, which the dialog shows as progress 50, that is 100
        // minus the minimum of 50. Progress 100 then means 150 percent.
        assertEquals(50, size.getProgress());
        size.setProgress(100);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals(150, page.webView.getSettings().getTextZoom());
        // The zoom goes both to the open page and to the preferences, so a page opened later, even
        // in a new activity, starts at 150.
        assertEquals(150, App.get(main).getTextSize());

        WebFragment later = shownPage(openArticle(startApp().get(), 3));
        assertEquals(150, later.webView.getSettings().getTextZoom());
    }

    @Test
    public void shareSendsTitleAndFullPageAddress() {
        MainActivity main = startApp().get();
        openArticle(main, 1);
        click(main, R.id.fab_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject is the title followed by a space. The text is the full href, not the mobile
        // one the page shows.
        assertEquals("Voters head to the polls in regional elections ", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://localhost:8642/en/news/2", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pagerKeepsItsListOnRecreation() {
        ActivityController<MainActivity> controller = startApp();
        WebViewPagerFragment pager = openArticle(controller.get(), 1);
        pager.viewPager.setCurrentItem(8);
        waitFor(() -> pager.viewPager.getAdapter().getCount() == 20);

        // With the server down, the restored pager must take its twenty listings from saved state
        // rather than from a new request.
        stopServer();
        controller.recreate();
        WebViewPagerFragment restored = (WebViewPagerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TAG");
        assertEquals(20, waitFor(() -> restored.viewPager.getAdapter()).getCount());
        // Starts the shared server again, because stopServer cleared the static field and later
        // tests expect it to be running.
        startServer();
    }
}

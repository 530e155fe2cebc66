/*
 * Drives the edition switch end to end. It opens the picker from the main toolbar and taps the
 * second entry. It then checks that the picker finishes and restarts through the splash screen,
 * whose next intent carries the new edition's listings. Finally it reruns App.onCreate to show
 * that the stored edition sets the default locale and the web base URL.
 */
package com.evsalia.rbth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsalia.rbth.other.App;
import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.EditionActivity;
import com.evsalia.rbth.view.MainActivity;
import com.evsalia.rbth.view.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Locale;

public class EditionTest extends AppTestBase {

    @Test
    public void pickingAnEditionRestartsWithItsListings() {
        MainActivity main = startApp().get();
        main.findViewById(R.id.activity_main_toolbar_edition_button).performClick();
        // waitFor with a constant true only idles the main looper, so the click's queued work runs
        // before the started intent is read.
        waitFor(() -> true);
        EditionActivity edition = Robolectric.buildActivity(EditionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView editions = edition.findViewById(R.id.activity_edition_recycler);
        assertEquals(2, editions.getAdapter().getItemCount());
        // Rows exist only after layout, so the view at position 1 is polled rather than read at
        // once.
        TextView second = (TextView) waitFor(() -> editions.getLayoutManager().findViewByPosition(1));
        assertEquals("Español", second.getText().toString());

        second.performClick();
        assertTrue(edition.isFinishing());
        Intent restart = shadowOf(edition).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, restart).setup().get();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        List<ListingVO> listings = (List<ListingVO>) next.getSerializableExtra("bundleListingList");
        assertEquals("El ayuntamiento aprueba un nuevo puente", listings.get(0).getTitle());

        // The app starting again applies the stored edition.
        Locale.setDefault(Locale.ENGLISH);
        App app = App.get(edition);
        app.onCreate();
        assertEquals("es", Locale.getDefault().getLanguage());
        // The base URL is server_url with the edition code, here es, appended.
        assertEquals("http://localhost:8642/es", app.getBaseUrlForWebView());
    }
}

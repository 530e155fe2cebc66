package com.evsalia.rbth;

import androidx.recyclerview.widget.RecyclerView;

import com.evsalia.rbth.presenter.vo.ListingVO;
import com.evsalia.rbth.view.MainActivity;
import com.evsalia.rbth.view.adapters.ListingFragmentAdapter;

import org.junit.Test;

/**
 * Not a test: starts the app in its host here, Robolectric, from the launcher activity, with the
 * stand-in server running, and prints the list it shows. Run it with the README's start command.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() {
        MainActivity main = startApp().get();
        RecyclerView list = main.findViewById(R.id.fragment_listing_recycler_view);
        ListingFragmentAdapter adapter = waitFor(() -> (ListingFragmentAdapter) list.getAdapter());
        System.out.println("Started " + main.getClass().getSimpleName() + ", showing:");
        for (ListingVO listing : adapter.getDataSet()) {
            System.out.println("  [" + listing.getCategory() + "] " + listing.getTitle());
        }
    }
}

/*
 * Tests the pin-code search screen under Robolectric: setup opens it through Screens.pinSearch on
 * tab 0, and each test fills the pin field, clicks the get button and checks what follows.
 * AsyncTask work goes to a paused executor, so nothing runs in the background until runTasks
 * drains that executor and then idles the main looper. search does this twice, once for the query
 * and once for the results screen it opens. The tests cover the tab titles and the database copy,
 * a three-office result list, the toasts for an unknown or empty pin, and a result row that opens
 * the map.
 */
package com.evrira.offlinetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrira.offlinetracker.activity.MN_LoadFragment;
import com.evrira.offlinetracker.activity.MN_ShowDetail;
import com.evrira.offlinetracker.activity.MN_showmappincode;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.PinCodeDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class PinSearchTest {

    /**
     * Holds AsyncTask work until runAll is called, so each test decides when the background search
     * runs instead of racing it.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private MN_LoadFragment screen;

    @Before
    public void openPinSearch() throws Exception {
        // Set before the screen opens, so tasks started during setup also land on the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        screen = Screens.pinSearch(0);
    }

    /**
     * Background work runs first and the main looper after, because finished tasks post their
     * results to the main thread.
     */
    private void runTasks() {
        background.runAll();
        Screens.idle();
    }

    private MN_ShowDetail search(String pin) throws Exception {
        View page = Screens.page(screen, PinCodeDetailFragment.class);
        ((EditText) page.findViewById(R.id.autoCompletePin)).setText(pin);
        page.findViewById(R.id.getbutton).performClick();
        runTasks();
        // Screens.next asserts that a screen was started, so a pin that only produces a toast
        // fails here.
        MN_ShowDetail results = (MN_ShowDetail) Screens.next(screen);
        // A second drain lets work that the results screen starts when it opens finish before the
        // test reads its views.
        runTasks();
        return results;
    }

    @Test
    public void showsTwoTabsOverTwoPagesAndCopiesTheDatabase() {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Search Via Pin", tabs.getTabAt(0).getText());
        assertEquals("Search Via Location", tabs.getTabAt(1).getText());
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(new File(screen.getFilesDir(), "pinCodeData.db").exists());
    }

    @Test
    public void pinWithOfficesListsThem() throws Exception {
        MN_ShowDetail results = search("110001");
        // The title gives the row count and the pin; the space before the closing bracket is part
        // of the expected text.
        assertEquals("3 Results Found (110001 )", ((TextView) results.findViewById(R.id.toolbar_titaltext1)).getText().toString());
        ListView list = results.findViewById(R.id.listView);
        StringBuilder rows = new StringBuilder();
        // Each row is built with no recycled view, and all rows are joined into one string so that
        // each office name can be found by contains, whatever the row order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
        assertEquals(3, list.getAdapter().getCount());
        for (String office : new String[]{"Connaught Place S.O", "New Delhi G.P.O.", "Parliament House S.O"}) {
            assertTrue(rows.toString(), rows.toString().contains("Post Office : " + office));
        }
    }

    @Test
    public void pinWithNoOfficesOrNoPinGivesToast() {
        // Each pair is a pin and the toast it must produce: 999999 has no offices, and the empty
        // string means no pin was entered.
        String[][] toasts = {{"999999", "Please Insert Proper Pin Code"}, {"", "Enter Pin Code"}};
        for (String[] pinAndToast : toasts) {
            View page = Screens.page(screen, PinCodeDetailFragment.class);
            ((EditText) page.findViewById(R.id.autoCompletePin)).setText(pinAndToast[0]);
            page.findViewById(R.id.getbutton).performClick();
            runTasks();
            assertEquals(pinAndToast[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void resultRowOpensItsStateOnTheMap() throws Exception {
        MN_ShowDetail results = search("700001");
        ListView list = results.findViewById(R.id.listView);
        // Row 0 is built fresh and clicked; the click is expected to start the map screen that
        // Screens.next opens.
        list.getAdapter().getView(0, null, list).performClick();
        MN_showmappincode map = (MN_showmappincode) Screens.next(results);
        // The map text comes from the GoogleMap stub, which writes one line per marker and then
        // the camera target and zoom.
        String shown = Screens.mapText(map, R.id.mappin);
        assertTrue(shown, shown.contains("Marker: West Bengal at 22.5726,88.3639"));
        assertTrue(shown, shown.contains("zoom 5.0"));
    }
}

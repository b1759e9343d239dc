/*
 * Robolectric tests of the post-office search page. The setup opens the pin search screen on page
 * 1, finds the PostOfficeFragment page and focuses its autocomplete field. type sets the text and
 * polls until the background filter delivers suggestions. pickFirstAndShow searches Writers,
 * clicks the first dropdown row, taps the get button and returns the detail screen. The detail,
 * share and map tests then check that screen against Writers Building S.O.
 */
package com.evrira.offlinetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrira.offlinetracker.activity.MN_AreashowonMap;
import com.evrira.offlinetracker.activity.MN_LoadFragment;
import com.evrira.offlinetracker.activity.MN_PostOfficeShowDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PostOfficeFragment;
import unnamed.PostOfficeSuggestAdapter;

@RunWith(RobolectricTestRunner.class)
public class OfficeSearchTest {

    private MN_LoadFragment screen;
    private View page;
    private AutoCompleteTextView field;

    @Before
    public void openSearchViaLocation() throws Exception {
        // Page 1 is the tab that holds PostOfficeFragment.
        screen = Screens.pinSearch(1);
        page = Screens.page(screen, PostOfficeFragment.class);
        field = page.findViewById(R.id.postofficeView);
        field.requestFocus();
        // Sets both view focus and Robolectric's current focus, so the field counts as the focused
        // view when its text changes.
        shadowOf(screen).setCurrentFocus(field);
    }

    /** Types the text and waits for the suggestions, which are looked up off the main thread. */
    private ListAdapter type(String text) throws InterruptedException {
        field.setText(text);
        // Polls up to 500 times at 10 ms, about five seconds, running the main looper on each pass
        // so publishResults can deliver. It stops as soon as any suggestion exists, and returns
        // the adapter even if none came.
        for (int i = 0; i < 500 && field.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
        return field.getAdapter();
    }

    private MN_PostOfficeShowDetail pickFirstAndShow() throws Exception {
        type("Writers");
        field.showDropDown();
        // The dropdown is a popup window whose content view is the ListView of suggestions.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clicking row 0 picks the first office that the search for Writers returned.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The get button must start the detail screen, which Screens.next then returns.
        page.findViewById(R.id.getbutton).performClick();
        return (MN_PostOfficeShowDetail) Screens.next(screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedLettersSuggestMatchingOffices() throws Exception {
        ListAdapter suggestions = type("G.P.O");
        // The bundled data must hold exactly 11 offices whose names contain G.P.O, dots included,
        // and every suggestion's text must contain it.
        assertEquals(11, suggestions.getCount());
        for (int i = 0; i < suggestions.getCount(); i++) {
            assertTrue(suggestions.getItem(i).toString().contains("G.P.O"));
        }
    }

    @Test
    public void pickedOfficeShowsAllItsFields() throws Exception {
        MN_PostOfficeShowDetail detail = pickFirstAndShow();
        // The title wraps the office name in parentheses, with a space inside each one.
        assertEquals("( Writers Building S.O )", text(detail, R.id.toolbar_titaltext));
        assertEquals("700001", text(detail, R.id.pinCodeViewMain));
        assertEquals("Writers Building S.O", text(detail, R.id.postOfficeNameViewMain));
        assertEquals("S.O", text(detail, R.id.postOfficeTypeViewMain));
        assertEquals("Non-Delivery", text(detail, R.id.deliveryStatusViewMain));
        // Taluk and district are both Kolkata for this office, so each view is checked for its own
        // field.
        assertEquals("Kolkata", text(detail, R.id.talukViewMain));
        assertEquals("Kolkata", text(detail, R.id.districtNameViewMain));
        assertEquals("West Bengal", text(detail, R.id.stateNameViewMain));
    }

    @Test
    public void buttonWithNothingPickedGivesToast() {
        // Tapping before any office is picked must give this toast; the expected text keeps its
        // leading and trailing spaces.
        page.findViewById(R.id.getbutton).performClick();
        assertEquals(" please Enter your Area! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheOfficesText() throws Exception {
        MN_PostOfficeShowDetail detail = pickFirstAndShow();
        detail.findViewById(R.id.sharepostlayout).performClick();
        // Sharing goes through a chooser that wraps an ACTION_SEND intent, read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must equal describe for the first suggestion, so the detail screen and
        // the suggest adapter format the office the same way.
        assertEquals(((PostOfficeSuggestAdapter) field.getAdapter()).getDataShow(0), shared);
        assertTrue(shared, shared.contains("Pin Code : 700001") && shared.contains("State : West Bengal"));
    }

    @Test
    public void mapShowsTheOfficesState() throws Exception {
        MN_PostOfficeShowDetail detail = pickFirstAndShow();
        detail.findViewById(R.id.showPostmap).performClick();
        // The 2000 ms of looper time lets the map screen start before Screens.next reads it.
        Screens.idleFor(2000);
        MN_AreashowonMap map = (MN_AreashowonMap) Screens.next(detail);
        String shown = Screens.mapText(map, R.id.maparea);
        // 22.5726,88.3639 is the point StateLocationStore lists for West Bengal, the state of the
        // picked office.
        assertTrue(shown, shown.contains("Marker: West Bengal at 22.5726,88.3639"));
        // The map's title shows the state name rather than the office name.
        assertEquals("West Bengal", text(map, R.id.toolbar_titaltext));
    }
}

/*
 * Robolectric tests of MN_CallerActivity, reached by tapping the mobile tracker on the categories
 * screen with the SIM operator set to Airtel. track types a number, taps launch and runs two
 * seconds of looper time; the tests then read the detail views and toasts. The Contacts provider
 * feeds the contact-picking test. The permission test calls onRequestPermissionsResult directly,
 * with GPS on and then off.
 */
package com.evrira.offlinetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrira.offlinetracker.activity.MN_CallerActivity;
import com.evrira.offlinetracker.activity.MapsActivity;
import com.evrira.offlinetracker.activity.MapsActivityLoction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberLookupTest {

    private MN_CallerActivity screen;

    @Before
    public void openLookupFromCategories() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Set before the lookup screen opens; knownNumberShowsItsNetworkAndLocation expects this
        // same name as the network.
        shadowOf(telephony).setSimOperatorName("Airtel");
        MN_Catactivity categories = Screens.categories();
        categories.findViewById(R.id.mobileTracker).performClick();
        // Screens.next returns the activity the categories screen started, which is the screen
        // every test drives.
        screen = (MN_CallerActivity) Screens.next(categories);
    }

    private void track(String number) {
        EditText field = screen.findViewById(R.id.et_phone);
        // setText does not give the field focus, so the shadow is told that the field is the
        // focused view.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(number);
        screen.findViewById(R.id.btn_launch).performClick();
        // Advances the main looper by 2000 ms, so any work posted within that time has run before
        // the asserts.
        Screens.idleFor(2000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void knownNumberShowsItsNetworkAndLocation() {
        track("9810012345");
        // After a found number, the detail area is visible and its views hold the typed number,
        // the network and the city.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrolldetail).getVisibility());
        assertEquals("9810012345", text(screen, R.id.mobileNumber));
        assertEquals("Airtel", text(screen, R.id.network));
        assertEquals("Delhi", text(screen, R.id.location));
    }

    @Test
    public void lastRecordOfEachDataFileIsFound() {
        // Going by the test's name, these numbers are the last records of the two data files, so a
        // reader that drops a file's final line would miss them. Tracking twice on one screen also
        // checks that the second result replaces the first.
        track("9415012345");
        assertEquals("BSNL", text(screen, R.id.network));
        assertEquals("Lucknow", text(screen, R.id.location));
        track("8050123456");
        assertEquals("Vodafone", text(screen, R.id.network));
        assertEquals("Bangalore", text(screen, R.id.location));
    }

    @Test
    public void wrongLengthAndUnknownPrefixGiveToasts() {
        // Nine digits: the screen must show the enter-number toast string.
        track("981001234");
        assertEquals(screen.getString(R.string.Toast_on_enter_MobileNumber), ShadowToast.getTextOfLatestToast());
        // Ten digits with a prefix that no data file holds: the toast reads "Unknown Location" and
        // the parent view is hidden.
        track("1234567890");
        assertEquals("Unknown Location", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.parent).getVisibility());
    }

    /** Stands in for the phone's contacts provider: phone rows 7 and 8 hold a number each. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // addRow needs one value per column, so this provider only works when the app's
            // projection asks for a single column, the number.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The picked contact's row id arrives as the first selection argument; any other id
            // gives an empty cursor.
            if ("7".equals(selectionArgs[0])) {
                cursor.addRow(new Object[]{"+91 98123-45678"});
            } else if ("8".equals(selectionArgs[0])) {
                cursor.addRow(new Object[]{"098123 45678"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private String pickContact(String row) {
        screen.findViewById(R.id.imagecontact).performClick();
        // The tap must start an ACTION_PICK intent. Its result is then delivered as if the user
        // had chosen a phone row.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result's data is the phone content URI with the row id appended, which the app
        // queries and this test's Contacts provider answers.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row)));
        // The screen copies the picked number into et_phone, so reading it back shows how the
        // number was cleaned.
        return text(screen, R.id.et_phone);
    }

    @Test
    public void pickedContactDropsPlus91ElseOnlySpaces() {
        // Registers Contacts under the contacts authority, so the app's query reaches this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // "+91 98123-45678" loses the +91, the space and the dash, giving 9812345678. "098123
        // 45678" has no +91, so only its space goes and the leading 0 stays.
        assertEquals("9812345678", pickContact("7"));
        assertEquals("09812345678", pickContact("8"));
    }

    @Test
    public void handedInNumberIsCutToTenDigits() throws Exception {
        // When the number arrives as the arraynumber extra, both a +91 prefix and a leading 0 are
        // cut. The contact path above keeps the 0.
        for (String handed : new String[]{"+919812345678", "09812345678"}) {
            // Each pass opens a new screen directly, without going through the categories screen.
            Activity handedIn = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MN_CallerActivity.class)
                    .putExtra("arraynumber", handed));
            assertEquals("9812345678", text(handedIn, R.id.et_phone));
        }
    }

    @Test
    public void mapShowsTheNumbersCityAndThePhoneNumber() throws Exception {
        track("9810012345");
        // The wait lets any delayed start of the map screen run before Screens.next reads the
        // started activity.
        screen.findViewById(R.id.button45).performClick();
        Screens.idleFor(2000);
        Activity map = Screens.next(screen);
        assertTrue(map instanceof MapsActivityLoction);
        String shown = Screens.mapText(map, R.id.showonmap1);
        // Delhi is the city for 9810012345. Its marker is at the point CityListProvider lists for
        // Delhi, with 77.2090 printed as 77.209.
        assertTrue(shown, shown.contains("Marker: Delhi at 28.6139,77.209"));
        // The map screen must also show the number that was tracked.
        assertEquals("9810012345", text(map, R.id.phoneView));
    }

    @Test
    public void locationPermissionResultForCode1560() {
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // A denial for code 1560 must not open a map; the screen answers with a dialog instead.
        screen.onRequestPermissionsResult(1560, fine, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.Gps_notOpen_massege), Screens.dialogMessage());

        // A grant with GPS on must start MapsActivity within 1500 ms of looper time.
        screen.onRequestPermissionsResult(1560, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idleFor(1500);
        assertEquals(MapsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the same grant shows the GPS-check dialog instead of a map.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        screen.onRequestPermissionsResult(1560, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(screen.getString(R.string.Gps_cheack), Screens.dialogMessage());

        // The location settings screen returns no data; once GPS is on, the map opens.
        shadowOf(screen).clearNextStartedActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The intent the positive button started, which is answered two lines below.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is turned on before this cancelled, data-less result arrives, so the screen's check
        // after returning finds GPS enabled.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Screens.idleFor(1000);
        assertEquals(MapsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

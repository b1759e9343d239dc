/*
 * Robolectric tests of the your-location button on the categories screen. Before each tap, a test
 * sets the location permission, the last fix and whether GPS is on through Robolectric shadows.
 * tapYourLocation and mapWithLastFix both use the categories field. mapWithLastFix sets the
 * permission and the fix before tapping, so MapsActivity finds them when it opens.
 */
package com.evrira.offlinetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AlertDialog;

import com.evrira.offlinetracker.activity.MapsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private MN_Catactivity categories;
    private LocationManager locations;

    @Before
    public void openCategories() throws Exception {
        categories = Screens.categories();
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns the intent the tap started, or null if it started none.
     */
    private Intent tapYourLocation() {
        categories.findViewById(R.id.yourLocation).performClick();
        return shadowOf(categories).getNextStartedActivity();
    }

    @Test
    public void withoutPermissionAsksWithCode22AndOpensNoMap() {
        Intent started = tapYourLocation();
        // The permission is not granted in this test, so the tap must request it, and the test
        // fixes the request code at 22.
        assertEquals(22, shadowOf(categories).getLastRequestedPermission().requestCode);
        // Passes if nothing started, or if whatever started is not MapsActivity.
        assertTrue(started == null || started.getComponent() == null
                || !MapsActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    /** Grants the permission, leaves the device a last fix from the provider, and reads the map. */
    private String mapWithLastFix(String provider, double latitude, double longitude) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix goes only to this provider. Passing the network provider leaves GPS without a
        // fix, which tests the fallback.
        shadowOf(locations).setLastKnownLocation(provider, fix);
        // Screens.mapText gives the map with this id as text, which the tests search for marker
        // and camera strings.
        return Screens.mapText((MapsActivity) Screens.open(tapYourLocation()), R.id.map);
    }

    @Test
    public void withGpsOnTheMapMarksTheDeviceAtZoom16() throws Exception {
        String shown = mapWithLastFix(LocationManager.GPS_PROVIDER, 12.9716, 77.5946);
        assertTrue(shown, shown.contains("at 12.9716,77.5946"));
        // The fix 12.9716,77.5946 must appear both as the marker's position and as the camera
        // centre, at zoom 16.
        assertTrue(shown, shown.contains("Camera: 12.9716,77.5946 zoom 16.0"));
    }

    @Test
    public void withoutGpsFixTheNetworkPositionIsMarked() throws Exception {
        String shown = mapWithLastFix(LocationManager.NETWORK_PROVIDER, 19.076, 72.8777);
        // 19.0760 is expected as 19.076, because a double's string form drops trailing zeros.
        assertTrue(shown, shown.contains("at 19.076,72.8777"));
    }

    @Test
    public void withGpsOffOffersTheLocationSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted but GPS is off, so the tap must show a dialog rather than open
        // a map.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        categories.findViewById(R.id.yourLocation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", Screens.dialogMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the started intent is checked.
        Screens.idle();
        // The positive button must start the system location-source settings action.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(categories).getNextStartedActivity().getAction());
    }
}

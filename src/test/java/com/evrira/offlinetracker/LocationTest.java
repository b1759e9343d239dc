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

    private Intent tapYourLocation() {
        categories.findViewById(R.id.yourLocation).performClick();
        return shadowOf(categories).getNextStartedActivity();
    }

    @Test
    public void withoutPermissionAsksWithCode22AndOpensNoMap() {
        Intent started = tapYourLocation();
        assertEquals(22, shadowOf(categories).getLastRequestedPermission().requestCode);
        assertTrue(started == null || started.getComponent() == null
                || !MapsActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void withGpsOnTheMapMarksTheDeviceAtZoom16() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MapsActivity map = (MapsActivity) Screens.open(tapYourLocation());
        String shown = Screens.mapText(map, R.id.map);
        assertTrue(shown, shown.contains("at 12.9716,77.5946"));
        assertTrue(shown, shown.contains("Camera: 12.9716,77.5946 zoom 16.0"));
    }

    @Test
    public void withoutGpsFixTheNetworkPositionIsMarked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location cell = new Location(LocationManager.NETWORK_PROVIDER);
        cell.setLatitude(19.076);
        cell.setLongitude(72.8777);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, cell);
        MapsActivity map = (MapsActivity) Screens.open(tapYourLocation());
        String shown = Screens.mapText(map, R.id.map);
        assertTrue(shown, shown.contains("at 19.076,72.8777"));
    }

    @Test
    public void withGpsOffOffersTheLocationSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        categories.findViewById(R.id.yourLocation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", Screens.dialogMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(categories).getNextStartedActivity().getAction());
    }
}

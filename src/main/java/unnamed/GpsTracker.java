/*
 * Takes one snapshot of the last known fix in the constructor and never updates it, so the two
 * getters return the same values for the object's life. isGpsEnabled asks the LocationManager
 * again on every call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's position once: the last known GPS fix, else the network one. Callers check
 * the location permission first.
 */
public class GpsTracker {

    private final LocationManager locationManager;
    private Location location;

    @SuppressLint("MissingPermission")
    public GpsTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only cached fixes are read and no updates are requested, so with no fix from either
        // provider location stays null.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }

    public double getLatitude() {
        // With no fix, both getters return 0, so a missing fix reads as 0,0.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}

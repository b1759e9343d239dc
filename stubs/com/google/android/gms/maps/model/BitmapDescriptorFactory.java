// Stand-in for the Google Maps SDK (needs Google Play services, not rebuilt here): marker icons.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

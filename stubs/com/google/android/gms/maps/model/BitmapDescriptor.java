// Stand-in for the Google Maps SDK (needs Google Play services, not rebuilt here): a marker icon.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

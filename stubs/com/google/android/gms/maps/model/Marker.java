// Stand-in for the Google Maps SDK (needs Google Play services, not rebuilt here): a marker; toString() is its line in the map text.
package com.google.android.gms.maps.model;

public class Marker {
    private final String title;
    private final LatLng position;
    private final Runnable onChange;
    private boolean infoShown;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.title = options.title;
        this.position = options.position;
        this.onChange = onChange;
    }

    public void showInfoWindow() {
        infoShown = true;
        onChange.run();
    }

    @Override
    public String toString() {
        return "Marker: " + (title == null ? "(no title)" : title) + " at " + position + (infoShown ? " (info shown)" : "");
    }
}

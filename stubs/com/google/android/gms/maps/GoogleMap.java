// Stand-in for the Google Maps SDK (needs Google Play services, not rebuilt here): a map that writes its markers and camera as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private TextView view;

    GoogleMap() {
    }

    void setView(TextView view) {
        this.view = view;
        render();
    }

    public void clear() {
        markers.clear();
        render();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::render);
        markers.add(marker);
        render();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        render();
    }

    /**
     * Fixed at 21 here; in the real SDK the maximum depends on the map type and the location.
     */
    public float getMaxZoomLevel() {
        return 21f;
    }

    private void render() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append(marker).append('\n');
        }
        view.setText(text.append("Camera: ").append(target).append(" zoom ").append(zoom));
    }
}

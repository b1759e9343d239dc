/*
 * Shows the device's current position on a Google map. onCreate shows any loaded interstitial,
 * sets the header to the app name and requests the map. When onMapReady fires it creates a
 * GpsTracker, reads its latitude and longitude once and places a marker there at a close zoom.
 * Back always leads to MN_Catactivity rather than the previous screen.
 */
package com.evrira.offlinetracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evrira.offlinetracker.MN_Catactivity;
import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.splashexit.activity.MN_SplashScreen;

import unnamed.GpsTracker;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap googleMap;
    private double latitude;
    private double longitude;
    private GpsTracker locationTracker;
    ImageView backButton;

    /**
     * Explicitly starts the category screen with the isaddshow extra and finishes this one, so the
     * previous screen in the stack is never shown.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MapsActivity.this, MN_Catactivity.class);
        intent.putExtra("isaddshow", "isaddshow");
        MapsActivity.this.startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        if (MN_SplashScreen.interstitialAd != null) {
            if (MN_SplashScreen.interstitialAd.isAdLoaded()) {
                MN_SplashScreen.interstitialAd.show();
            }
        }
        //BACK BUTTON CODE
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(getResources().getString(R.string.app_name));
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // The tracker is created only once the map exists, and its position is read a single time
        // here, so the marker does not follow later movement.
        locationTracker = new GpsTracker(MapsActivity.this);
        System.out.println("<<<<mlocation is " + locationTracker);

        this.latitude = locationTracker.getLatitude();
        this.longitude = locationTracker.getLongitude();
        LatLng markerPosition = new LatLng(latitude, longitude);
        System.out.println("latlong print in one time" + markerPosition);
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker)).position(markerPosition);
        googleMap.addMarker(markerOptions);
        // The newLatLngZoom call below centres the map on the same point again and sets zoom 16, a
        // close view of the streets around it.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(markerPosition));
        float zoom = 16;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

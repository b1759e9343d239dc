/*
 * Shows a single named place on a Google map. onCreate may show the splash interstitial, requests
 * the map fragment's map asynchronously, and reads the city, coordinates and a phone number from
 * the launching intent. The city becomes the toolbar title. onMapReady clears the map, drops one
 * custom marker with its info window open at those coordinates, and centres the camera there at
 * zoom 5.
 */
package com.evrira.offlinetracker.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.splashexit.activity.MN_SplashScreen;

public class MN_AreashowonMap extends AppCompatActivity implements OnMapReadyCallback {
    private String city;
    private double latitude;
    private double longitude;
    ImageView backButton;
    private GoogleMap googleMap;
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapinarea);

        TextView title = findViewById(R.id.toolbar_titaltext);

        // The interstitial is a static held by MN_SplashScreen; it is shown only when it exists
        // and has finished loading.
        if (MN_SplashScreen.interstitialAd != null && MN_SplashScreen.interstitialAd.isAdLoaded()) {
            MN_SplashScreen.interstitialAd.show();
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MN_AreashowonMap.this.onBackPressed();
            }
        });

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maparea)).getMapAsync(this);
        Intent intent = getIntent();

        // The launching intent must carry extras, or getExtras() returns null and these calls
        // throw; a missing key_lat or key_longi reads as 0.0.
        city = intent.getExtras().getString("key_city");
        latitude = intent.getExtras().getDouble("key_lat");
        longitude = intent.getExtras().getDouble("key_longi");


        // The phone number is only printed below and is not used on the map.
        phoneNumber = intent.getStringExtra("PHONE");


        title.setText(city);

        System.out.println("numberin map"+phoneNumber);
        System.out.println("flatti longi"+city+latitude+longitude);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Clearing first keeps the map at exactly one marker.
        this.googleMap.clear();
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        this.googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker)).title(this.city)).showInfoWindow();
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // Zoom 5.0 is a wide view at roughly country scale, centred on the same point.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.latitude, this.longitude), 5.0f));
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.latitude, this.longitude), 5.0f));
    }
}

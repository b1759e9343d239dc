/*
 * Shows one titled marker on a Google map at the coordinates and name passed in the key_lat,
 * key_longi and key_city extras, alongside the ad banner and any loaded interstitial. onCreate
 * copies the extras into fields and requests the map asynchronously. onMapReady, called when the
 * map is ready, reads those fields to place the marker and set the camera.
 */
package com.evrira.offlinetracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.splashexit.activity.MN_SplashScreen;

public class MN_showmappincode extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap googleMap;
    private String city, phone;
    private double latitude, longitude;
    ImageView backButton;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showonmappin);
        TextView txt_maptitle = findViewById(R.id.toolbar_mapTitletext);
        //Facebook banner code
        LinearLayout adContainer = findViewById(R.id.fbbannershowonmapactivity);
        adView = new AdView(getApplicationContext(), getString(R.string.fb_banner), AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();
        //Facebook interstitial ad code
        if (MN_SplashScreen.interstitialAd != null) {
            if (MN_SplashScreen.interstitialAd.isAdLoaded()) {
                MN_SplashScreen.interstitialAd.show();
            }
        }
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The map fragment must be declared in the layout under the mappin id; its result is not
        // checked before getMapAsync is called on it.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mappin);
        supportMapFragment.getMapAsync(this);

        Intent intent = getIntent();
        // getExtras() must not return null here. A missing key_lat or key_longi reads as 0.0,
        // which places the marker at latitude 0, longitude 0.
        this.city = intent.getExtras().getString("key_city");
        this.latitude = intent.getExtras().getDouble("key_lat");
        this.longitude = intent.getExtras().getDouble("key_longi");
        this.phone = intent.getStringExtra("PHONE");


        txt_maptitle.setText(city);
        System.out.println("numberin map" + phone);
        System.out.println("flatti longi" + city + latitude + longitude);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Clears the map first so only this location's marker is shown.
        this.googleMap.clear();

        LatLng markerPosition = new LatLng(latitude, longitude);
        // The marker's title is the city name, and showInfoWindow opens that label without a tap.
        MarkerOptions markerOptions = new MarkerOptions().position(markerPosition).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker)).title(city);
        googleMap.addMarker(markerOptions).showInfoWindow();

        googleMap.moveCamera(CameraUpdateFactory.newLatLng(markerPosition));
        // Zoom level 5 shows a wide area around the point; newLatLngZoom both centres the map and
        // applies the zoom, so it replaces the plain move above.
        float zoom = 5;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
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

}

/*
 * Displays a named location as a titled marker on a Google map, with the number from the PHONE
 * extra shown in a text view. onCreate requests the map and copies the key_city, key_lat and
 * key_longi extras into fields. onMapReady later reads those fields to place the marker and set a
 * zoom-5 camera. This screen shows no ads and has no custom back button.
 */
package com.evrira.offlinetracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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

public class MapsActivityLoction extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap googleMap;
    private double latitude;
    private double longitude;
    private String city;
    private TextView phoneView;
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showonmap);
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.showonmap1);
        supportMapFragment.getMapAsync(this);

        Intent intent = getIntent();
        // getExtras() must not return null here; absent coordinates read as 0.0, putting the
        // marker at latitude 0, longitude 0.
        this.city = intent.getExtras().getString("key_city");
        this.latitude = intent.getExtras().getDouble("key_lat");
        this.longitude = intent.getExtras().getDouble("key_longi");
        this.phone = intent.getStringExtra("PHONE");


        phoneView = findViewById(R.id.phoneView);
        // A missing PHONE extra gives null, which leaves the view empty.
        phoneView.setText(phone);
        Log.d("aaaaa", "numberin map" + phone);
        Log.d("aaaaa", "flatti longi" + city + latitude + longitude);


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d("aaaa", "onMapReady:  called  ");
        this.googleMap = googleMap;
        this.googleMap.clear();

        LatLng markerPosition = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(markerPosition).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker)).title(city);
        // showInfoWindow opens the city title at once instead of waiting for the marker to be
        // tapped.
        googleMap.addMarker(markerOptions).showInfoWindow();

        googleMap.moveCamera(CameraUpdateFactory.newLatLng(markerPosition));
        float zoom = 5;
        // Zoom 5 shows a wide area; newLatLngZoom centres and zooms in one step, so it replaces
        // the plain move above.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));

        Log.d("aaaa", "onMapReady: " + markerPosition);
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

/*
 * Shows one post office's details from intent extras and offers sharing and a map view of its
 * state. The text views are filled once in onCreate. The share button sends the prebuilt DATASHOW
 * text. The map button waits two seconds behind a spinner dialog before showLocationOnMap looks up
 * the state's coordinates in the StateLocationStore list and opens MN_AreashowonMap. That lookup
 * reads the text already shown in stateNameView, so it depends on onCreate having set that view.
 */
package com.evrira.offlinetracker.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.splashexit.activity.MN_SplashScreen;

import java.util.ArrayList;

import unnamed.PostOffice;
import unnamed.StateLocation;
import unnamed.StateLocationStore;

public class MN_PostOfficeShowDetail extends AppCompatActivity {
    private TextView pinCodeView, postOfficeTypeView, postOfficeNameView, deliveryStatusView,
            talukView, districtNameView, stateNameView, toolbarTitleView;
    private ArrayList<StateLocation> stateLocations;
    private ArrayList<PostOffice> postOfficeList;
    ImageView dbBackButton;
    private LinearLayout mapLayout, shareLayout;
    private AdView adView;

    /**
     * Cleans the displayed state name by removing the characters - + . ^ : and comma, then
     * trimming, and compares it case-insensitively with each stored state. For example "Kerala."
     * becomes "Kerala" and matches a stored "KERALA". Every matching entry starts MN_AreashowonMap
     * with that entry's latitude and longitude; with no match nothing happens.
     */
    public void showLocationOnMap() {
        String state = stateNameView.getText().toString().replaceAll("[-+.^:,]", "").trim();
        System.out.print("state" + state);
        for (int i = 0; i < stateLocations.size(); i++) {
            if (stateLocations.get(i).getStateName().equalsIgnoreCase(state)) {
                double lati_map = stateLocations.get(i).getLatitude();
                double longi_map = stateLocations.get(i).getLongitude();
                Intent intent_stateMap = new Intent(MN_PostOfficeShowDetail.this, MN_AreashowonMap.class);
                intent_stateMap.putExtra("isaddshow", "isaddshow");
                intent_stateMap.putExtra("key_city", state);
                intent_stateMap.putExtra("key_lat", lati_map);
                intent_stateMap.putExtra("key_longi", longi_map);
                startActivity(intent_stateMap);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postofficeshowdetail);
        //Facebook banner code
        LinearLayout adContainer = findViewById(R.id.fbbannerpostofficeshowdetailactivity);
        adView = new AdView(getApplicationContext(), getString(R.string.fb_banner), AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();
        //Facebook interstitial ad code
        if (MN_SplashScreen.interstitialAd != null) {
            if (MN_SplashScreen.interstitialAd.isAdLoaded()) {
                MN_SplashScreen.interstitialAd.show();
            }
        }
        dbBackButton = findViewById(R.id.back);
        dbBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Built here, before the map listener is attached, so the list exists before any map tap
        // reaches showLocationOnMap.
        stateLocations = new StateLocationStore().getStateLocations();
        System.out.println("here is th size " + stateLocations.size());
        String location = getIntent().getStringExtra("Location : location");

        //receive values below

        shareLayout = findViewById(R.id.sharepostlayout);
        mapLayout = findViewById(R.id.showPostmap);
        // The listener keeps this activity and calls back into showLocationOnMap after its delay.
        mapLayout.setOnClickListener(new MapButtonClickListener(this));
        pinCodeView = findViewById(R.id.pinCodeViewMain);
        postOfficeTypeView = findViewById(R.id.postOfficeTypeViewMain);
        postOfficeNameView = findViewById(R.id.postOfficeNameViewMain);
        deliveryStatusView = findViewById(R.id.deliveryStatusViewMain);
        talukView = findViewById(R.id.talukViewMain);
        districtNameView = findViewById(R.id.districtNameViewMain);
        stateNameView = findViewById(R.id.stateNameViewMain);
        toolbarTitleView = findViewById(R.id.toolbar_titaltext);

        Intent intent = getIntent();
        // An absent extra comes back as null, so its view shows no text; a missing ToolBar extra
        // makes the title read "( null )" through string concatenation.
        final String title = intent.getStringExtra("ToolBar");
        String pinCode = intent.getStringExtra("PinCode");
        System.out.println("pin code value ;;; " + pinCode);
        String postOfficeName = intent.getStringExtra("MN_PostOfficeName");
        String postOfficeType = intent.getStringExtra("PostOfficeType");
        String deliveryStatus = intent.getStringExtra("DeliveryStatus");
        String taluk = intent.getStringExtra("Taluk");
        String district = intent.getStringExtra("District");
        String state = intent.getStringExtra("State");
        final String dataShow = intent.getStringExtra("DATASHOW");
        toolbarTitleView.setText("( " + title + " )");

        pinCodeView.setText(pinCode);
        postOfficeTypeView.setText(postOfficeType);
        postOfficeNameView.setText(postOfficeName);
        deliveryStatusView.setText(deliveryStatus);
        talukView.setText(taluk);
        districtNameView.setText(district);
        stateNameView.setText(state);

        //String data shows below
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, dataShow);
                startActivity(Intent.createChooser(sendIntent, "Share with"));


            }
        });


        postOfficeList = new ArrayList<>();
    }


    /**
     * The home button finishes the screen, and the call still goes on to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts a fixed two-second spinner in front of the state lookup before the map screen opens.
     */
    class MapButtonClickListener implements View.OnClickListener {
        final MN_PostOfficeShowDetail activity;

        MapButtonClickListener(MN_PostOfficeShowDetail activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            final ProgressDialog progress = new ProgressDialog(activity);
            progress.show();
            progress.setTitle("Please Wait...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setMessage("Fetching Location...");
            // The Handler is created in onClick on the UI thread, so after 2000 ms the dialog is
            // dismissed and the lookup runs on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progress.dismiss();
                    showLocationOnMap();
                }
            }, 2000);

        }
    }
}

package com.evrira.offlinetracker.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.evrira.offlinetracker.R;

/**
 * Launcher: loads the interstitial that the other screens show once it has loaded, then opens
 * MN_MainActivity.
 */
public class MN_SplashScreen extends AppCompatActivity {

    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
        startActivity(new Intent(this, MN_MainActivity.class));
        finish();
    }
}

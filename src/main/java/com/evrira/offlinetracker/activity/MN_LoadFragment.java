/*
 * Hosts the two-tab pin code search screen: it shows a banner and any interstitial already loaded
 * by the splash screen, builds a TabLayout whose tabs drive a ViewPager through a TabPagerAdapter,
 * and asks PinCodeDbHelper to prepare its database. Tab taps move the pager and pager swipes
 * select tabs, so the two stay in step both ways. Going back always returns to MN_Catactivity with
 * the isaddshow extra instead of popping the back stack.
 */
package com.evrira.offlinetracker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.evrira.offlinetracker.MN_Catactivity;
import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.splashexit.activity.MN_SplashScreen;

import unnamed.PinCodeDbHelper;
import unnamed.PinCacheHelper;
import unnamed.TabPagerAdapter;

public class MN_LoadFragment extends AppCompatActivity {
    Context context;
    PinCodeDbHelper dbHelper;
    ImageView backButton;
    PinCacheHelper pinCacheHelper;
    private AdView adView;

    /**
     * Starts the category screen explicitly and finishes this one, so back never reveals whatever
     * was below this activity; the isaddshow extra is passed on for the next screen to read.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MN_LoadFragment.this, MN_Catactivity.class);
        intent.putExtra("isaddshow", "isaddshow");
        MN_LoadFragment.this.startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_fragment_layout);
        //Facebook banner code
        LinearLayout adContainer = findViewById(R.id.fbbannerloadfragmentactivity);
        // The banner placement id comes from the fb_banner string resource; the ad view is added
        // to its container before loading so it has a parent to render into.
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
        //FOR PIN CACHE HELPER
        try {
            context = getApplicationContext();
            pinCacheHelper = new PinCacheHelper(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        final ViewPager viewPager = findViewById(R.id.pager);

        // Custom tab views go only to tabs that exist at this point, meaning ones declared in the
        // layout; the two tabs added below keep the default tab view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(MN_LoadFragment.this);
            TextView textView = (TextView) layoutInflater.inflate(R.layout.custom_tab, null);
            tabLayout.getTabAt(i).setCustomView(textView);
        }
        Log.d("MN_Catactivity", "onCreate:  " + tabLayout.getTabCount());
        tabLayout.addTab(tabLayout.newTab().setText("Search Via Pin"));
        tabLayout.addTab(tabLayout.newTab().setText("Search Via Location"));
        // The adapter is sized from the tab count after both tabs are added, so with no tabs
        // declared in the layout it gets 2 pages, one per tab.
        TabPagerAdapter MN_tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(MN_tabAdapter);
        // Page swipes select the matching tab; the tab listener below does the reverse by moving
        // the pager to the tapped tab's position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The first colour is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#BFBFBF"), Color.parseColor("#3935BE"));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //FOR DB HELPER
        dbHelper = new PinCodeDbHelper(this);
        // If prepareDatabase throws, the message is logged and the screen still opens;
        // String.valueOf turns a null message into the text "null" so the log call always gets a
        // string.
        try {
            dbHelper.prepareDatabase();
            System.out.println("<< check data in try ");
        } catch (Exception e) {
            String tag = "MN_Catactivity";
            String ex = String.valueOf(e.getMessage());
            Log.e(tag, ex);
            System.out.println("<< check data in catch");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

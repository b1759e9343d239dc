/*
 * Menu screen with three cards: a caller screen, a pin-code screen, and a map of the user's own
 * location. onCreate starts an asynchronous native ad load, wires the back button and cards, and
 * checks the phone-state and contacts permissions. When both are granted, trackerHelper enables
 * its receiver, either at once in checkPermissionsAndStart or later in onRequestPermissionsResult
 * under request code 91. The location card first needs fine-location permission, then builds a
 * GpsTracker and opens the map or a dialog pointing to the location settings. Back navigation
 * restarts MN_MainActivity rather than popping the stack, and the app screens started here all
 * carry the "isaddshow" extra.
 */
package com.evrira.offlinetracker;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.evrira.offlinetracker.activity.MN_CallerActivity;
import com.evrira.offlinetracker.activity.MN_LoadFragment;
import com.evrira.offlinetracker.activity.MapsActivity;
import com.evrira.offlinetracker.splashexit.activity.MN_MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GpsTracker;
import unnamed.ReceiverPreferenceWriter;

public class MN_Catactivity extends AppCompatActivity {


    /**
     * Kept in a field so onAdLoaded can check that the ad it is told about is the one this
     * activity last requested.
     */
    private NativeAd nativeAd;
    LinearLayout adContainer;
    private NativeAdLayout adContainerLayout;
    /**
     * Created in onCreate before checkPermissionsAndStart runs, because that method and the 91
     * permission result both call setReceiverEnabled on it.
     */
    public ReceiverPreferenceWriter trackerHelper;

    /**
     * Static so the nested listeners and the anonymous ad listener can all log under the same tag.
     */
    public static String logTag = "tag";

    CardView mobileTrackerCard, yourLocationCard, pinCodeCard;

    ImageView backButton;
    /**
     * Replaced with a new GpsTracker on every permitted tap of the location card.
     */
    GpsTracker gpsTracker;

    /**
     * Starts MN_MainActivity explicitly and then finishes, so this screen leaves the back stack
     * instead of returning to whatever launched it; the toolbar back button goes through here too.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MN_Catactivity.this, MN_MainActivity.class).putExtra("isaddshow", "isaddshow"));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The load only starts here; showNativeAd runs later from the listener and looks up its
        // containers with findViewById, which works because setContentView has already run.
        loadNativeAd();

        pinCodeCard = findViewById(R.id.pinCode);
        mobileTrackerCard = findViewById(R.id.mobileTracker);
        yourLocationCard = findViewById(R.id.yourLocation);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MN_Catactivity.this.onBackPressed();
            }
        });
        // Must be assigned before checkPermissionsAndStart on the next line, which may call
        // setReceiverEnabled on it right away.
        trackerHelper = new ReceiverPreferenceWriter(MN_Catactivity.this);
        checkPermissionsAndStart();

        mobileTrackerCard.setOnClickListener(new CallerClickListener(MN_Catactivity.this));

        pinCodeCard.setOnClickListener(new LoadFragmentClickListener(MN_Catactivity.this));

        yourLocationCard.setOnClickListener(new GpsClickListener(MN_Catactivity.this));

    }

    /**
     * Opens the caller screen, passing the same "isaddshow" extra as the other launches.
     */
    class CallerClickListener implements View.OnClickListener {
        final MN_Catactivity activity;

        CallerClickListener(MN_Catactivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            activity.startActivity(new Intent(activity, MN_CallerActivity.class).putExtra("isaddshow", "isaddshow"));
        }
    }

    /**
     * Opens the MN_LoadFragment activity from the pin-code card.
     */
    class LoadFragmentClickListener implements View.OnClickListener {
        final MN_Catactivity activity;

        LoadFragmentClickListener(MN_Catactivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            MN_Catactivity.this.startActivity(new Intent(MN_Catactivity.this, MN_LoadFragment.class).putExtra("isaddshow", "isaddshow"));
        }
    }

    /**
     * Handles the location card in three stages: request the permission if it is missing,
     * otherwise create a GpsTracker, then open the map or offer the settings dialog depending on
     * whether GPS is on.
     */
    class GpsClickListener implements View.OnClickListener {
        final MN_Catactivity activity;

        GpsClickListener(MN_Catactivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            Log.d(MN_Catactivity.logTag, "onClick: ");
            // Any exception is only printed, so a failure here leaves the tap with no visible
            // effect.
            try {
                // Request code 22 matches the case in onRequestPermissionsResult, which only logs,
                // so after granting the user has to tap the card again.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 22);
                    return;
                }
                Log.i(MN_Catactivity.logTag, "onClick: 111");
                // The tracker is built only after the permission check passes; the logged latitude
                // and longitude are run together with no separator.
                activity.gpsTracker = new GpsTracker(activity);
                Log.i(MN_Catactivity.logTag, "onClick: " + activity.gpsTracker.getLatitude() + activity.gpsTracker.getLongitude());
                // Only an enabled GPS leads to MapsActivity; otherwise control falls through to
                // the dialog below.
                if (activity.gpsTracker.isGpsEnabled()) {
                    activity.startActivity(new Intent(activity, MapsActivity.class).putExtra("isaddshow", "isaddshow"));
                    return;
                }
                // GPS is off: offer to open the location settings
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("GPS is settings");
                builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
                // Inside this listener "this" is the GpsClickListener, which both dialog listeners
                // keep so they can reach the activity.
                builder.setPositiveButton("Settings", new SettingsDialogListener(this));
                builder.setNegativeButton("Cancel", new CancelDialogListener(this));
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens the system location-source settings with startActivityForResult and request code
         * 1.
         */
        class SettingsDialogListener implements DialogInterface.OnClickListener {
            final GpsClickListener parent;

            SettingsDialogListener(GpsClickListener parent) {
                this.parent = parent;
            }

            public void onClick(DialogInterface di, int arg1) {
                parent.activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1);
            }
        }

        /**
         * Only dismisses the dialog; nothing else changes, and the user stays on the menu.
         */
        class CancelDialogListener implements DialogInterface.OnClickListener {
            final GpsClickListener parent;

            CancelDialogListener(GpsClickListener parent) {
                this.parent = parent;
            }

            public void onClick(DialogInterface di, int arg1) {
                di.cancel();
            }
        }
    }

    /**
     * Dispatches on the request code: 91 comes from requestPermissions, 22 from the location card,
     * and 1 only logs. Any other code falls out of the switch with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 91:
                // Enables the receiver as soon as both phone state and contacts are granted.
                if (hasPermissions()) {
                    // Re-checks through hasPermissions rather than reading grantResults, so
                    // granting phone state but not contacts leaves the receiver untouched.
                    trackerHelper.setReceiverEnabled(true);
                }
                break;

            case 1:
                Log.i(logTag, "onRequestPermissionsResult: gps Enable");
                break;

            case 22:
                // An empty grantResults array means the request was interrupted. Both branches
                // only log, so a grant here does not open the map by itself.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.d(logTag, "onClick: 4444  ");
                    return;
                }
                Log.d(logTag, "onClick: 333333");
                return;


        }


    }

    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Returns true only if both are granted; contacts is checked only after phone state passes, so
     * for example phone denied gives false without a second check.
     */
    private boolean hasPermissions() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Requests both permissions in one dialog under code 91, which onRequestPermissionsResult
     * handles.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(MN_Catactivity.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS}, 91);
    }

    /**
     * Runs on every onCreate: with both permissions already granted the receiver is enabled
     * immediately, otherwise enabling waits for the 91 result.
     */
    private void checkPermissionsAndStart() {
        if (hasPermissions()) {
            trackerHelper.setReceiverEnabled(true);
        } else {
            requestPermissions();
        }


    }


    /**
     * Creates the ad with the placement id from R.string.fbnative and attaches the listener before
     * loadAd, so no callback can be missed; loadAd itself does not render anything.
     */
    private void loadNativeAd() {
        this.nativeAd = new NativeAd(getApplicationContext(), getString(R.string.fbnative));
        this.nativeAd.setAdListener(new NativeAdListener() {
                                        public void onError(Ad ad, AdError adError) {
                                            Log.e(MN_Catactivity.logTag, "Native ad failed to load: " + adError.getErrorMessage());

                                        }

                                        public void onAdLoaded(Ad ad) {
                                            Log.d(MN_Catactivity.logTag, "Native ad is loaded and ready to be displayed!");
                                            // Ignores the callback unless it refers to the ad
                                            // instance currently in the field, so a stale ad
                                            // object is never shown.
                                            if (MN_Catactivity.this.nativeAd != null && MN_Catactivity.this.nativeAd == ad) {
                                                MN_Catactivity.this.showNativeAd(MN_Catactivity.this.nativeAd);
                                            }
                                        }

                                        public void onAdClicked(Ad ad) {
                                            Log.d(MN_Catactivity.logTag, "Native ad clicked!");
                                        }

                                        public void onLoggingImpression(Ad ad) {
                                            Log.d(MN_Catactivity.logTag, "Native ad impression logged!");
                                        }

                                        public void onMediaDownloaded(Ad ad) {
                                            Log.e(MN_Catactivity.logTag, "Native ad finished downloading all assets.");
                                        }


                                    }
        );

        this.nativeAd.loadAd();
    }


    /**
     * Inflates the ad unit into native_ad_container_catagory, puts a fresh AdOptionsView into
     * ad_choices_containerbox, fills the text views, then registers the views for interaction.
     * unregisterView comes first so the ad is detached from any views it was bound to earlier.
     */
    private void showNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        this.adContainerLayout = findViewById(R.id.native_ad_container_catagory);
        this.adContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_cn_adunit_layout_nv, this.adContainerLayout, false);
        this.adContainerLayout.addView(this.adContainer);
        NativeAdLayout nativeAdLayout = findViewById(R.id.ad_choices_containerbox);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, this.adContainerLayout);
        // Clearing the holder before adding keeps it at one options view.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = this.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action; its text is still set below.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action are passed as clickable; media and icon are handed to
        // registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }


}

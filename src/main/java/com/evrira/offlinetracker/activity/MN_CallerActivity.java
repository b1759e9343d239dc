/*
 * Looks up where a phone number belongs and can show that place on a map. The number comes from
 * the "arraynumber" extra, the keyboard or a picked contact. Its leading digits are searched in
 * two bundled text assets, and the parsed network and location are shown. The map button matches
 * the shown location text against the city list and opens MapsActivityLoction with that city's
 * coordinates, so a track must run first for a match. onCreate binds the views and reads the SIM
 * operator into providerCode. Request code 1560 links the location permission prompt and the
 * location settings screen, whose paths end in MapsActivity after a delay.
 */
package com.evrira.offlinetracker.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evrira.offlinetracker.MN_Catactivity;
import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.splashexit.activity.MN_SplashScreen;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.AddressParser;
import unnamed.CityListProvider;
import unnamed.CityLocation;
import unnamed.DataLoader;

/**
 * phoneInput and phoneEditText are bound to the same R.id.et_phone view, so text set through one
 * is read through the other.
 */
public class MN_CallerActivity extends AppCompatActivity {

    private TextView mobileNumberView;
    TextView networkView, locationView;
    ImageView backButton;
    private EditText phoneInput, phoneEditText;
    private LinearLayout launchButton, actionLayout, parentLayout;
    boolean gpsEnabled;
    ProgressDialog progressDialog;
    String city;
    ArrayList<CityLocation> cityList;
    String phoneNumber;
    DataLoader dataLoader;
    ScrollView detailScroll;

    /**
     * Fixed operator codes that detectProvider copies into providerCode; the eleven values are
     * distinct and span 1 to 11.
     */
    private int AIRCEL_CODE = 5;
    private int AIRTEL_CODE = 1;
    private int BSNL_CODE = 7;
    private int IDEA_CODE = 2;
    private int MTNL_CODE = 10;
    private int MTS_CODE = 11;
    private int RELIANCE_CODE = 3;
    private int TATA_CODE = 6;
    private int TELENOR_CODE = 8;
    private int VIDEOCON_CODE = 9;
    private int VODAFONE_CODE = 4;
    /**
     * First holds the raw "arraynumber" extra; onCreate later overwrites it with the "Location :
     * location" extra, which is only logged.
     */
    String arrayNumber;
    private ImageView contactImageView;
    private AdView adView;

    // Reads a text asset, joining its lines with '\n'; returns null if it can't be opened
    private String readAssetFile(final Context context, final String fileName) {
        // Any failure to open or read the asset makes the outer catch return null. updateLocation
        // then calls indexOf on that null, and the NullPointerException is caught in
        // TrackNumberClickListener.
        try {
            final StringBuilder stringBuilder = new StringBuilder();
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            // Sentinel for the first line: only lines after it get a leading '\n', so lines "a"
            // and "b" give "a\nb" with no trailing newline.
            Integer firstLine = 1;
            String s;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    if (firstLine != null) {
                        firstLine = null;
                    } else {
                        stringBuilder.append('\n');
                    }
                    stringBuilder.append(line);
                }
            } finally {
                // The text is captured before closing, and a failed close is only logged, so a
                // read that finished still returns its text.
                s = stringBuilder.toString();
                try {
                    bufferedReader.close();
                } catch (Exception e2) {
                    Log.d("StaticFragment", "sub ex 2 " + e2);
                }
            }
            return s;
        } catch (Exception e) {
            return null;
        }
    }

    // Looks up the number's prefix in the bundled data files and shows network and location
    private void updateLocation(final String arrayNumber, final Context context, final TextView networkView, final TextView locationView) {

        Log.d("StaticFragment", "here is the number length " + arrayNumber.length());
        String CallerUserInput = arrayNumber;
        // Keeps the last ten characters of 11-, 12- and 13-character input by cutting 1, 2 or 3
        // leading characters. For example "+919876543210" (13) becomes "9876543210". Other lengths
        // pass through unchanged, and the tracking button only sends exactly ten characters.
        if (arrayNumber.length() == 11) {

            CallerUserInput = arrayNumber.substring(1, 11);

        }
        if (arrayNumber.length() == 12) {
            CallerUserInput = arrayNumber.substring(2, 12);
        }
        if (arrayNumber.length() == 13) {
            CallerUserInput = arrayNumber.substring(3, 13);
        }
        Log.d("StaticFragment", "here is the number  " + CallerUserInput);
        String callerAdd;
        AddressParser parser = new AddressParser();
        Log.d("StaticFragment", "Caller User Input " + CallerUserInput);


        // Needs more than five characters. For "9876543210" prefix5 is "98765" and prefix4 is
        // "9876". Both assets are read on every call, even when the five-digit file matches.
        if (CallerUserInput != null && CallerUserInput.length() > 5) {
            String prefix5 = CallerUserInput.substring(0, 5);
            String prefix4 = CallerUserInput.substring(0, 4);
            final String txtFileContents = readAssetFile(context, "data5.txt");
            final String txtFileContents2 = readAssetFile(context, "data4.txt");
            // indexOf finds the first occurrence anywhere in the file text, not only at the start
            // of a line. The five-digit file is tried first, and the four-digit file is searched
            // only when it has no match.
            final int indexOfData = txtFileContents.indexOf(prefix5);
            callerAdd = "";
            if (indexOfData == -1) {
                final int indexOfData2 = txtFileContents2.indexOf(prefix4);
                // Neither file holds the number's prefix.
                if (indexOfData2 == -1) {
                    parentLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();
                    return;
                }
                final int fileLength2 = txtFileContents2.length();

                // Skips the 4-character prefix and one separator character. The window ends 100
                // characters after the match, or at the end of the file.
                final int indexOfSearchStart2 = indexOfData2 + 5;
                final int indexOfSearchEnd2 = Math.min(indexOfData2 + 100, fileLength2);
                Log.d("StaticFragment", "getting all index " + indexOfData2 + " " + fileLength2 + " " + indexOfSearchStart2 + " " + indexOfSearchEnd2);
                callerAdd = txtFileContents2.substring(indexOfSearchStart2, indexOfSearchEnd2);
            } else {


                // Skips the 5-character prefix and one separator, giving a window of at most 94
                // characters. The 4-character case gives at most 95.
                final int indexOfSearchStart = indexOfData + 6;
                final int indexOfSearchEnd = Math.min(indexOfData + 100, txtFileContents.length());

                callerAdd = txtFileContents.substring(indexOfSearchStart, indexOfSearchEnd);


            }

            // The parse result's firstPart is treated as the network and secondPart as the
            // location. parse is run again on the same callerAdd at each later use.
            parser.parse(callerAdd);
            String network = parser.parse(callerAdd).firstPart;


            String location = parser.parse(callerAdd).secondPart;
            Log.d("StaticFragment", "printing 2017 " + parser.parse(callerAdd).secondPart);


            Log.d("StaticFragment", "chek status i operator" + location);

            // Both parts need at least two characters to count as found. Otherwise the result
            // panel is hidden and the unknown toast is shown.
            if (network.length() >= 2 && location.length() >= 2) {


                Log.d("StaticFragment", "printing 2017 if_2");

                Log.d("StaticFragment", "cheack location " + parser.parse(callerAdd).secondPart);
                locationView.setText(parser.parse(callerAdd).secondPart);

                parentLayout.setVisibility(View.VISIBLE);
                // Shows the input as typed, not the trimmed ten-digit CallerUserInput.
                mobileNumberView.setText(phoneInput.getText().toString());


                locationView.setText(parser.parse(callerAdd).secondPart);

                networkView.setText(parser.parse(callerAdd).firstPart);

            } else {

                Log.d("StaticFragment", "printing 2017 if_1");
                parentLayout.setVisibility(View.GONE);
                Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();

            }
        } else {
            // Input of five characters or fewer only shows the toast and leaves parentLayout as it
            // was.
            Log.d("StaticFragment", "printing 2017 if_3");
            Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Keep the last matched city's coordinates between showOnMap calls.
     */
    double lat;
    double lon;

    public void showOnMap() {
        Log.d("StaticFragment", "show on map issue 4");
        // Reads the location that updateLocation last shown. It strips the characters - + . ^ :
        // and comma, then trims, so "Pune," becomes "Pune".
        city = locationView.getText().toString().replaceAll("[-+.^:,]","").trim();

        Log.d("StaticFragment", "callMap: city" + city);
        Log.d("StaticFragment", "show on map issue 5 " + city + " " + cityList.size());

        System.out.print("  city 1111 " + city);
        // Text of two characters or fewer ends the method without a toast or a map.
        if (city != null && city.length() > 2) {

            // The comparison ignores case, and the loop does not stop at a match, so the last
            // matching city wins.
            boolean matched = false;
            for (int i = 0; i < cityList.size(); i++) {
                Log.d("StaticFragment", "<<<2017 check inlist" + cityList.get(i).getName());
                Log.d("StaticFragment", "callMap: " + city);
                Log.d("StaticFragment", "callMap: is Match" + cityList.get(i).getName().equalsIgnoreCase(city.trim()));
                if (cityList.get(i).getName().equalsIgnoreCase(city.trim())) {
                    Log.d("StaticFragment", "show on map issue 6 ");

                    lat = cityList.get(i).getLatitude();
                    lon = cityList.get(i).getLongitude();
                    matched = true;

                }
            }

            // With no match, lat and lon still hold an earlier city's place, so no map is opened.
            if (!matched) {
                Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();
                return;
            }
            // The map screen gets the cleaned city name, the coordinates as doubles under key_lat
            // and key_longi, the typed number, and the "isaddshow" flag.
            Intent i = new Intent(MN_CallerActivity.this, MapsActivityLoction.class);
            i.putExtra("isaddshow", "isaddshow");
            i.putExtra("key_city", city);
            i.putExtra("key_lat", lat);
            i.putExtra("key_longi", lon);
            i.putExtra("PHONE", phoneInput.getText().toString());
            startActivity(i);

        }
    }

    private TelephonyManager telephonyManager;

    /**
     * Returns the SIM operator name from the TelephonyManager set in onCreate. The first call's
     * result is discarded.
     */
    public String getSimProvider() {
        telephonyManager.getSimOperatorName();

        return telephonyManager.getSimOperatorName();
    }

    /**
     * Lowercases the operator name and tests substrings in a fixed order, where the first hit sets
     * providerCode. An empty name matches none of the tests. providerName is only logged.
     */
    public void detectProvider() {

        String simOperatorName = getSimProvider();
        String providerName = "";
        Log.d("StaticFragment", " CURRENT_PROVIDER " + simOperatorName);

        simOperatorName = simOperatorName.toLowerCase();

        if (simOperatorName.contains("airtel")) {
            providerName = "AIRTEL";
            providerCode = AIRTEL_CODE;
        } else if (simOperatorName.contains("idea")) {
            providerName = "IDEA";
            providerCode = IDEA_CODE;

        } else if (simOperatorName.contains("relia")) {
            providerCode = RELIANCE_CODE;
            providerName = "Relience";
        } else if (simOperatorName.contains("vodaf")) {
            providerCode = VODAFONE_CODE;
            providerName = "Vodafone";
        } else if (simOperatorName.contains("aircel")) {
            providerCode = AIRCEL_CODE;
            providerName = "Aircel";
        } else if (simOperatorName.contains("tata")) {
            providerCode = TATA_CODE;
            providerName = "TATA";
        } else if (simOperatorName.contains("bsnl")) {
            providerCode = BSNL_CODE;
            providerName = "BSNL";
        } else if (simOperatorName.contains("telenor")) {
            providerCode = TELENOR_CODE;
            providerName = "TELENOR";
        } else if (simOperatorName.contains("videocon")) {
            providerCode = VIDEOCON_CODE;
            providerName = "VIDEOCON";
        } else if (simOperatorName.contains("mtnl")) {
            providerCode = MTNL_CODE;
            providerName = "MTNL";
        } else if (simOperatorName.contains("mts")) {
            providerCode = MTS_CODE;
            providerName = "MTS";
        } else {
            // With no match, providerCode keeps its earlier value, which on the first call is
            // AIRTEL_CODE.
            providerName = "JIO";
            Log.d("StaticFragment", " CURRENT_PROVIDER " + providerCode);
        }
        Log.d("StaticFragment", "<<<network  " + providerName);

    }

    /**
     * Only detectProvider changes it.
     */
    private int providerCode = AIRTEL_CODE;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // One try covers the whole method. Any exception ends it with just a stack trace. A null
        // result Intent, as the location settings screen returns, leaves the cursor null.
        try {
            // A contact pick returns a row URI whose last path segment is the phone row _ID.
            Uri uri = data == null ? null : data.getData();
            String id = uri == null ? null : uri.getLastPathSegment();
            // Queries the phone-number table for that _ID and asks for only the DATA1 column,
            // which holds the number.
            Cursor cursor = id == null ? null : getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DATA1}, ContactsContract.CommonDataKinds.Phone._ID + "=?", new String[]{id}, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                    // Takes up to the first three characters, so a number shorter than three
                    // characters is compared whole.
                    String firstCharacter = number.substring(0, Math.min(number.length(), 3));
                    Log.d("StaticFragment", "onActivityResult: firstCharacter " + firstCharacter);
                    // For "+91 98765 43210", removing non-digits gives "919876543210", and
                    // dropping two digits leaves "9876543210". Numbers with other leading
                    // characters skip this step and keep them.
                    if (firstCharacter.equals("+91")) {
                        number = number.replaceAll("[\\D]", "");
                        number = number.substring(2);
                        Log.d("StaticFragment", "onActivityResult: " + number);
                        Log.d("StaticFragment", "onActivityResult:------->>> " + firstCharacter);
                        phoneInput.setText(number);

                    } else {
                        // Removes only runs of spaces between two digits, so "98765 43210" becomes
                        // "9876543210". Dashes, brackets and a leading plus stay in place.
                        number = number.replaceAll("(?<=\\d) +(?=\\d)", "");
                        phoneInput.setText(number);
                    }

                }
                cursor.close();
                // This branch needs both a cursor and code 1560. With GPS on,
                // DismissDialogRunnable only closes the dialog and the early return skips the
                // later block. With GPS off, MapsActivity opens after six seconds.
                if (1560 == requestCode) {
                    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    Log.d("StaticFragment", "<<< gps on code" + requestCode);

                    if (gpsEnabled) {


                        Log.d("StaticFragment", "<<< gps on status in code lower  " + gpsEnabled);
                        progressDialog = new ProgressDialog(this);
                        progressDialog.show();
                        progressDialog.setTitle("Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Your GPS Is Turn Off");
                        Handler handler = new Handler();
                        handler.postDelayed(new DismissDialogRunnable(this), 1000);
                        return;
                    } else {


                        Log.d("StaticFragment", "<<< when gps status true bghd " + gpsEnabled);
                        progressDialog = new ProgressDialog(this);
                        progressDialog.show();
                        progressDialog.setTitle("Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Fetching Location");
                        Handler handler = new Handler();
                        handler.postDelayed(new LocationWaitRunnable(this), 6000);
                    }

                }

            }
            // Reached whenever no exception occurs, including after a successful contact pick, so
            // this warning is logged on every such result.
            Log.w("TestActivity", "WARNING: Corrupted request response");
            // This is the path a return from the location settings screen takes, since that result
            // has no Intent and so no cursor. Both GPS states show a dialog and then start
            // MapsActivity, after one second if GPS is on and six seconds if it is off.
            if (1560 == requestCode) {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                Log.d("StaticFragment", "<<< gps on code" + requestCode);

                if (gpsEnabled) {


                    Log.d("StaticFragment", "<<< gps on status in code lower  " + gpsEnabled);
                    progressDialog = new ProgressDialog(this);
                    progressDialog.show();
                    progressDialog.setTitle("Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Your GPS Is Turn Off");
                    Handler handler = new Handler();
                    handler.postDelayed(new GpsOffWaitRunnable(this), 1000);
                } else {


                    Log.d("StaticFragment", "<<< when gps status true bghd " + gpsEnabled);
                    progressDialog = new ProgressDialog(this);
                    progressDialog.show();
                    progressDialog.setTitle("Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Fetching Location");
                    Handler handler = new Handler();
                    handler.postDelayed(new LocationFetchRunnable(this), 6000);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts MN_Catactivity with the "isaddshow" flag and finishes this screen,
        // instead of the default back behavior.
        Intent intent = new Intent(this, MN_Catactivity.class);
        intent.putExtra("isaddshow", "isaddshow");
        startActivity(intent);
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callerfragmentmap);
        LinearLayout adContainer = findViewById(R.id.fbbanner_call);
        // A 320x50 banner built with the application context and the fb_banner string id.
        adView = new AdView(getApplicationContext(), getString(R.string.fb_banner), AdSize.BANNER_320_50);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();


        // Shows the interstitial held in MN_SplashScreen's static field, but only once it has
        // finished loading.
        if (MN_SplashScreen.interstitialAd != null && MN_SplashScreen.interstitialAd.isAdLoaded()) {
            MN_SplashScreen.interstitialAd.show();
        }


        detailScroll = findViewById(R.id.scrolldetail);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MN_CallerActivity.this.onBackPressed();
            }
        });

        Log.d("StaticFragment", "print log");


        // The city list is built once per creation, and showOnMap searches it on each map request.
        cityList = new CityListProvider().getCities();
        Log.d("StaticFragment", "here is th size " + cityList.size());

        // Must be set before detectProvider, because getSimProvider reads it.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        detectProvider();
        dataLoader = new DataLoader();
        launchButton = findViewById(R.id.btn_launch);
        phoneInput = findViewById(R.id.et_phone);
        mobileNumberView = findViewById(R.id.mobileNumber);
        networkView = findViewById(R.id.network);
        locationView = findViewById(R.id.location);
        parentLayout = findViewById(R.id.parent);
        contactImageView = findViewById(R.id.imagecontact);
        actionLayout = findViewById(R.id.button45);

        Intent intent = getIntent();
        // The watcher only logs each change and does not trigger a lookup.
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("charecter", "" + s);
            }
        });

        arrayNumber = intent.getStringExtra("arraynumber");
        Log.d("StaticFragment", "getvalue number " + arrayNumber);
        if (arrayNumber != null) {
            // Strip a country code prefix from 13- or 11-character numbers
            String number;
            // Drops three leading characters from a trimmed 13-character number and one from an
            // 11-character one. "+919876543210" and "09876543210" both become "9876543210".
            // Twelve-character input is kept whole here, unlike in updateLocation.
            if (arrayNumber.trim().length() == 13) {
                number = arrayNumber.trim().substring(3);
            } else if (arrayNumber.trim().length() == 11) {
                number = arrayNumber.trim().substring(1);

            } else {
                number = arrayNumber.trim();

            }
            phoneNumber = number;
        }


        Typeface.createFromAsset(this.getAssets(), "Lato-Regular.ttf");
        // This reads the layout's initial location text. Unless it has more than two characters
        // after cleaning, the rest of onCreate is skipped. That includes pre-filling the number,
        // setting locationManager and attaching the track, contact and map listeners.
        city = locationView.getText().toString().replaceAll("[-+.^:,]","").trim();
        if (city != null && city.length() > 2) {

            for (int i = 0; i < cityList.size(); i++) {
                Log.d("StaticFragment", "<<<2017 check inlist" + cityList.get(i).getName());
                Log.d("StaticFragment", "callMap: " + city);

                Log.d("StaticFragment", "callMap: is Match" + cityList.get(i).getName().equalsIgnoreCase(city.trim()));
                if (cityList.get(i).getName().equalsIgnoreCase(city.trim())) {
                    Log.d("StaticFragment", "show on map issue 6 ");

                    cityList.get(i).getLatitude();
                    cityList.get(i).getLongitude();

                }
            }

            arrayNumber = getIntent().getStringExtra("Location : location");
            getIntent().getStringExtra("Mobile Number : arraynumber");
            getIntent().getStringExtra("state : state");

            phoneEditText = findViewById(R.id.et_phone);
            // Pre-fills the shared phone field with the normalized extra, so the user can track it
            // without typing. A null phoneNumber sets empty text.
            phoneEditText.setText(phoneNumber);
            Log.d("StaticFragment", "getlocation in 2nd aCTIVITY" + arrayNumber);

            // Both result callbacks read this field, so it exists only when the gate above was
            // passed.
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            launchButton.setOnClickListener(new TrackNumberClickListener(this));
            contactImageView.setOnClickListener(new ContactPickClickListener(this));

            Log.d("StaticFragment", "show on map issue 1");
            actionLayout.setOnClickListener(new MapButtonClickListener(this));

        }
    }

    private LocationManager locationManager;

    /**
     * Runs after the six-second wait in the no-cursor 1560 path. It dismisses whatever dialog the
     * progressDialog field holds when it runs, then opens MapsActivity.
     */
    class LocationFetchRunnable implements Runnable {
        final MN_CallerActivity outerActivity;

        LocationFetchRunnable(MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        public void run() {
            this.outerActivity.progressDialog.dismiss();
            this.outerActivity.startActivity(new Intent(this.outerActivity, MapsActivity.class));
        }
    }

    /**
     * Has the same body as LocationFetchRunnable and is used after the one-second wait when GPS is
     * on.
     */
    class GpsOffWaitRunnable implements Runnable {
        final MN_CallerActivity outerActivity;

        GpsOffWaitRunnable(MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        public void run() {
            this.outerActivity.progressDialog.dismiss();
            this.outerActivity.startActivity(new Intent(this.outerActivity, MapsActivity.class));
        }
    }

    /**
     * Has the same body again and is used after the six-second wait in the cursor branch of the
     * 1560 result.
     */
    class LocationWaitRunnable implements Runnable {
        final MN_CallerActivity outerActivity;

        LocationWaitRunnable(MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        public void run() {
            this.outerActivity.progressDialog.dismiss();
            this.outerActivity.startActivity(new Intent(this.outerActivity, MapsActivity.class));
        }
    }

    class MapButtonClickListener implements View.OnClickListener {
        final MN_CallerActivity outerActivity;

        MapButtonClickListener(final MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        @Override
        public void onClick(final View view) {
            Log.d("StaticFragment", "show on map issue 2");
            // Each click makes its own dialog, which the delayed task captures and closes before
            // the city lookup.
            final ProgressDialog dialog = new ProgressDialog(this.outerActivity);
            dialog.show();
            dialog.setTitle("Please Wait...");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Fetching Location...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Log.d("StaticFragment", "show on map issue 3");
                    // Runs showOnMap on the enclosing activity, the same instance onCreate passed
                    // in as outerActivity.
                    showOnMap();
                }
            }, 2000);
        }
    }

    class ContactPickClickListener implements View.OnClickListener {
        final MN_CallerActivity outerActivity;

        ContactPickClickListener(final MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        @Override
        public void onClick(final View view) {
            // Picks from phone-number rows with request code 1. onActivityResult reads the
            // returned row for any request code.
            this.outerActivity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
        }
    }

    class TrackNumberClickListener implements View.OnClickListener {
        final MN_CallerActivity outerActivity;

        TrackNumberClickListener(final MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        @Override
        public void onClick(final View view) {
            ((InputMethodManager) this.outerActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.outerActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The check counts characters, not digits, so a space or symbol in the field counts
            // toward the required ten.
            if (this.outerActivity.phoneInput.getText().toString().length() == 10) {
                final ProgressDialog dialog = new ProgressDialog(this.outerActivity);
                dialog.show();
                dialog.setTitle("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("Tracking Number...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The details area is revealed before the lookup runs, even if the lookup
                        // then finds nothing.
                        MN_CallerActivity.this.detailScroll.setVisibility(View.VISIBLE);
                        try {
                            final String oldText = MN_CallerActivity.this.phoneInput.getText().toString();

                            // Runs on the main thread through Handler, so updateLocation's view
                            // updates and toasts are made on the UI thread.
                            updateLocation(oldText, MN_CallerActivity.this, MN_CallerActivity.this.networkView, MN_CallerActivity.this.locationView);


                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            } else {
                Toast.makeText(this.outerActivity, R.string.Toast_on_enter_MobileNumber, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only closes the activity's current progress dialog, with no screen change, when the cursor
     * branch finds GPS already on.
     */
    class DismissDialogRunnable implements Runnable {
        final MN_CallerActivity outerActivity;

        DismissDialogRunnable(final MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        @Override
        public void run() {
            this.outerActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1560 comes from PermissionRequestListener. A denial offers Yes to ask again or No
        // to finish the activity.
        if (requestCode == 1560) {

            // An empty result array also counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.Gps_notOpen);
                builder.setMessage(R.string.Gps_notOpen_massege).setPositiveButton("Yes", new PermissionRequestListener(this)).setNegativeButton("No", new CancelFinishListener(this));
                builder.create().show();
                return;

            }
            Log.d("StaticFragment", "<<< check gps bhanu" + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With permission granted and GPS on, MapsActivity opens after 1.5 seconds. With GPS
            // off, a dialog offers the location settings screen, whose return is handled in
            // onActivityResult.
            if (gpsEnabled) {
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.show();
                dialog.setTitle("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("Fetching Location");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        startActivity(new Intent(MN_CallerActivity.this, MapsActivity.class));

                        Log.d("StaticFragment", "<<< when gps status true  " + gpsEnabled);
                    }
                }, 1500);

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.Gps_Permission);
                builder.setMessage(R.string.Gps_cheack).setPositiveButton("Yes", new LocationSettingsListener(this)).setNegativeButton("No", new CancelDialogListener(this));
                builder.create().show();

            }
        }
    }

    /**
     * The "No" choice after a denied permission closes the dialog and ends the activity.
     */
    class CancelFinishListener implements DialogInterface.OnClickListener {
        final MN_CallerActivity outerActivity;

        CancelFinishListener(MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
            this.outerActivity.finish();
        }
    }

    /**
     * Re-requests fine location with code 1560, so the answer comes back into
     * onRequestPermissionsResult.
     */
    class PermissionRequestListener implements DialogInterface.OnClickListener {
        final MN_CallerActivity outerActivity;

        PermissionRequestListener(MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        public void onClick(DialogInterface dialog, int which) {
            ActivityCompat.requestPermissions(this.outerActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1560);
        }
    }

    /**
     * The "No" choice on the GPS-off dialog only closes it, and the screen stays open.
     */
    class CancelDialogListener implements DialogInterface.OnClickListener {
        final MN_CallerActivity outerActivity;

        CancelDialogListener(MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    }

    class LocationSettingsListener implements DialogInterface.OnClickListener {
        final MN_CallerActivity outerActivity;

        LocationSettingsListener(MN_CallerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            // Opens the system location source settings with code 1560, so the return comes into
            // onActivityResult's GPS branches.
            this.outerActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1560);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}

/*
 * Lists the post offices returned for one pin code. onCreate reads the _pincode_ extra, shows the
 * banner and any loaded interstitial, then starts PinHistoryTask. The task queries PinCodeDbHelper
 * off the main thread and, back on it, fills the ListView through PinResultAdapter and writes the
 * result count into the toolbar title. The task and activity share the pinCode, pinHistory and
 * dbHelper fields, so these must be set before execute is called.
 */
package com.evrira.offlinetracker.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.splashexit.activity.MN_SplashScreen;

import java.util.ArrayList;

import unnamed.PinCodeDbHelper;
import unnamed.PostOffice;
import unnamed.PinResultAdapter;

public class MN_ShowDetail extends AppCompatActivity {
    Context context;
    private ListView resultListView;
    private String pinCode;
    private int resultCount;
    PinCodeDbHelper dbHelper;
    TextView titleView;
    ImageView backButton;
    private ArrayList<PostOffice> pinHistory;
    private AdView adView;

    private void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.showdetail);
        //Facebook banner code
        LinearLayout adContainer = findViewById(R.id.fbbannershowdetailactivity);
        adView = new AdView(getApplicationContext(), getString(R.string.fb_banner), AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();

        //Facebook interstitial ad code
        if (MN_SplashScreen.interstitialAd != null) {
            if (MN_SplashScreen.interstitialAd.isAdLoaded()) {
                MN_SplashScreen.interstitialAd.show();
            }
        }

        this.context = this;
        titleView = findViewById(R.id.toolbar_titaltext1);
        resultListView = findViewById(R.id.listView);

        pinCode = getIntent().getStringExtra("_pincode_");
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Log.d("tag", "1234567 here is the pin code " + pinCode);
        pinHistory = new ArrayList<>();
        dbHelper = new PinCodeDbHelper(this);

        // Runs after dbHelper and pinHistory are assigned, which doInBackground relies on; the
        // argument passed is the same pinCode that the task reads from the field.
        new PinHistoryTask(this).execute(pinCode);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class PinHistoryTask extends AsyncTask<String, Void, ArrayList<PostOffice>> {
        final MN_ShowDetail activity;

        private PinHistoryTask(MN_ShowDetail activity) {
            this.activity = activity;
        }

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PostOffice> doInBackground(String... params) {
            try {
                Log.d("", "doInBackground: " + pinCode);
                pinHistory = dbHelper.searchByPinCode(pinCode);
                Log.d("", "doInBackground: MNPinHistory size " + pinHistory.size());
            } catch (Exception e) {
                Log.d("tag", "MN_ShowDetail exception inside asynctask " + e);
            }
            return pinHistory;
        }

        @Override
        protected void onPostExecute(ArrayList<PostOffice> pinHistoryArrayList) {
            super.onPostExecute(pinHistoryArrayList);
            resultCount = pinHistory.size();
            PinResultAdapter adapter = new PinResultAdapter(activity, pinHistory);
            activity.resultListView.setAdapter(adapter);
            titleView.setText(resultCount + " Results Found" + " " + "(" + pinCode + " " + ")");
            Log.d("tag", "size of array nsnfn " + resultCount);


            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }
    }
}

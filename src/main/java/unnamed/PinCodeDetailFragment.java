/*
 * Looks up a typed pin code off the main thread and opens a detail screen when any post office
 * matches. onCreateView inflates the layout, then onActivityCreated binds the views, creates the
 * database helper and attaches the listener, so a click needs both steps done. PinCodeSearchTask
 * shows a spinner, queries in the background, then dismisses the spinner and either starts
 * MN_ShowDetail or shows a toast. The task stores its result in the shared results field that
 * logResults reads.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrira.offlinetracker.R;
import com.evrira.offlinetracker.activity.MN_ShowDetail;

import java.util.ArrayList;

public class PinCodeDetailFragment extends Fragment {

    LinearLayout searchButton;
    EditText pinCodeInput;
    RecyclerView pinCodeList;
    PinCodeDbHelper dbHelper;
    View rootView;
    /**
     * Copied from the input once in onActivityCreated and not refreshed after later typing.
     */
    String pinCode = "";

    /**
     * Replaced by each search's list; it starts empty, so logResults logs nothing before any
     * search.
     */
    private ArrayList<PostOffice> results = new ArrayList<>();

    public PinCodeDetailFragment() { }

    public void logResults() {
        for (int i = 0; i < results.size(); i++) {
            Log.i(MediaPreferences.TAG, "list: " +results.get(i).getPostOfficeName());
        }
    }

    class SearchClickListener implements View.OnClickListener{

        final PinCodeDetailFragment outerFragment;
        SearchClickListener(PinCodeDetailFragment outerFragment){

            this.outerFragment = outerFragment;
        }

        @Override
        public void onClick(View v) {

            Log.d(MediaPreferences.TAG, "onClick: pin "+pinCodeInput.getText().toString());

            // Checks the live text, so input made only of spaces counts as non-empty and is
            // searched.
            if (!pinCodeInput.getText().toString().isEmpty()){
                // A new task is made on every click, because an AsyncTask instance can execute
                // only once.
                new PinCodeSearchTask().execute(new String[]{pinCode});
            } else {
                Toast.makeText(outerFragment.getActivity(),"Enter Pin Code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pinCodeList = rootView.findViewById(R.id.pincodeDetailList);
        pinCodeInput = rootView.findViewById(R.id.autoCompletePin);
        searchButton = rootView.findViewById(R.id.getbutton);

        pinCode =  pinCodeInput.getText().toString();
        Log.d(MediaPreferences.TAG, "onActivityCreated: "+pinCode);
        dbHelper = new PinCodeDbHelper(getActivity());
        searchButton.setOnClickListener(new SearchClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.pincodeviewdetails, container, false);
        return rootView;
    }

    public class PinCodeSearchTask extends AsyncTask {

        ProgressDialog progressDialog;
        private PinCodeSearchTask(){}

        protected ArrayList<PostOffice> doSearch(String... sParameters) {

            try {
                String typedPin = "";
                Log.d("tag", "here is the data---- 1  " +sParameters.length);
                Log.d("tag", "here is the data---- 2  " +sParameters[0].toString());
                // The pin that is searched is read from the EditText here, not from sParameters.
                typedPin = pinCodeInput.getText().toString();
                Log.d("tag", "here is the data input--- " +typedPin);
                // If this call throws, results keeps the previous search's list, and that list is
                // returned.
                results = dbHelper.searchByPinCode(typedPin);
                Log.d("tag", "arraylist size" +results.size());

            } catch (Exception e){
                Log.d("tag", "exception inside asynctask " +e);
            }
            return results;
        }

        /**
         * Runs on the main thread. For example, a pin with two matching offices logs both names
         * and opens MN_ShowDetail; zero matches shows a toast instead.
         */
        protected void onSearchFinished(ArrayList<PostOffice> results){

            super.onPostExecute(results);
            logResults();
            if (progressDialog != null){
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            if (results.size() != 0) {

                Intent intentShowPincode = new Intent(getActivity(), MN_ShowDetail.class);
                intentShowPincode.putExtra("isaddshow", "isaddshow");
                // The input is read again here, so text edited during the search is what gets
                // sent.
                intentShowPincode.putExtra("_pincode_",pinCodeInput.getText().toString());
                startActivity(intentShowPincode);

            } else {
                Toast.makeText(getActivity(),"Please Insert Proper Pin Code",Toast.LENGTH_SHORT).show();
            }

        }
        /**
         * execute receives the String array built in onClick as the Object array itself, so this
         * cast holds for that caller.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return doSearch((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            onSearchFinished((ArrayList<PostOffice>)o);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Uses getContext, so the fragment must still be attached when the task starts.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.show();
            progressDialog.setTitle("Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Loading Data..");

        }
    }

}

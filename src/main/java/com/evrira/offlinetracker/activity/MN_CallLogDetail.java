/*
 * Call-log screen that shows a RecyclerView backed by the callLogs list through CallLogAdapter,
 * under a toolbar with a back arrow. Both the arrow, through BackClickListener, and the system
 * back key end in goBack, which performs the default back action.
 */
package com.evrira.offlinetracker.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrira.offlinetracker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallLogAdapter;
import unnamed.OfficeItem;

public class MN_CallLogDetail extends AppCompatActivity {
    Context context;

    /**
     * This is the list handed to the adapter; it starts empty, so the screen shows no rows until
     * entries are added and the adapter is notified.
     */
    private List<OfficeItem> callLogs = new ArrayList<>();
    CallLogAdapter callLogAdapter;
    String searchText = "";


    private static String logTag = "MN_CallLogDetail";


    RecyclerView recyclerView;

    /**
     * Calls super.onBackPressed directly, so the overridden onBackPressed can delegate here
     * without calling itself in a loop.
     */
    private void goBack() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Lets the toolbar navigation arrow reach goBack, which is private to the activity.
     */
    class BackClickListener implements View.OnClickListener {
        final MN_CallLogDetail activity;

        BackClickListener(MN_CallLogDetail activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            activity.goBack();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.calllog_layout);

        context = this;


        Toolbar toolbar = findViewById(R.id.mtoolbaar);
        final TextView toolbar_titaltext1 = findViewById(R.id.toolbar_titaltext1);
        setSupportActionBar(toolbar);
        // Replaces the toolbar's default navigation icon with the app's back drawable; taps on it
        // go to the listener set on the next line.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new MN_CallLogDetail.BackClickListener(this));


        this.recyclerView = findViewById(R.id.recycler_view);
        this.callLogAdapter = new CallLogAdapter(this.callLogs);
        // A LinearLayoutManager gives a single vertical scrolling column of log entries.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.callLogAdapter);


    }


}

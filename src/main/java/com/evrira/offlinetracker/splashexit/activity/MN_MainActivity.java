package com.evrira.offlinetracker.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evrira.offlinetracker.MN_Catactivity;
import com.evrira.offlinetracker.R;

/**
 * Start screen: its start button opens the category screen, whose back comes here again. It
 * finishes when it opens the category screen, so back here leaves the app.
 */
public class MN_MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MN_MainActivity.this, MN_Catactivity.class).putExtra("isaddshow", "isaddshow"));
                finish();
            }
        });
    }
}

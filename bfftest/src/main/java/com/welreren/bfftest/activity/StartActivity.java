/*
 * A single screen whose only action starts the name form; it passes no extras, so the form opens
 * empty each time.
 */
package com.welreren.bfftest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.welreren.bfftest.R;

/**
 * The screen the splash opens; its start control opens the name form.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.txt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new form on top of this screen, which is not finished and so
                // stays in the back stack.
                startActivity(new Intent(StartActivity.this, StartingFormActivity.class));
            }
        });
    }
}

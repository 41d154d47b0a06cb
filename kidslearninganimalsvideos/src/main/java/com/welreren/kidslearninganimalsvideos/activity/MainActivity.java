/*
 * One screen that loads the embed address of a video into a web view.
 */
package com.welreren.kidslearninganimalsvideos.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.welreren.kidslearninganimalsvideos.R;

/**
 * Plays the YouTube video whose id came in "video_name" in the embedded player page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WebView web_view = findViewById(R.id.web_view);
        // Scripts are turned on for the player page.
        web_view.getSettings().setJavaScriptEnabled(true);
        // A missing extra is concatenated as the text null into the address.
        web_view.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_name"));
    }
}

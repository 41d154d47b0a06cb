/*
 * Shows the friendship percentage passed from QuestionActivity and offers two ways out: a restart
 * that returns to StartingFormActivity, and a share sheet advertising the app's store page.
 * onCreate copies the friendname and resultis extras into the labels. Both the restart button and
 * Back start StartingFormActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welreren.bfftest.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.welreren.bfftest.R;
import com.welreren.bfftest.other.Method;

public class ResultActivity extends AppCompatActivity {
    TextView txt_namelabl,txt_persnt,txt_try_different,txt_share_app;
    TextView txt_grithing;
    public String ownnameis="";
    public String friendnameis="";
    public String resultis="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        bind_all();
        Method.ShowInterstitialAds(ResultActivity.this);
        // Loads the custom font from the app's assets; only txt_grithing uses it.
        Typeface face1=Typeface.createFromAsset(getAssets(),"fonts/angelina.ttf");
        txt_grithing.setTypeface(face1);
        try {
            Intent intent = getIntent();
            friendnameis = intent.getStringExtra("friendname");
            resultis = intent.getStringExtra("resultis");
            txt_namelabl.setText("You and "+friendnameis+" are having");
            // resultis already holds a rounded whole number, so only the percent sign is appended.
            txt_persnt.setText(resultis+"%");
        }catch (Exception e){}
        txt_try_different.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ResultActivity.this,StartingFormActivity.class);
                // With CLEAR_TOP, if StartingFormActivity is still in the task, the quiz and
                // result screens above it are closed instead of piling up.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        txt_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareapp();
            }
        });
    }
    public void bind_all(){
        txt_namelabl=findViewById(R.id.txt_namelabl);
        txt_persnt=findViewById(R.id.txt_persnt);
        txt_try_different=findViewById(R.id.txt_try_different);
        txt_share_app=findViewById(R.id.txt_share_app);
        txt_grithing=findViewById(R.id.txt_grithing);
    }
    public void shareapp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String my_app_word = getResources().getString(R.string.app_word);
        i.putExtra(Intent.EXTRA_SUBJECT, my_app_word);
        String sAux = "Friendship test : "+my_app_word+"...\n\n";
        final String s="https://play.google.com/store/apps/details?id=";
        // The store link ends with this app's own package name, so the shared text points to
        // whichever package is installed.
        sAux = sAux +s+ getPackageName();
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        // createChooser makes the system show the app picker each time rather than using a saved
        // default.
        startActivity(Intent.createChooser(i, "choose one"));
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen; starting the form with CLEAR_TOP then drops the
        // QuestionActivity that would otherwise show beneath it.
        super.onBackPressed();
        Intent intent=new Intent(ResultActivity.this,StartingFormActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

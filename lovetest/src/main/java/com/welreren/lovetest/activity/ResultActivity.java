/*
 * Shows the love test result passed from QuestionActivity and offers two ways onward: back to
 * StartingFormActivity for a new pair of names, or sharing the app as plain text. onCreate binds
 * the views, applies a font from the app's assets to txt_grithing, and fills the name line and the
 * percentage from the friendname and resultis extras. The retry button and the Back key both
 * return to StartingFormActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welreren.lovetest.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.welreren.lovetest.R;
import com.welreren.lovetest.other.Method;

public class ResultActivity extends AppCompatActivity {
    TextView txt_namelabl, txt_persnt, txt_try_different, txt_share_app, txt_grithing;
    public String ownnameis = "";
    public String friendnameis = "";
    public String resultis = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        bind_all();
        Method.ShowInterstitialAds(ResultActivity.this);
        Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/angelina.ttf");
        txt_grithing.setTypeface(face1);

        try {
            Intent intent = getIntent();
            friendnameis = intent.getStringExtra("friendname");
            resultis = intent.getStringExtra("resultis");
            txt_namelabl.setText("You and " + friendnameis + " are having");

            // resultis already holds the rounded number, so only the percent sign is added; a
            // score of 87 shows as 87%.
            txt_persnt.setText(resultis + "%");

        } catch (Exception e) {
        }

        txt_try_different.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this,StartingFormActivity.class);
                // CLEAR_TOP finishes the activities above an existing StartingFormActivity in the
                // task, so the quiz and this screen do not stay on the back stack.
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
            txt_namelabl = findViewById(R.id.txt_namelabl);
            txt_persnt = findViewById(R.id.txt_persnt);
            txt_try_different = findViewById(R.id.txt_try_different);
            txt_share_app = findViewById(R.id.txt_share_app);
            txt_grithing= findViewById(R.id.txt_grithing);
        }


    public void shareapp()
    {

        // The share text is plain text offered through a chooser, so the user picks the app that
        // sends it.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String my_app_word = getResources().getString(R.string.app_word);
        i.putExtra(Intent.EXTRA_SUBJECT, my_app_word);
        String sAux = "Love test : "+my_app_word+"...\n\n";
        // The store address is built from this app's own package name.
        String s = "https://play.google.com/store/apps/details?id=" + getPackageName();
        sAux = sAux+s ;
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(i, "choose one"));

    }
    @Override
    public void onBackPressed() {
        // super finishes this screen first, and the form is then started with the same CLEAR_TOP
        // rule as the retry button.
        super.onBackPressed();


        Intent intent = new Intent(ResultActivity.this,StartingFormActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}

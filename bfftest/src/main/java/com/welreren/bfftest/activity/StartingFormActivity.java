/*
 * Collects the user's and the friend's names and starts QuestionActivity with them as the ownname
 * and friendname extras. The user's name is checked before the friend's, so only one warning toast
 * shows per tap, and the quiz starts only when both fields are non-empty.
 */
package com.welreren.bfftest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welreren.bfftest.R;
import com.welreren.bfftest.other.Method;

public class StartingFormActivity extends AppCompatActivity {
    TextView txt_start;
    EditText edt_yourfriendname;
    EditText edt_yourname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_form);
        bind_all();
        Method.ShowInterstitialAds(StartingFormActivity.this);
        txt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String friendname=edt_yourfriendname.getText().toString();
                String yourname=edt_yourname.getText().toString();
                // TextUtils.isEmpty checks only for null or zero length, so a name made of spaces
                // passes.
                if (TextUtils.isEmpty(yourname)) {
                    Toast.makeText(StartingFormActivity.this,"Please Enter Your Name..!!",Toast.LENGTH_SHORT).show();
                }else{
                    if (TextUtils.isEmpty(friendname)) {
                        Toast.makeText(StartingFormActivity.this,"Please Enter Your Frind Name..!!",Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(StartingFormActivity.this,QuestionActivity.class);
                        intent.putExtra("ownname",yourname);
                        intent.putExtra("friendname",friendname);
                        // This activity stays in the back stack, which lets ResultActivity return
                        // to it with CLEAR_TOP.
                        startActivity(intent);
                    }}
            }
        });
    }
    public void bind_all(){
        txt_start=findViewById(R.id.txt_start);
        edt_yourfriendname=findViewById(R.id.edt_yourfriendname);
        edt_yourname=findViewById(R.id.edt_yourname);
    }
}

/*
 * Runs a ten-question quiz about the friend whose name arrives from StartingFormActivity, then
 * hands a score to ResultActivity. onCreate binds the views, reads the ownname and friendname
 * extras, builds the question and answer lists with list_question and shows the first question.
 * list_question needs friendnameis to be set already, because it puts that name into each
 * question. Each tap on one of the three answer views advances current_index and adds that
 * answer's points, then either shows the next question or, after the tenth tap, starts
 * ResultActivity with the percentage. A static counter shared by every instance paces interstitial
 * ads across taps.
 */
package com.welreren.lovetest.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.welreren.lovetest.R;
import com.welreren.lovetest.other.Image;
import com.welreren.lovetest.other.Method;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_show_question_counter,txt_question,txt_answer_one,txt_answer_two,txt_answer_three;
    public String ownnameis = "";
    /**
     * Static, so the ad pacing carries over from one quiz run to the next instead of restarting at
     * zero.
     */
    public static int interstitialadcounter = 0;
    public String friendnameis = "";
    public ArrayList<String> question_list = new ArrayList<String>();
    public ArrayList<Image> answer_list = new ArrayList<Image>();
    /**
     * Index of the question on screen; it runs from 0 to 9, and 10 means all ten have been
     * answered.
     */
    public int current_index = 0;
    /**
     * Sum of per-answer points; ten answers worth 75 to 99 points each keep it between 750 and
     * 990.
     */
    public Integer points = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        bind_all();
        Method.ShowInterstitialAds(QuestionActivity.this);

        txt_answer_one.setOnClickListener(this);
        txt_answer_two.setOnClickListener(this);
        txt_answer_three.setOnClickListener(this);

        // The extras are read before list_question runs, because that method replaces tmpname in
        // each question with friendnameis.
        try{
            Intent intent = getIntent();
            ownnameis = intent.getStringExtra("ownname");
            friendnameis = intent.getStringExtra("friendname");
        }catch (Exception e){}

        list_question();
        set_question(current_index);
    }
    public void bind_all(){
        txt_show_question_counter = findViewById(R.id.txt_show_question_counter);
        txt_question = findViewById(R.id.txt_question);
        txt_answer_one = findViewById(R.id.txt_answer_one);
        txt_answer_two = findViewById(R.id.txt_answer_two);
        txt_answer_three = findViewById(R.id.txt_answer_three);

    }
    public void list_question(){
        try {
            // The two resource arrays are paired by index: entry n of answer_list holds the three
            // answers for entry n of question_list.
            TypedArray question_list_TypedArray = getResources().obtainTypedArray(R.array.question_list);
            TypedArray answer_list_TypedArray = getResources().obtainTypedArray(R.array.answer_list);
            Integer question_list_size = question_list_TypedArray.length();

            // The indices 0..size-1 are shuffled, and list.indexOf(i) gives the slot where i
            // landed. That slot indexes both arrays, so one random index picks a question together
            // with its answers; for a shuffled list [2, 0, 1], i = 0 reads entry 1.
            List<Integer> list = new ArrayList<Integer>();
            for(int i=0; i<question_list_size; i++) {
                list.add(Integer.valueOf(i));
            }
            Collections.shuffle(list);
            // Ten questions are taken, so both arrays are expected to hold at least ten entries.
            for(int i=0; i<10; i++) {
                String setq = question_list_TypedArray.getString(list.indexOf(i));
                String setrq = setq.replace("tmpname", friendnameis);
                question_list.add(setrq);

                String allans = answer_list_TypedArray.getString(list.indexOf(i));
                Image image = new Image();

                // Each answer entry holds three answers separated by the ß character. An entry
                // with fewer than three parts throws, and the catch below prints the stack trace,
                // leaving the lists filled only up to that point.
                String[] separated = allans.split("\u00df");
                image.setAnswer1(separated[0]);
                image.setAnswer2(separated[1]);
                image.setAnswer3(separated[2]);
                answer_list.add(image);

            }
            // The TypedArrays are recycled only when the loop finishes without an exception.
            question_list_TypedArray.recycle();
            answer_list_TypedArray.recycle();
        }catch (Exception E){
            E.printStackTrace();
        }
    }
    public void  set_question(int Qindex){
        try{
            // An index beyond the lists throws and is caught, so the views keep their previous
            // text.
            txt_question.setText(question_list.get(Qindex));
            String Ans1 = answer_list.get(Qindex).getAnswer1();
            String Ans2 = answer_list.get(Qindex).getAnswer2();
            String Ans3 = answer_list.get(Qindex).getAnswer3();
            txt_answer_one.setText(Ans1);
            txt_answer_two.setText(Ans2);
            txt_answer_three.setText(Ans3);
        }catch (Exception E){
            E.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // After the tenth answer the result is open, and further taps count nothing.
        if (current_index > 9) return;
        // All three cases run the same steps and differ only in points: the first answer view adds
        // 99, the second 85 and the third 75.
        switch (v.getId()){
            case R.id.txt_answer_one:
                // Incrementing first makes current_index the count of answered questions, so the
                // tenth tap raises it to 10.
                current_index ++;
                points = points+99;
                if (current_index > 9 ){
                    // Points are divided by 1000 and scaled to 100, which gives points / 10
                    // rounded. Ten first answers give 990, so 99; five first and five third
                    // answers give 5×99 + 5×75 = 870, so 87.
                    float percentage = (points / 1000f) * 100;
                    int percent = Math.round(percentage);

                    // The score travels as a string in resultis, which ResultActivity shows
                    // followed by a percent sign.
                    Intent intent = new Intent(QuestionActivity.this,ResultActivity.class);
                    intent.putExtra("friendname",friendnameis);
                    intent.putExtra("resultis",""+percent);
                    startActivity(intent);
                }else{
                    // On successive taps the counter goes 0 → 1 → 2, and on the third tap it
                    // resets to 0 and shows an ad, so an ad appears on every third tap that moves
                    // to another question.
                    if (interstitialadcounter == 2) {
                        interstitialadcounter = 0;
                        Method.ShowInterstitialAds(QuestionActivity.this);
                    }else {
                        interstitialadcounter++;
                    }
                    set_question(current_index);
                    // The counter label is one-based: after the first answer current_index is 1
                    // and the label reads 2/10.
                    txt_show_question_counter.setText(current_index + 1 + "/10");
                }
                break;
            // Same flow as the first answer, worth 75 points.
            case R.id.txt_answer_three:
                current_index ++;
                points = points+75;
                if (current_index > 9 ){
                    float percentage = (points / 1000f) * 100;
                    int percent = Math.round(percentage);

                    Intent intent = new Intent(QuestionActivity.this,ResultActivity.class);
                    intent.putExtra("friendname",friendnameis);
                    intent.putExtra("resultis",""+percent);
                    startActivity(intent);
                }else{
                    if (interstitialadcounter == 2) {
                        interstitialadcounter = 0;
                        Method.ShowInterstitialAds(QuestionActivity.this);
                    }else {
                        interstitialadcounter++;
                    }
                    set_question(current_index);
                    txt_show_question_counter.setText(current_index + 1 + "/10");
                }
                break;

            // Same flow as the first answer, worth 85 points.
            case R.id.txt_answer_two:
                current_index ++;
                points = points+85;
                if (current_index > 9 ){
                    float percentage = (points / 1000f) * 100;
                    int percent = Math.round(percentage);

                    Intent intent = new Intent(QuestionActivity.this,ResultActivity.class);
                    intent.putExtra("friendname",friendnameis);
                    intent.putExtra("resultis",""+percent);
                    startActivity(intent);
                }else{
                    if (interstitialadcounter == 2) {
                        interstitialadcounter = 0;
                        Method.ShowInterstitialAds(QuestionActivity.this);
                    }else {
                        interstitialadcounter++;
                    }
                    set_question(current_index);
                    txt_show_question_counter.setText(current_index + 1 + "/10");
                }
                break;
        }
    }
}

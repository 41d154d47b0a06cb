/*
 * Runs a ten-question quiz about a friend and turns the chosen answers into a percentage score.
 * onCreate reads the two names from the launching Intent, list_question draws ten random
 * question/answer pairs from string-array resources, and set_question shows one pair by index.
 * onClick advances current_index, adds a fixed number of points for the tapped answer button and,
 * after the tenth tap, passes the friend name and the rounded percentage to ResultActivity. The
 * instance fields current_index, points and the two lists are the shared state, and list_question
 * must fill the lists before set_question reads them.
 */
package com.welreren.bfftest.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.welreren.bfftest.R;
import com.welreren.bfftest.other.Image;
import com.welreren.bfftest.other.Method;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_answer_one,txt_answer_three,txt_answer_two;
    TextView txt_question,txt_show_question_counter;
    /**
     * Static, so it keeps counting across quiz runs within one process; it cycles 0, 1, 2, and
     * every third tap that moves on to a new question shows an interstitial and resets it.
     */
    public static int interstitialadcounter=0;
    public String ownnameis="";
    public String friendnameis="";
    public ArrayList<String> question_list=new ArrayList<>();
    public ArrayList<Image> answer_list=new ArrayList<>();
    /**
     * Index into question_list and answer_list of the question on screen; it runs 0 to 9 while
     * questions show and reaches 10 when the result opens.
     */
    public int current_index=0;
    /**
     * Sum of the per-answer weights, 99, 85 or 75 per tap, so ten taps total between 750 and 990.
     */
    public Integer points=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        bind_all();
        Method.ShowInterstitialAds(QuestionActivity.this);
        txt_answer_one.setOnClickListener(this);
        txt_answer_two.setOnClickListener(this);
        txt_answer_three.setOnClickListener(this);
        // The names must be read before list_question, since it substitutes friendnameis into each
        // question text.
        try {
            Intent intent = getIntent();
            ownnameis = intent.getStringExtra("ownname");
            friendnameis = intent.getStringExtra("friendname");
        }catch (Exception e){}
        list_question();
        set_question(current_index);
    }
    public void bind_all(){
        txt_show_question_counter=findViewById(R.id.txt_show_question_counter);
        txt_question=findViewById(R.id.txt_question);
        txt_answer_one=findViewById(R.id.txt_answer_one);
        txt_answer_two=findViewById(R.id.txt_answer_two);
        txt_answer_three=findViewById(R.id.txt_answer_three);
    }
    public void list_question(){
        try{
            TypedArray question_list_TypedArray=getResources().obtainTypedArray(R.array.question_list);
            TypedArray answer_list_TypedArray=getResources().obtainTypedArray(R.array.answer_list);
            Integer question_list_size=question_list_TypedArray.length();
            List<Integer> list = new ArrayList<Integer>();
            // Shuffling the indices 0..n-1 gives a random order; list.indexOf(i) below then yields
            // ten distinct positions, so no question repeats within a run.
            for(int i=0;i<question_list_size.intValue();i++)list.add(Integer.valueOf(i));
            Collections.shuffle(list);

            for(int i=0;i<10;i++){
                // The same index reads both arrays, so question and answer entries must be listed
                // in matching order in the resources.
                String setq=question_list_TypedArray.getString(list.indexOf( i));
                String setrq=setq.replace("tmpname",friendnameis);
                question_list.add(setrq);
                String allans=answer_list_TypedArray.getString(list.indexOf( i));
                Image image=new Image();
                // Each answer entry holds three choices joined by "ß"; an entry with fewer parts
                // throws here, and the catch stops filling both lists at that point.
                String[] separated = allans.split("ß");
                image.setAnswer1(separated[0]);
                image.setAnswer2(separated[1]);
                image.setAnswer3(separated[2]);
                answer_list.add(image);
            }
            // Both TypedArrays are recycled once reading is done, as the resource API requires;
            // these calls are skipped if the loop threw.
            question_list_TypedArray.recycle();
            answer_list_TypedArray.recycle();

        }
        catch (Exception E){E.printStackTrace();}
    }
    /**
     * An index past the filled lists throws before any text is set, and the catch only logs it, so
     * the previous question stays on screen.
     */
    public void set_question(int Qindex){
        try {
            txt_question.setText(question_list.get(Qindex));
            String Ans1=answer_list.get(Qindex).getAnswer1();
            String Ans2=answer_list.get(Qindex).getAnswer2();
            String Ans3=answer_list.get(Qindex).getAnswer3();
            txt_answer_one.setText(Ans1);
            txt_answer_two.setText(Ans2);
            txt_answer_three.setText(Ans3);
        }catch(Exception E){E.printStackTrace();}
    }


    @Override
    public void onClick(View v) {
        // After the tenth answer the result is open, and further taps count nothing.
        if(current_index>9)return;
        // Each case repeats one pattern with a different weight: step the index, add points, then
        // either open the result or show the next question.
        switch (v.getId()){
            case R.id.txt_answer_one:
                current_index++;
                points=points+99;
                if(current_index>9){
                    // Ten taps of 99 give 990, so 990/1000*100 = 99%; five 99s and five 75s give
                    // 870, shown as 87%. The float division keeps the fraction that integer
                    // division would drop.
                    float percentage=(points.intValue()/1000.000f)*100;
                    int percent=Math.round(percentage);
                    Intent intent=new Intent(QuestionActivity.this,ResultActivity.class);
                    intent.putExtra("friendname",friendnameis);
                    // ResultActivity reads these extras under the same keys; the percent is sent
                    // as a String.
                    intent.putExtra("resultis",""+percent);
                    startActivity(intent);
                }else{
                    // Trace from 0: the first two taps raise the counter to 1 and 2, and the third
                    // sees 2, resets it and shows an ad.
                    if (interstitialadcounter == 2) {
                        interstitialadcounter = 0;
                        Method.ShowInterstitialAds(QuestionActivity.this);
                    }else{
                        interstitialadcounter++;
                    }
                    set_question(current_index);
                    // Shown 1-based: after the first answer current_index is 1 and the label reads
                    // 2/10.
                    txt_show_question_counter.setText(""+(current_index+1)+"/10");
                }
                break;
            case R.id.txt_answer_two:
                current_index++;
                points=points+85;
                if(current_index>9){
                    float percentage=(points.intValue()/1000.000f)*100;
                    int percent=Math.round(percentage);
                    Intent intent=new Intent(QuestionActivity.this,ResultActivity.class);
                    intent.putExtra("friendname",friendnameis);
                    intent.putExtra("resultis",""+percent);
                    startActivity(intent);
                }else{
                    if (interstitialadcounter == 2) {
                        interstitialadcounter = 0;
                        Method.ShowInterstitialAds(QuestionActivity.this);
                    }else{
                        interstitialadcounter++;
                    }
                    set_question(current_index);
                    txt_show_question_counter.setText(""+(current_index+1)+"/10");
                }
                break;
            case R.id.txt_answer_three:
                current_index++;
                points=points+75;
                if(current_index>9){
                    float percentage=(points.intValue()/1000.000f)*100;
                    int percent=Math.round(percentage);
                    Intent intent=new Intent(QuestionActivity.this,ResultActivity.class);
                    intent.putExtra("friendname",friendnameis);
                    intent.putExtra("resultis",""+percent);
                    startActivity(intent);
                }else{
                    if (interstitialadcounter == 2) {
                        interstitialadcounter = 0;
                        Method.ShowInterstitialAds(QuestionActivity.this);
                    }else{
                        interstitialadcounter++;
                    }
                    set_question(current_index);
                    txt_show_question_counter.setText(""+(current_index+1)+"/10");
                }
                break;
        }
    }
}

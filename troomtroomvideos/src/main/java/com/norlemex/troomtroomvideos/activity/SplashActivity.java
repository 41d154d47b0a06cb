/*
 * Shows the splash layout, sends one Volley request for a JSON list of ad id entries, and after
 * two seconds opens StartActivity and finishes, whether or not the response has arrived. When the
 * response comes, get_my_data keeps the entries whose package_name equals this app's package. It
 * copies the first kept entry's application, banner and interstitial ids into static fields that
 * other classes can read, initializes MobileAds with the application id, and then calls
 * Method.SendRequestInterstitialAds. On a failed request only the queue is stopped, so none of
 * that runs.
 */
package com.norlemex.troomtroomvideos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.norlemex.troomtroomvideos.R;
import com.norlemex.troomtroomvideos.other.Image;
import com.norlemex.troomtroomvideos.other.Method;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public static int activeclose = 0;
    public static int switchorjump = 0;
    public static String PACKAGE_NAME;

    private static String url = "http://androidapp.example/public/api/alladidsfourimage";

    public static ArrayList<Image> adids_list = new ArrayList<>();
    RequestQueue queue;
    /**
     * Static 0/1 flag that survives across instances in the process; once it is set, later splash
     * runs keep the ids chosen first and skip MobileAds.initialize.
     */
    public static int MobileAdsinitialize = 0;
    public static String var_application_id = "";
    public static String var_banner_id = "";
    public static String var_inser_id = "";

    public static int missionstart = 0;
    public static int leftrightad = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PACKAGE_NAME = getApplicationContext().getPackageName();

        // A new list on each creation, so matching entries from an earlier splash in the same
        // process are not added twice.
        adids_list = new ArrayList<>();
        queue = Volley.newRequestQueue(getApplicationContext());

        JsonObjectRequest js = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The queue served its one request.
                queue.stop();
                get_my_data(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
            }
        });
        queue.add(js);


        // The timer runs on the thread that created the handler, here the main thread, and it does
        // not wait for the ad request.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over, unless Back closed the splash
                if (isFinishing()) return;
                Intent i = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(i);
                finish();

            }
        }, 2000);
    }


    public void get_my_data(JSONObject j) {

        // A missing key or wrong type in any entry ends the loop there; entries already kept stay
        // in the list, and the initialization below still runs with them.
        try {
            // Getting JSON Array node
            JSONArray keyadids = j.getJSONArray("keyadids");

            // looping through all entries
            for (int i = 0; i < keyadids.length(); i++) {
                JSONObject c = keyadids.getJSONObject(i);

                String id = c.getString("id");
                String application_id = c.getString("application_id");
                String banner_id = c.getString("banner_id");
                String inser_id = c.getString("inser_id");
                String package_name = c.getString("package_name");

                Image image = new Image();

                if (package_name.equals(PACKAGE_NAME)) {

                    // The ad ids are carried in Image's generic fields: name holds the application
                    // id, path the banner id, category the interstitial id, and link the package
                    // name.
                    image.setId(id);
                    image.setName(application_id);
                    image.setPath(banner_id);
                    image.setCategory(inser_id);
                    image.setLink(package_name);
                    adids_list.add(image);
                }
            }
        } catch (JSONException e) {
        }


        if (adids_list.size() >= 1) {

            for (int i = 0; i < adids_list.size(); i++) {
                // With the flag still 0, the first kept entry wins: for kept entries A and B, A's
                // ids are stored and B is skipped.
                if (MobileAdsinitialize == 0) {
                    MobileAdsinitialize = 1;
                    var_application_id = adids_list.get(i).getName();
                    var_banner_id = adids_list.get(i).getPath();
                    var_inser_id = adids_list.get(i).getCategory();

                    Log.v("SplashActivityids", var_inser_id);
                    MobileAds.initialize(SplashActivity.this, var_application_id);
                }

            }

        }
        Method.SendRequestInterstitialAds(SplashActivity.this);

    }

}

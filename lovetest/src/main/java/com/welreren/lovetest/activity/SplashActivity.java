/*
 * Shows a splash screen for two seconds while fetching a JSON list of ad unit ids over the network
 * with Volley, then opens StartActivity. The response goes to get_my_data, which keeps the entries
 * whose package_name matches this app. It copies the first match into the static
 * var_application_id, var_banner_id and var_inser_id fields, initializes the Mobile Ads SDK with
 * it, and then calls Method.SendRequestInterstitialAds. The timer and the request run
 * independently, so the ids may arrive after StartActivity has opened.
 */
package com.welreren.lovetest.activity;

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
import com.welreren.lovetest.R;
import com.welreren.lovetest.other.Image;
import com.welreren.lovetest.other.Method;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private static String url = "http://adids.example/public/api/alladidsfourimage";
    /**
     * Static, so it would otherwise keep entries from an earlier launch in the same process;
     * onCreate replaces it with an empty list before each fetch.
     */
    public static ArrayList<Image> adids_list = new ArrayList<Image>();
    public static int activeclose = 0;
    public static int switchorjump = 0;


    public static String PACKAGE_NAME;


    //For Admob

    public static int MobileAdsinitialize = 0;

    /**
     * Filled from the first matching entry in get_my_data; they keep their prior values if the
     * fetch fails or nothing matches.
     */
    public static String var_application_id = "";
    public static String var_banner_id = "";
    public static String var_inser_id = "";

    public static int missionstart = 0;
    public static int leftrightad = 0;

RequestQueue queue;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // The package name is stored before the request is queued, because get_my_data compares
        // each entry's package_name with it.
        PACKAGE_NAME = getApplicationContext().getPackageName();
        adids_list = new ArrayList<>();

        queue = Volley.newRequestQueue(getApplicationContext());
        // With a null body Volley sends a GET. The success listener parses the reply, while the
        // error listener only stops the queue, so a failed fetch leads to no ad request.
        JsonObjectRequest js = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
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

        /*
         * Showing splash screen with a timer.
         */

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

        try {
            JSONArray keyadids = j.getJSONArray("keyadids");
            // A missing key throws JSONException, which ends the loop early; entries added before
            // it stay in the list.
            for (int i = 0; i < keyadids.length(); i++) {
                JSONObject c = keyadids.getJSONObject(i);
                String id = c.getString("id");
                String application_id = c.getString("application_id");
                String banner_id = c.getString("banner_id");
                String inser_id = c.getString("inser_id");
                String package_name = c.getString("package_name");

                // Image is used as a record here: name holds the application id, path the banner
                // id, category the interstitial id and link the package name.
                Image image = new Image();
                if (package_name.equals(PACKAGE_NAME)) {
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
                // MobileAdsinitialize is static and is set on the first pass, so only the first
                // matching entry is used, and later launches in the same process skip
                // initialization.
                if (MobileAdsinitialize == 0) {
                    MobileAdsinitialize = 1;
                    var_application_id = adids_list.get(i).getName();
                    var_banner_id = adids_list.get(i).getPath();
                    var_inser_id = adids_list.get(i).getCategory();
                    Log.v("SplashActivityids",var_inser_id);

                    MobileAds.initialize(SplashActivity.this, var_application_id);
                }
            }
        }
        // Runs whether or not the JSON parsed or any entry matched.
        Method.SendRequestInterstitialAds(SplashActivity.this);
    }
}

/*
 * Shows a splash screen for two seconds while fetching ad unit ids from a web API, then moves on
 * to StartActivity. The Volley response handler passes the JSON to get_my_data, which keeps only
 * entries whose package_name matches this app. It stores the first match's ids in static fields
 * and initializes MobileAds with its application id, then requests an interstitial through Method.
 * The navigation timer runs independently of the request, so the next screen may open before the
 * ids arrive or after the request fails.
 */
package com.welreren.bfftest.activity;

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
import com.welreren.bfftest.R;
import com.welreren.bfftest.other.Image;
import com.welreren.bfftest.other.Method;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate before the request is queued, so it is ready when get_my_data compares
     * package names.
     */
    public static String PACKAGE_NAME;
    public static int activeclose = 0;
    private static String url = "http://adids.example/public/api/alladidsfourimage";
    public static ArrayList<Image> adids_list = new ArrayList<>();
    /**
     * Static flag, 0 until MobileAds is initialized; once it is 1 it stays so for the life of the
     * process, so a later splash does not initialize again.
     */
    public static int MobileAdsinitialize = 0;
    public static String var_application_id = "";
    public static String var_banner_id = "";
    public  static String var_inser_id = "";
    public static int switchorjump=0;
    public static int missionstart=0;
    public static int leftrightad=0;
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PACKAGE_NAME = getApplicationContext().getPackageName();
        // Cleared on each onCreate so matches from an earlier launch in the same process are not
        // kept.
        adids_list = new ArrayList<>();
        queue = Volley.newRequestQueue(getApplicationContext());
        JsonObjectRequest js = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The queue served its one request.
                        queue.stop();
                        get_my_data(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {queue.stop();}
                });
        queue.add(js);

        // The two-second delay is fixed and does not wait for the network response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash that Back closed opens nothing.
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
            for (int i = 0; i < keyadids.length(); i++) {
                JSONObject c = keyadids.getJSONObject(i);
                String id = c.getString("id");
                String application_id = c.getString("application_id");
                String banner_id = c.getString("banner_id");
                String inser_id = c.getString("inser_id");
                final String package_name = c.getString("package_name");
                Image image = new Image();
                // Entries for other packages are skipped; only rows whose package_name equals this
                // app's are collected.
                if(package_name.equals(PACKAGE_NAME)) {
                    image.setId(id);
                    image.setName(application_id);
                    image.setPath(banner_id);
                    image.setCategory(inser_id);
                    image.setLink(package_name);
                    adids_list.add(image);
                }
            }
        } catch (final JSONException e) {}
        if(SplashActivity.adids_list.size()>=1){
            for(int i=0;i<SplashActivity.adids_list.size();i++) {
                // Because the flag is set inside this branch, only the first matching row is
                // applied even when several match.
                if (SplashActivity.MobileAdsinitialize == 0) {
                    SplashActivity.MobileAdsinitialize = 1;
                    SplashActivity.var_application_id=SplashActivity.adids_list.get(i).getName();
                    SplashActivity.var_banner_id = SplashActivity.adids_list.get(i).getPath();
                    SplashActivity.var_inser_id=SplashActivity.adids_list.get(i).getCategory();
                    Log.v("SplashActivityids",SplashActivity.var_inser_id);
                    MobileAds.initialize(this, SplashActivity.var_application_id);
                }
            }
        }
        // Runs whether or not any matching ids were found.
        Method.SendRequestInterstitialAds(this);
    }
}

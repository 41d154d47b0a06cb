/*
 * Keeps one interstitial in a static field: a load replaces it, and a show uses it once and then
 * loads the next, so screens only need to call the show method.
 */
package com.welreren.bfftest.other;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welreren.bfftest.activity.SplashActivity;

/**
 * The interstitial ad shared by all screens.
 */
public class Method {
    /**
     * Null until the first load; every screen reads and replaces this same instance.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Loads an interstitial for the ad unit id the splash fetched.
     */
    public static void SendRequestInterstitialAds(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The unit id is read when the load starts, so the splash must have set it before this is
        // called.
        interstitialAd.setAdUnitId(SplashActivity.var_inser_id);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial if one has loaded, then asks for the next.
     */
    public static void ShowInterstitialAds(Context context) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            SendRequestInterstitialAds(context);
        }
    }
}

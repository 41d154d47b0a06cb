package com.norlemex.troomtroomvideos.other;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norlemex.troomtroomvideos.activity.SplashActivity;

/**
 * The interstitial ad the splash requests.
 */
public class Method {
    public static InterstitialAd interstitialAd;

    /**
     * Loads an interstitial for the ad unit id the splash fetched.
     */
    public static void SendRequestInterstitialAds(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(SplashActivity.var_inser_id);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK, which no registry serves: starting it does nothing.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}

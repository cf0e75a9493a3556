// Stand-in for the Google Mobile Ads SDK: no ad network is reached and no ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}

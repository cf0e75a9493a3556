/*
 * Reports whether the device has an active, connected network by asking the system
 * ConnectivityManager of the wrapped context. getInstance builds a new wrapper on every call, so
 * no answer or context is kept between callers.
 */
package com.fast.p.easycash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network now. Each call answers for the context it is
 * given.
 */
public class Internet {
    private final Context context;

    private Internet(Context context) {
        this.context = context;
    }

    public static Internet getInstance(Context context) {
        return new Internet(context);
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as offline.
        return network != null && network.isConnected();
    }
}

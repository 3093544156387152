/*
 * Stand-in for the GCloud SDK's native library loader (game services, not rebuilt here). There are
 * no native libraries on this machine, so it only logs each name under the tag "GCloud".
 */
package com.tencent.gcloud.plugin;

import android.util.Log;

public class PluginUtils {
    public static void loadLibrary(String libName) {
        Log.i(GCloudAppLifecycle.TAG, "loadLibrary " + libName);
    }
}

/*
 * Stand-in for the GCloud SDK's lifecycle relay (game services, not rebuilt here). Observers are
 * looked up by class name; each name and every lifecycle event it receives is logged under the tag
 * "GCloud".
 */
package com.tencent.gcloud.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps one shared instance whose observer list grows by class name. Each lifecycle method only
 * writes a log line, and none of them reads that list.
 */
public class GCloudAppLifecycle {
    static final String TAG = "GCloud";
    public static final GCloudAppLifecycle Instance = new GCloudAppLifecycle();

    private final List<Class<?>> observers = new ArrayList<>();

    public void addObserverByName(String className) {
        try {
            observers.add(Class.forName(className));
            Log.i(TAG, "observer added " + className);
        } catch (ClassNotFoundException e) {
            Log.i(TAG, "observer not found " + className);
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "onCreate " + activity.getClass().getName());
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }
}

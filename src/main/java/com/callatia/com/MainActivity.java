/*
 * Base Unity activity that loads native plugins when the class loads and relays each lifecycle
 * event to GCloudAppLifecycle after Unity's own handling. The super...Wrapper methods reach
 * UnityPlayerActivity directly, skipping that relay.
 */
package com.callatia.com;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.gcloud.plugin.GCloudAppLifecycle;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends UnityPlayerActivity {

    private final int PermissionRequestCode = 100;
    static {
        // Runs once per class load, before any activity instance exists; a failure is printed and
        // loading moves on to the next name.
        loadPluginByReflection("TDataMaster");
        loadPluginByReflection("gcloud");
        loadPluginByReflection("GVoice");
    }

    private void GCloudSDKRequestDynamicPermissions()
    {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.MODIFY_AUDIO_SETTINGS");
        permissions.add("android.permission.RECORD_AUDIO");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        RequestPermission(this, permissions, PermissionRequestCode);
    }

    // 只请求尚未授予的权限
    private void RequestPermission(Activity activity, List<String> permissions, int requestCode)
    {
        // A null activity or list does nothing. Null entries and already granted permissions are
        // dropped, and if nothing remains no request is made, so no result callback follows.
        if (activity != null && permissions != null) {
            List<String> needRequest = new ArrayList<>();
            for (int i = 0; i < permissions.size(); i++) {
                String permission = permissions.get(i);
                if (permission != null && ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequest.add(permission);
                }
            }
            if (needRequest.size() > 0) {
                ActivityCompat.requestPermissions(activity, needRequest.toArray(new String[needRequest.size()]), requestCode);
            }
        }
    }

    public static void loadPluginByReflection(String libName)
    {
        try  {
            // Tries PluginUtils.loadLibrary through reflection, so this compiles without that
            // class. If the lookup or call throws an Exception, it falls back to
            // System.loadLibrary with the same name.
            Class<?> pluginUtils = Class.forName("com.tencent.gcloud.plugin.PluginUtils");
            Method method =  pluginUtils.getDeclaredMethod("loadLibrary", String.class);
            method.invoke(pluginUtils,libName);
        } catch (Exception e) {
            e.printStackTrace();
            try  {
                System.loadLibrary(libName);
            } catch (Exception | UnsatisfiedLinkError e1) {
                e1.printStackTrace();
            }
        }
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered by class name before onCreate is forwarded, so they receive the
        // create event and every later one.
        GCloudAppLifecycle.Instance.addObserverByName("com.tencent.gcloud.GCloudAppLifecycleListener");
        GCloudAppLifecycle.Instance.addObserverByName("com.tdatamaster.tdm.gcloud.lifecycle.PluginReportLifecycle");
        GCloudAppLifecycle.Instance.onCreate(MainActivity.this, savedInstanceState);
        GCloudSDKRequestDynamicPermissions();
    }
    @Override
    public void onStart() {
        super.onStart();
        GCloudAppLifecycle.Instance.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
        GCloudAppLifecycle.Instance.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        GCloudAppLifecycle.Instance.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        GCloudAppLifecycle.Instance.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        GCloudAppLifecycle.Instance.onDestroy();
    }
    @Override
    public void onRestart() {
        super.onRestart();
        GCloudAppLifecycle.Instance.onRestart();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GCloudAppLifecycle.Instance.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only for code 10001, the permission names are joined with commas and sent as message 2;
        // ["a","b"] gives "2#a,b" and an empty array gives "2#". Grant results are not sent, and
        // GCloudAppLifecycle is notified for every code.
        if (requestCode == 10001) {
            int count = permissions.length;
            String names = "";
            int j = 0;
            while (j < count) {
                names = names + permissions[j];
                if (j < count-1) {
                    names = names + ",";
                }
                j++;
            }
            UnityPlayer.UnitySendMessage("MainStart", "BridgeReceive", "2#" + names);
        }
        GCloudAppLifecycle.Instance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GCloudAppLifecycle.Instance.onNewIntent(intent);
    }

    /**
     * super here is UnityPlayerActivity, so these wrappers run Unity's handling alone. They skip
     * the GCloudAppLifecycle calls above and any subclass forwarding to XXXSDK.
     */
    protected void superOnCreateWrapper(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void superonDestroyWrapper() {
        super.onDestroy();
    }

    public void superonNewIntentWrapper(Intent intent) {
        super.onNewIntent(intent);
    }

    public void superonPauseWrapper() {
        super.onPause();
    }

    public void superonRestartWrapper() {
        super.onRestart();
    }

    public void superonResumeWrapper() {
        super.onResume();
    }

    public void superonStartWrapper() {
        super.onStart();
    }

    public void superonStopWrapper() {
        super.onStop();
    }
}

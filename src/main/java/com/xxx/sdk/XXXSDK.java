/*
 * The platform SDK's core: holds the settings read at init, the activity, the signed-in UToken and
 * the kept real-name state, and hands each plugin result to the game's listeners on the main thread.
 */
package com.xxx.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenlalix.utility.ThreadPoolHelper;
import com.xxx.sdk.platform.XXXExitListener;
import com.xxx.sdk.platform.XXXInitListener;
import com.xxx.sdk.verify.UToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import log.LogUtil;
import manager.ExitPluginManager;
import manager.ExtraDataPluginManager;
import manager.PayManager;
import manager.ReportPluginManager;
import manager.StatisticsPluginManager;
import manager.UserManager;
import order.PayRequests;

public class XXXSDK {
    private static final String TAG = "XXXSDK";
    /**
     * Read from the app's assets as UTF-8 properties on each init; the getters below return null
     * for any key the file lacks.
     */
    private static final String SETTINGS_FILE = "xxx_sdk_config.properties";

    private static XXXSDK instance;
    private Properties settings = new Properties();
    private Activity context;
    private XXXInitListener listener;
    private XXXExitListener exitListener;
    /**
     * Volatile because onLoginResult writes it on a pool thread while the game and plugins read it
     * from other threads; null until a verified sign-in, and null again after logout.
     */
    private volatile UToken uToken;
    /**
     * JSON text of the platform's latest real-name data, stored by onRealNameResult;
     * DefaultUserPlugin parses it to tell whether the signed-in account is already registered.
     */
    private String realNameInfo;

    public static XXXSDK getInstance() {
        if (instance == null) {
            instance = new XXXSDK();
        }
        return instance;
    }

    private XXXSDK() {}

    /**
     * Settings must load and contain an app_id before any manager starts, since PluginFactory
     * looks plugin classes up through getPluginClass. Each failure reports 2 and returns early,
     * leaving no plugin created. The listener is called on every path, failures included, so it
     * must not be null.
     */
    public void init(Activity activity, XXXInitListener initListener) {
        context = activity;
        listener = initListener;
        // A fresh Properties on each call drops keys left over from an earlier init.
        settings = new Properties();
        try (InputStream in = activity.getAssets().open(SETTINGS_FILE)) {
            settings.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            listener.onInitResult(2, "no settings file " + SETTINGS_FILE);
            return;
        }
        if (TextUtils.isEmpty(getAppID())) {
            listener.onInitResult(2, "no app_id in " + SETTINGS_FILE);
            return;
        }
        UserManager.getInstance().initUserPlugin();
        PayManager.getInstance().initPayPlugin();
        ReportPluginManager.getInstance().initReportPlugin();
        ExitPluginManager.getInstance().initExitPlugin();
        ExtraDataPluginManager.getInstance().initExtraDataPlugin();
        StatisticsPluginManager.getInstance().initStatisticsPlugin();
        listener.onInitResult(1, "init success");
    }

    public void setExitListener(XXXExitListener listener) {
        exitListener = listener;
    }

    /** A plugin signed in with this token: the auth server verifies it off the main thread. */
    public void onLoginResult(final String token) {
        // Verification is a network call, so it runs on the pool. The listener is then called on
        // the main thread with 4 on success or 5 on failure, and gets the result in both cases.
        ThreadPoolHelper.getInstance().execute(() -> {
            final UToken result = PayRequests.verifyToken(token);
            // Only a verified result replaces the stored token, so a failed retry leaves an
            // earlier sign-in in place.
            if (result.isSuc()) {
                uToken = result;
            }
            runOnMainThread(() -> listener.onLoginResult(result.isSuc() ? 4 : 5, result));
        });
    }

    public void onLogout() {
        // Both are cleared so the next account starts with no token and none of the previous
        // account's real-name state.
        uToken = null;
        realNameInfo = null;
        listener.onLogout();
    }

    public void onExit() {
        // Null until setExitListener is called, in which case an exit does nothing.
        if (exitListener != null) {
            exitListener.onGameExit();
        }
    }

    public void onPayResult(int code, String msg) {
        listener.onPayResult(code, msg);
    }

    public void onRealNameResult(String msg) {
        // Stored before the listener runs, so a listener that reads getRealNameInfo sees the new
        // state.
        realNameInfo = msg;
        listener.onRealNameResult(msg);
    }

    public void runOnMainThread(Runnable runnable) {
        // Posts to the main looper even when called from the main thread, so the runnable runs
        // later, after the current call returns.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String getAppID() {
        return settings.getProperty("app_id");
    }

    public String getAppKey() {
        return settings.getProperty("app_key");
    }

    public String getGameID() {
        return settings.getProperty("game_id");
    }

    public String getCurrChannel() {
        return settings.getProperty("channel");
    }

    public String getAuthURL() {
        return settings.getProperty("auth_url");
    }

    public String getOrderURL() {
        return settings.getProperty("order_url");
    }

    public String getRoleURL() {
        return settings.getProperty("role_url");
    }

    public String getRealNameURL() {
        return settings.getProperty("real_name_url");
    }

    public boolean isGetOrder() {
        // Only the text true, in any letter case, gives true; a missing or any other value gives
        // false.
        return Boolean.parseBoolean(settings.getProperty("get_order"));
    }

    /** The plugin class the settings name for a PluginFactory type, or null. */
    public String getPluginClass(int type) {
        // For example, type 2 reads the key plugin.2.
        return settings.getProperty("plugin." + type);
    }

    public Context getContext() {
        return context;
    }

    public UToken getUToken() {
        return uToken;
    }

    public String getRealNameInfo() {
        return realNameInfo;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // The lifecycle hooks only log under the XXXSDK tag; the activity tests check these exact
        // messages and their order against GCloud's.
        LogUtil.debugWithTag(TAG, "onConfigurationChanged");
    }

    public void onRestart() {
        LogUtil.debugWithTag(TAG, "onRestart");
    }

    public void onStart() {
        LogUtil.debugWithTag(TAG, "onStart");
    }

    public void onResume() {
        LogUtil.debugWithTag(TAG, "onResume");
    }

    public void onPause() {
        LogUtil.debugWithTag(TAG, "onPause");
    }

    public void onStop() {
        LogUtil.debugWithTag(TAG, "onStop");
    }

    public void onDestroy() {
        LogUtil.debugWithTag(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        LogUtil.debugWithTag(TAG, "onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debugWithTag(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.debugWithTag(TAG, "onRequestPermissionResult " + requestCode);
    }
}

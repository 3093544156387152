/*
 * The game's entry to the platform SDK: each call is handed to XXXSDK or to its managers.
 */
package com.xxx.sdk.platform;

import android.app.Activity;

import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.PayParams;
import com.xxx.sdk.base.UserExtraData;

import manager.PayManager;
import manager.UserManager;

public class XXXPlatform {
    private static XXXPlatform instance;

    public static XXXPlatform getInstance() {
        if (instance == null) {
            instance = new XXXPlatform();
        }
        return instance;
    }

    private XXXPlatform() {}

    public void init(Activity activity, XXXInitListener listener) {
        // Must come before every other call, since settings and plugins are loaded here and the
        // listener is kept for all later results.
        XXXSDK.getInstance().init(activity, listener);
    }

    public void login(Activity activity) {
        // The sign-in result reaches the listener given to init, not this call, once the token has
        // been verified off the main thread.
        UserManager.getInstance().login();
    }

    public void exitSDK(XXXExitListener listener) {
        // The listener is stored first so that XXXSDK.onExit, reached from the plugin's exit,
        // finds it.
        XXXSDK.getInstance().setExitListener(listener);
        UserManager.getInstance().exit();
    }

    public void logout() {
        UserManager.getInstance().logout();
    }

    public void submitExtraData(UserExtraData data) {
        UserManager.getInstance().submitExtraData(data);
    }

    public void pay(Activity activity, PayParams params) {
        // The outcome arrives later through the init listener's onPayResult.
        PayManager.getInstance().pay(params);
    }

    public void realNameRegister() {
        // DefaultUserPlugin does nothing here once the signed-in account's stored state shows it
        // registered.
        UserManager.getInstance().realNameRegister();
    }

    public void queryAntiAddiction() {
        UserManager.getInstance().queryAntiAddiction();
    }
}

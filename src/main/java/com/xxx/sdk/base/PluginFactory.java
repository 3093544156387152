package com.xxx.sdk.base;

import android.text.TextUtils;

import com.xxx.sdk.XXXSDK;

import log.LogUtil;

/**
 * Creates the plugin class that the settings name for a type (1 user, 2 pay, 3 report, 4 exit,
 * 5 extra data, 6 statistics), or returns null so that the caller's default serves.
 */
public class PluginFactory {
    private static PluginFactory instance;

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    private PluginFactory() {}

    public Object initPlugin(int type) {
        String className = XXXSDK.getInstance().getPluginClass(type);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            LogUtil.errorWithThrowable("XXXSDK", "plugin " + className + " could not be created", e);
            return null;
        }
    }
}

/*
 * Game callback that XXXSDK.onExit runs when the plugin exits.
 */
package com.xxx.sdk.platform;

public interface XXXExitListener {
    void onGameExit();
}

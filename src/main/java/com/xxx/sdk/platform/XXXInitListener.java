package com.xxx.sdk.platform;

import com.xxx.sdk.verify.UToken;

/**
 * The game's listener for the platform's results: init 1 success, 2 failure; login 4 success,
 * 5 failure; pay 10 paid, 11 failed, 33 cancelled.
 */
public interface XXXInitListener {
    void onInitResult(int result, String msg);

    void onLoginResult(int result, UToken uToken);

    void onPayResult(int result, String msg);

    void onLogout();

    void onRealNameResult(String msg);

    void onSwitchAccount(UToken uToken);
}

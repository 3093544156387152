/*
 * Contract for user plugins; isSupportMethod says, by method name, which calls a plugin handles.
 */
package com.xxx.sdk.inter;

import com.xxx.sdk.base.UserExtraData;

public interface IUser extends IPlugin {
    void login();

    void logout();

    void exit();

    void queryAntiAddiction();

    void submitExtraData(UserExtraData data);

    void realNameRegister();

    void showAccountCenter();

    boolean isSupportMethod(String methodName);
}

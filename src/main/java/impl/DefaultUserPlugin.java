/*
 * The platform's own guest account, serving when the settings name no user plugin: the device
 * number is the sign-in token, and real-name state is asked of the platform server.
 */
package impl;

import android.text.TextUtils;

import com.fenlalix.utility.ThreadPoolHelper;
import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.UserExtraData;
import com.xxx.sdk.inter.IUser;
import com.xxx.sdk.utils.EncryptUtils;
import com.xxx.sdk.utils.XXXHttpUtils;
import com.xxx.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.DeviceUtils;
import log.LogUtil;

public class DefaultUserPlugin implements IUser {
    private static final String TAG = "DefaultUserPlugin";
    /**
     * The exact, case-sensitive names isSupportMethod accepts; showAccountCenter is not among
     * them, so a query for it gets false.
     */
    private static final List<String> METHODS = Arrays.asList("login", "logout", "exit", "queryAntiAddiction",
            "submitExtraData", "realNameRegister");

    @Override
    public void login() {
        XXXSDK sdk = XXXSDK.getInstance();
        // The device number is the sign-in token; the result comes back asynchronously through
        // XXXSDK.onLoginResult.
        sdk.onLoginResult(DeviceUtils.getDeviceNo(sdk.getContext()));
    }

    @Override
    public void logout() {
        XXXSDK.getInstance().onLogout();
    }

    @Override
    public void exit() {
        XXXSDK.getInstance().onExit();
    }

    @Override
    public void queryAntiAddiction() {
        UToken token = XXXSDK.getInstance().getUToken();
        // With no signed-in account this does nothing and no callback follows.
        if (token != null) {
            askRealName(token, "query");
        }
    }

    /** The role report that UserManager makes is all the platform takes. */
    @Override
    public void submitExtraData(UserExtraData data) {}

    /** Once the signed-in account is registered this does nothing, which ends the game's re-register. */
    @Override
    public void realNameRegister() {
        UToken token = XXXSDK.getInstance().getUToken();
        // Asks the server only when an account is signed in and the stored state does not show
        // that same account registered.
        if (token != null && !isRegistered(token)) {
            askRealName(token, "register");
        }
    }

    @Override
    public void showAccountCenter() {
        LogUtil.debugWithTag(TAG, "the guest account has no account center");
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return METHODS.contains(methodName);
    }

    /**
     * True only when the stored JSON has this token's open_id and real_name equal to 1. For
     * example, {"open_id":"u1","real_name":1} with token open_id u1 gives true. A missing
     * real_name reads as 0 through optInt and gives false, and unparseable text also gives false.
     */
    private boolean isRegistered(UToken token) {
        String info = XXXSDK.getInstance().getRealNameInfo();
        if (TextUtils.isEmpty(info)) {
            return false;
        }
        try {
            JSONObject state = new JSONObject(info);
            return token.getOpen_id().equals(state.optString("open_id")) && state.optInt("real_name") == 1;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Runs on the pool and posts app_id, game_id, open_id and action, signed with the app key, to
     * real_name_url. Only a reply with code 1 reaches the game, as the text of its data object.
     * Any other code, a network error or a missing data object is only logged, so the listener
     * hears nothing.
     */
    private void askRealName(final UToken token, final String action) {
        ThreadPoolHelper.getInstance().execute(() -> {
            XXXSDK sdk = XXXSDK.getInstance();
            Map<String, String> params = new HashMap<>();
            params.put("app_id", sdk.getAppID());
            params.put("game_id", sdk.getGameID());
            params.put("open_id", token.getOpen_id());
            params.put("action", action);
            // The sign is added after the other fields so it is not part of its own input.
            params.put("sign", EncryptUtils.generateSign(params, sdk.getAppKey()));
            try {
                JSONObject reply = new JSONObject(XXXHttpUtils.httpPost(sdk.getRealNameURL(), params));
                if (reply.optInt("code") != 1) {
                    LogUtil.error(TAG, "real name " + action + " refused: " + reply);
                    return;
                }
                // getJSONObject throws when data is absent; the catch below logs that case.
                final String state = reply.getJSONObject("data").toString();
                // Handed to the main thread, where onRealNameResult stores the state and then
                // notifies the game.
                sdk.runOnMainThread(() -> XXXSDK.getInstance().onRealNameResult(state));
            } catch (Exception e) {
                LogUtil.errorWithThrowable(TAG, "real name " + action + " failed", e);
            }
        });
    }
}

/*
 * Builds the role report form on the calling thread from the SDK settings, the device number and
 * each UserExtraData field, signs it with the app key, and posts it to role_url on the pool. The
 * reply body is only logged. A failure is also only logged; it is not retried or passed to the
 * game.
 */
package report;

import android.content.Context;

import com.fenlalix.utility.ThreadPoolHelper;
import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.UserExtraData;
import com.xxx.sdk.utils.EncryptUtils;
import com.xxx.sdk.utils.XXXHttpUtils;

import java.util.HashMap;
import java.util.Map;

import device.DeviceUtils;
import log.LogUtil;

/** Posts the game's role data, signed, to the platform's role-report address. */
public class ExtraDataReporter {
    private static final String TAG = "ExtraDataReporter";
    private static ExtraDataReporter instance;

    public static ExtraDataReporter getInstance() {
        if (instance == null) {
            instance = new ExtraDataReporter();
        }
        return instance;
    }

    private ExtraDataReporter() {}

    public void submit(Context context, UserExtraData data) {
        final XXXSDK sdk = XXXSDK.getInstance();
        // The map is filled and signed before it goes to the pool, so the posted fields are
        // exactly the signed ones; a HashMap is enough because the sign sorts the keys.
        final Map<String, String> params = new HashMap<>();
        params.put("app_id", sdk.getAppID());
        params.put("game_id", sdk.getGameID());
        params.put("device_no", DeviceUtils.getDeviceNo(context));
        params.put("data_type", String.valueOf(data.getDataType()));
        params.put("role_id", data.getRoleID());
        params.put("line_id", data.getLineID());
        params.put("role_name", data.getRoleName());
        params.put("role_level", data.getRoleLevel());
        params.put("server_id", data.getServerID());
        params.put("server_name", data.getServerName());
        // Numeric fields go as decimal strings, so unset values are sent as "0".
        params.put("role_create_time", String.valueOf(data.getRoleCreateTime()));
        params.put("role_level_up_time", String.valueOf(data.getRoleLevelUpTime()));
        params.put("money_num", String.valueOf(data.getMoneyNum()));
        params.put("vip", data.getVip());
        params.put("reincarnation", data.getReincarnation());
        // The sign covers every field above and is added last so it is not part of its own input.
        params.put("sign", EncryptUtils.generateSign(params, sdk.getAppKey()));
        ThreadPoolHelper.getInstance().execute(() -> {
            try {
                LogUtil.debugWithTag(TAG, "role report: " + XXXHttpUtils.httpPost(sdk.getRoleURL(), params));
            } catch (Exception e) {
                LogUtil.errorWithThrowable(TAG, "role report failed", e);
            }
        });
    }
}

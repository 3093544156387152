/*
 * Builds signed form-parameter maps from the XXXSDK singleton's state and posts them to the auth
 * and order endpoints, then turns the JSON replies into a UToken or an OrderResult. verifyToken
 * hands its reply to parseToken, and createOrder hands its reply to parseOrder. createOrder
 * depends on an earlier login, because it reads the open_id from the UToken stored on XXXSDK.
 * Neither public method throws: a failed auth gives a default UToken, and a failed order gives
 * null.
 */
package order;

import android.text.TextUtils;
import android.util.Log;

import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.PayParams;
import com.xxx.sdk.utils.EncryptUtils;
import com.xxx.sdk.utils.XXXHttpUtils;
import com.xxx.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import log.LogUtil;
import device.DeviceUtils;

public class PayRequests {


    /**
     * 验证token正确性
     */
    public static UToken verifyToken(String token){
        try{
            Map<String, String> params = new HashMap<>();
            params.put("game_id", XXXSDK.getInstance().getGameID() + "");
            params.put("channel_id", XXXSDK.getInstance().getCurrChannel() + "");
            params.put("app_id", XXXSDK.getInstance().getAppID() + "");
            params.put("os", "1");
            params.put("token", token);
            params.put("device_no", DeviceUtils.getDeviceNo(XXXSDK.getInstance().getContext()));
            Log.e("XXXSDK", "device_no111=" + DeviceUtils.getDeviceNo(XXXSDK.getInstance().getContext()));
            // The sign covers only the six entries present at this point, so any entry added after
            // the put below would go unsigned.
            String sign = EncryptUtils.generateSign(params, XXXSDK.getInstance().getAppKey());
            params.put("sign", sign);
            String response = XXXHttpUtils.httpPost(XXXSDK.getInstance().getAuthURL(), params);
            LogUtil.debug("XXXSDK", "XXXSDK.getInstance().getAuthURL()is " + XXXSDK.getInstance().getAuthURL());
            LogUtil.debug("XXXSDK", "The params are " + params);
            LogUtil.debug("XXXSDK", "The sign is " + sign + " The auth result is " + response);
            // Callers always get a UToken here, never null, and only a reply with code 1 sets suc
            // to true.
            return parseToken(response);
        }catch (Exception e){
            // Any exception, including one from httpPost or the device lookup, is turned into a
            // fresh UToken instead of propagating.
            LogUtil.debug("XXXSDK", "server auth exception.", e);
            e.printStackTrace();
            return new UToken();
        }
    }
    /**
     * Returns null in three cases: no stored token, an exception, or a reply whose code is not 1.
     */
    public static OrderResult createOrder(PayParams payParams) {
        try {
            UToken uToken = XXXSDK.getInstance().getUToken();
            // Only a missing token stops the request; the stored token's suc flag is not checked
            // here.
            if (uToken == null){
                LogUtil.error("XXXSDK", "用户未登录成功，请先登录");
                return null;
            }
            Map<String, String> params = new HashMap<>();
            params.put("app_id", XXXSDK.getInstance().getAppID() + "");
            params.put("role_id", payParams.getRoleId() + "");
            params.put("role_name", payParams.getRoleName());
            params.put("game_id", XXXSDK.getInstance().getGameID() + "");
            params.put("open_id", uToken.getOpen_id());
            params.put("server_id", "" + payParams.getServerId());
            params.put("device_no", "" + DeviceUtils.getDeviceNo(XXXSDK.getInstance().getContext()));
            params.put("os", "1");
            params.put("amount", payParams.getPrice() + "");
            // Empty optional fields fall back to defaults. ext and product_name become "0", and
            // order_type becomes "1". product_id falls back to the price, so a price of 600 with
            // no product id sends product_id "600".
            params.put("ext", !TextUtils.isEmpty(payParams.getExtension()) ? payParams.getExtension() : "0");
            params.put("product_id", !TextUtils.isEmpty(payParams.getProductId()) ? payParams.getProductId() : payParams.getPrice() + "");
            params.put("product_name", !TextUtils.isEmpty(payParams.getProductName()) ? payParams.getProductName() : "0");
            params.put("cp_order_id", payParams.getCpOrderID());
            params.put("order_type",!TextUtils.isEmpty(payParams.getOrderType()) ? payParams.getOrderType() : "1");
            // The sign is put last so that it covers all fourteen entries above and is not part of
            // its own input.
            params.put("sign", EncryptUtils.generateSign(params, XXXSDK.getInstance().getAppKey()));
            LogUtil.debug("XXXSDK", "The params are " + params);
            String response = XXXHttpUtils.httpPost(XXXSDK.getInstance().getOrderURL(), params);
            LogUtil.debug("XXXSDK", "XXXSDK.getInstance().getOrderURL()" + XXXSDK.getInstance().getOrderURL());
            LogUtil.debug("XXXSDK", "The order result is " + response);
            return parseOrder(response);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null or empty reply, a code other than 1, or malformed JSON each give a default UToken. A
     * missing data object makes getJSONObject throw JSONException, which takes the same path.
     * Fields are read with optString, so an absent key is stored as an empty string.
     */
    private static UToken parseToken(String response){
        UToken uToken;
        if (response == null  || TextUtils.isEmpty(response)){
            uToken = new UToken();
        }
        else{
            try {
                JSONObject responseObj = new JSONObject(response);
                int code = responseObj.getInt("code");
                if (code == 1){
                    JSONObject dataObject = responseObj.getJSONObject("data");
                    uToken = new UToken();
                    uToken.setOpen_id(dataObject.optString("open_id"));
                    uToken.setToken(dataObject.optString("token"));
                    uToken.setChannel_user_id(dataObject.optString("channel_user_id"));
                    uToken.setChannel_user_name(dataObject.optString("channel_user_name"));
                    // The server's expired_time is stored as the timestamp, and the real-name info
                    // comes from the SDK rather than from the reply.
                    uToken.setTimestamp(dataObject.optString("expired_time"));
                    uToken.setReal_name_info(XXXSDK.getInstance().getRealNameInfo());
                    uToken.setSign(dataObject.optString("sign"));
                    uToken.setSuc(true);
                }
                else{
                    LogUtil.debug("XXXSDK", "auth failed. the state is " + code);
                    uToken = new UToken();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                uToken = new UToken();
            }
        }
        return uToken;
    }

    /**
     * Any failure is caught and gives null, including a missing data object or a missing order_id,
     * since both getters throw.
     */
    private static OrderResult parseOrder(String order){
        try {
            JSONObject responseObj = new JSONObject(order);
            int code = responseObj.getInt("code");
            if (code == 1){
                JSONObject dataObject = responseObj.getJSONObject("data");
                String orderId = dataObject.getString("order_id");
                // The whole data object is kept as JSON text next to the extracted id, so other
                // fields of the reply stay available.
                return new OrderResult(orderId, dataObject.toString());
            }
            else{
                LogUtil.debug("XXXSDK", "get order failed. the state is " + code);
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}

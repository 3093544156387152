/*
 * Holds the fields the auth server returns for a sign-in. XXXSDK keeps a token only when isSuc is
 * true. DefaultUserPlugin sends open_id with its real-name calls and compares it with the open_id
 * in the stored real-name state.
 */
package com.xxx.sdk.verify;

/** The auth server's answer to a sign-in; suc is true only for a verified one. */
public class UToken {
    private String open_id;
    private String token;
    private String channel_user_id;
    private String channel_user_name;
    private String timestamp;
    private String real_name_info;
    private String sign;
    /**
     * Defaults to false, so a token whose setSuc was never called counts as a failed sign-in.
     */
    private boolean suc;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannel_user_id(String channel_user_id) {
        this.channel_user_id = channel_user_id;
    }

    public void setChannel_user_name(String channel_user_name) {
        this.channel_user_name = channel_user_name;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setReal_name_info(String real_name_info) {
        this.real_name_info = real_name_info;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }
}

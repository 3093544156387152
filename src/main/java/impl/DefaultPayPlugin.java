/*
 * Stand-in for billing, which is not rebuilt here: the platform has no payment channel of its own,
 * so every order that the server created is answered unpaid (code 11).
 */
package impl;

import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.PayParams;
import com.xxx.sdk.inter.IPay;

public class DefaultPayPlugin implements IPay {

    @Override
    public void pay(PayParams params) {
        XXXSDK.getInstance().onPayResult(11, "order " + params.getOrderID() + " unpaid");
    }
}

/*
 * Contract for pay plugins: pay receives one PayParams per purchase.
 */
package com.xxx.sdk.inter;

import com.xxx.sdk.base.PayParams;

public interface IPay extends IPlugin {
    void pay(PayParams params);
}

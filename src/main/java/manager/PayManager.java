/*
 * Routes payment requests to a plugin chosen at init; initPayPlugin must run first, because pay
 * returns silently while no plugin is set. When the SDK reports that an order must be fetched, pay
 * runs PayRequests.createOrder in a background AsyncTask. It then copies the returned order ID and
 * JSON into the params and calls the plugin on the main thread. Otherwise the params go straight
 * to the plugin.
 */
package manager;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.xxx.sdk.XXXSDK;
import com.xxx.sdk.base.PayParams;
import com.xxx.sdk.base.PluginFactory;
import com.xxx.sdk.inter.IPay;

import impl.DefaultPayPlugin;
import log.LogUtil;
import order.OrderResult;
import order.PayRequests;

/**
 * 支付管理类，处理支付逻辑
 *
 */
public class PayManager {
    private static PayManager instance;
    private IPay payPlugin;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    private PayManager() {}

    class PayTask extends AsyncTask<Void, Void, OrderResult> {
        private PayParams params;

        public PayTask(PayParams params) {
            this.params = params;
        }

        @Override
        protected void onPreExecute() {}

        @Override
        protected OrderResult doInBackground(Void... params) {
            return PayRequests.createOrder(this.params);
        }

        @Override
        protected void onPostExecute(OrderResult result) {
            // A null result means no order was created: a toast is shown and the plugin is not
            // called.
            if (result == null) {
                LogUtil.error("", "");
                Toast.makeText(XXXSDK.getInstance().getContext(), "", Toast.LENGTH_SHORT).show();
                return;
            }

            // Set before paying so the plugin receives the order ID and data that the server
            // created.
            params.setOrderID(result.getOrderId());
            params.setExtension(result.getOrderJson());
            payPlugin.pay(params);
        }
    }

    /**
     * 订单后台生成
     */
    private void payInBackground(PayParams params) {

        PayTask task = new PayTask(params);

        // From HONEYCOMB on, plain execute runs tasks one at a time, so the shared thread pool is
        // chosen to let them run in parallel; older versions only have execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * 初始化支付请求
     */
    public void pay(PayParams params) {
        LogUtil.debugWithTag("", params.toString());
        if (payPlugin == null) {
            return;
        }

        if (XXXSDK.getInstance().isGetOrder()) {
            payInBackground(params);
        } else {
            payPlugin.pay(params);
        }
    }

    /*** 初始化payPlugin ***/

    public void initPayPlugin() {
        // Type 2 is the pay plugin; a null result is replaced by DefaultPayPlugin, so payPlugin is
        // non-null once init has run.
        payPlugin = (IPay)PluginFactory.getInstance().initPlugin(2);

        if (payPlugin == null) {
            payPlugin = new DefaultPayPlugin();
        }
    }
}

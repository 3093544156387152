/*
 * Holds a created order's server id together with the JSON text of its data object, both set only
 * by the constructor.
 */
package order;

public class OrderResult {
    private String orderJson;
    private String orderId;

    public OrderResult(String orderId, String orderJson){
        this.orderId = orderId;
        this.orderJson = orderJson;
    }

    public String getOrderJson(){
        return orderJson;
    }

    public String getOrderId() {
        return orderId;
    }
}

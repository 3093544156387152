/*
 * Carries one purchase from the game to the pay plugin: the product, price, counts and ratio, the
 * buying role and server, an order type, and two order IDs, cpOrderID and orderID. Values are
 * stored as given, with no checks.
 */
package com.xxx.sdk.base;

public class PayParams {
    private int buyNum;
    private int coinNum;
    /**
     * Free text passed along unchanged.
     */
    private String extension;
    /**
     * A whole number; zero or negative values are accepted here unchecked.
     */
    private int price;
    private String productId;
    /**
     * Stored as given; no range is checked.
     */
    private int ratio;
    private String productName;
    private String productDesc;
    private String roleName;
    private String roleLevel;
    private String roleId;
    private String serverId;
    private String serverName;
    private String orderType;
    private String vip;
    private String cpOrderID;
    /**
     * DefaultPayPlugin puts this in its unpaid message; if it was never set, the message reads
     * "order null unpaid".
     */
    private String orderID;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}

// Stand-in for QuickSDK: an order given to its billing.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public String getCpOrderID() { return values.get("cpOrderID"); }
    public void setCpOrderID(String value) { values.put("cpOrderID", value); }
    public void setGoodsName(String value) { values.put("goodsName", value); }
    public void setGoodsID(String value) { values.put("goodsID", value); }
    public void setCallbackUrl(String value) { values.put("callbackUrl", value); }
    public void setExtrasParams(String value) { values.put("extrasParams", value); }
    public void setCount(int value) { values.put("count", String.valueOf(value)); }
    public void setAmount(double value) { values.put("amount", String.valueOf(value)); }
    @Override public String toString() { return values.toString(); }
}

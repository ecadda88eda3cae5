/*
 * Describes a top-up with an int amount, a pay type and a client type. Each setter returns this so
 * calls chain. Until set, amount stays 0 and payType stays null.
 */
package com.obsalor.xdpx.requst.requstparam;

public class GetTopUpTradeInfoParam {
    private  int amount;
    private String clientType="APP";
    private String payType;

    public GetTopUpTradeInfoParam() {
    }

    public int getAmount() {
        return amount;
    }

    public GetTopUpTradeInfoParam setAmount(int amount) {
        this.amount = amount;
        return  this;
    }

    public String getClientType() {
        return clientType;
    }

    /**
     * Replaces the "APP" default that clientType starts with; passing null clears it.
     */
    public GetTopUpTradeInfoParam setClientType(String clientType) {
        this.clientType = clientType;
        return this;
    }

    public String getPayType() {
        return payType;
    }

    public GetTopUpTradeInfoParam setPayType(String payType) {
        this.payType = payType;
        return this;
    }
}

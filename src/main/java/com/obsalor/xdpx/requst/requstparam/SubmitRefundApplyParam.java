/*
 * Builds an after-sales refund application. It holds an explanation, a refund total, the goods
 * status, refund id, reason and trade number, an image list and per-item refund lines. Every
 * setter returns this, so the whole request can be built in one chain. RequestGoodsListBean
 * follows the same pattern for each item line. Both lists are kept by reference, not copied.
 */
package com.obsalor.xdpx.requst.requstparam;

import java.util.List;

public class SubmitRefundApplyParam {


        private String explain;
        private int refundAmount; //退款总额
        private String goodsStatus;//商品状态  received:已收到货  notReceived:未收到货
        private int orderRefundId;//售后订单id
        private String reason;//售后理由
        private String tradeNo;//订单交易id
        private List<String> imgList;
        private List<RequestGoodsListBean> requestGoodsList;

    public String getExplain() {
        return explain;
    }

    public SubmitRefundApplyParam setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    /**
     * refundAmount is an unchecked int that is stored on its own; nothing here derives it from, or
     * compares it with, the refundNum values in requestGoodsList.
     */
    public SubmitRefundApplyParam setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
        return this;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    /**
     * The field's trailing comment lists received and notReceived as the values, but the setter
     * stores any string, null included.
     */
    public SubmitRefundApplyParam setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
        return this;
    }

    public int getOrderRefundId() {
        return orderRefundId;
    }

    /**
     * An int here, as in RefundParam, and 0 until set.
     */
    public SubmitRefundApplyParam setOrderRefundId(int orderRefundId) {
        this.orderRefundId = orderRefundId;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public SubmitRefundApplyParam setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public SubmitRefundApplyParam setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public SubmitRefundApplyParam setImgList(List<String> imgList) {
        this.imgList = imgList;
        return this;
    }

    public List<RequestGoodsListBean> getRequestGoodsList() {
        return requestGoodsList;
    }

    /**
     * The list is not copied, so item lines the caller adds after this call are seen here as well.
     */
    public SubmitRefundApplyParam setRequestGoodsList(List<RequestGoodsListBean> requestGoodsList) {
        this.requestGoodsList = requestGoodsList;
        return this;
    }

    /**
     * One refunded item line with a goodsId, a refundNum count and a goodsName. Its setters also
     * return this, so each line can be built in a single chain before it is added to the list.
     */
    public static class RequestGoodsListBean {
        private  int goodsId;
        private int refundNum;

        private String goodsName;

        public int getGoodsId() {
            return goodsId;
        }

        public RequestGoodsListBean setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return  this;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public RequestGoodsListBean setRefundNum(int refundNum) {
            this.refundNum = refundNum;
            return  this;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public RequestGoodsListBean setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }
    }



}

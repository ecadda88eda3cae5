/*
 * Holds one seller's share of a multi-seller order: quoteId, a buyer remark, and a goodsList that
 * starts empty.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

import java.util.ArrayList;
import java.util.List;

public class MultiSellerGoods extends Basebean {

    public int quoteId;
    public String buyerRemark;
    public List<MultiGoods> goodsList = new ArrayList<>();
}

/*
 * Groups the goods of several sellers under one addressId and a logistics string; sellerGoodsList
 * starts as an empty list.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

import java.util.ArrayList;
import java.util.List;

public class MultiNewOrderParam extends Basebean {

    public int addressId;
    public List<MultiSellerGoods> sellerGoodsList = new ArrayList<>();
    public String logistics;
}

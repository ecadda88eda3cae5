/*
 * Opens the order list screen preset to a buying or selling tab and an optional status filter. It
 * also answers two questions about the current user from stored preferences: whether they are the
 * seller of an item, and whether their parent identity is the parts-dealer one. The int constants
 * passed to openOrderActivity choose both the tab and the status.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.view.activity.order.OrderListActivity;

public class OrderUtils {
    /**
     * Codes 0 to 3 are the buying side and 4 to 7 the selling side. Within each side the order is
     * all, waiting for payment, waiting to ship, shipped.
     */
    public static final int MY_BUY_ALL = 0;
    public static final int MY_BUY_WAITPAY = 1;
    public static final int MY_BUY_WAITSEND = 2;
    public static final int MY_BUY_SENDED = 3;
    public static final int MY_SALE_ALL = 4;
    public static final int MY_SALE_WAITPAY = 5;
    public static final int MY_SALE_WAITSEND = 6;
    public static final int MY_SALE_SENDED = 7;

    /**
     * A type outside 0 to 7 matches no case, so the list opens with no tab index and no status
     * extra. The two "all" types set only the tab index. For example, type 6 puts SELECT_0 and
     * WAIT_SHIP.
     */
    public static void openOrderActivity(Context context, int type) {
        Intent intentOrder = new Intent(context, OrderListActivity.class);
        switch (type) {
            case MY_BUY_WAITPAY:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                intentOrder.putExtra("status", EnumOrderStatus.WAIT_PAY);
                break;
            case MY_BUY_WAITSEND:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                intentOrder.putExtra("status", EnumOrderStatus.WAIT_SHIP);
                break;
            case MY_BUY_SENDED:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                intentOrder.putExtra("status", EnumOrderStatus.WAIT_TAKE);
                break;
            case MY_BUY_ALL:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                break;
            case MY_SALE_ALL:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_0);
                break;
            case MY_SALE_WAITPAY:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_0);
                intentOrder.putExtra("status", EnumOrderStatus.WAIT_PAY);
                break;
            case MY_SALE_WAITSEND:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_0);
                intentOrder.putExtra("status", EnumOrderStatus.WAIT_SHIP);
                break;
            case MY_SALE_SENDED:
                intentOrder.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_0);
                intentOrder.putExtra("status", EnumOrderStatus.WAIT_TAKE);
                break;
        }
        context.startActivity(intentOrder);
    }

    public static boolean isGoodsSeller(String sellerUserId) {
        // The stored user id is read with a default of -1 and turned into text, so the check is a
        // string comparison. With no stored id the text is "-1", which matches only a seller id of
        // "-1".
        String userId = String.valueOf(SPUtils.get("userId", -1));
        return TextUtils.equals(userId, sellerUserId);
    }

    public static boolean isDealers() {
        // A missing preference reads as "", so the result is false.
        String dealerName = (String) SPUtils.get("identityParentName", "");
        if (TextUtils.equals(dealerName, "配件商")) {
            return true;
        }
        return false;
    }
}

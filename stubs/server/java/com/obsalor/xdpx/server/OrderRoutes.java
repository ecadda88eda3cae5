package com.obsalor.xdpx.server;

import static com.obsalor.xdpx.server.Reply.fail;
import static com.obsalor.xdpx.server.Reply.flag;
import static com.obsalor.xdpx.server.Reply.obj;
import static com.obsalor.xdpx.server.Reply.ok;
import static com.obsalor.xdpx.server.Reply.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend server: orders and after-sales — order lists and counts, an
 * order's detail and its actions (cancel, delete, ship, change logistics, remind, extend, confirm
 * receipt, the seller's full refund), paying an order, checking the pay password, after-sale
 * applications and their steps, the recommended carriers, asking the platform to intervene.
 *
 * Data (seed.json): "orders" holds one record per order in the shape the app reads
 * (OrderDetailsBean, amounts in fen, times in ms) without what is derived on read: the parties'
 * names and infos come from "users" (buyerRemark / sellerRemark stay on the record), and the
 * current after-sale (orderRefund, orderRefundList, afterSale) from "refunds". Routes of other
 * parts that create orders add records of that same shape to "orders". "refunds": after-sale
 * records; "logisticsCompanies": the carriers; "appeals": intervention requests. Pay passwords and
 * balances: "wallets" (payPassword, balanceTradeInfo.balanceAmount in fen). Payments answer unpaid
 * unless a test sets store().paymentsPaid.
 */
public class OrderRoutes implements Routes {

    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    /** After-sale states still waiting for someone. */
    private static final List<String> OPEN = Arrays.asList("PENDING", "WAIT_AGREES", "WAIT_TAKE");

    @Override
    public void register(Router r) {
        r.get("order/order/custom/page", rq -> ok(page(rq, null)));
        r.get("order/order/custom/both/page", rq -> ok(page(rq, rq.str("otherUserId"))));
        r.get("order/order/count/status/app", rq -> {
            long me = rq.userId();
            return ok(obj("sellerCount", counts(rq.store(), me, "sellerUserId"),
                    "buyerCount", counts(rq.store(), me, "buyerUserId")));
        });
        r.get("order/order/custom/detail", rq -> ok(view(rq.store(), order(rq, rq.q("tradeNo")))));
        r.get("order/order/custom/ship/address", rq -> ok(order(rq, rq.q("tradeNo")).get("shipAddress")));
        r.get("order/common/logistics/advise/list", rq -> ok(obj("detail", rq.store().list("logisticsCompanies"))));
        r.post("order/order/custom/cancel", rq -> {
            JsonObject o = order(rq, rq.str("tradeNo"));
            need(o, "订单当前状态不能取消", "WAIT_PAY");
            o.addProperty("status", "OVERDUE");
            return ok();
        });
        r.post("order/order/custom/delete", rq -> {
            JsonObject o = order(rq, rq.str("tradeNo"));
            need(o, "只能删除已关闭或已完成的订单", "OVERDUE", "FINISH");
            o.addProperty(isSeller(rq, o) ? "sellerDeleted" : "buyerDeleted", true);
            return ok();
        });
        r.post("order/order/custom/refund/all", rq -> {
            JsonObject o = sellerOrder(rq, rq.str("tradeNo"));
            need(o, "订单当前状态不能退款", "WAIT_SHIP", "WAIT_TAKE");
            if (openRefund(rq.store(), o) != null) return fail("500", "订单正在售后中，请售后处理完毕后再操作");
            if (rq.str("payPassword") != null) checkPayPassword(rq, rq.str("payPassword"), "支付密码错误,请重试!");
            refundAll(rq.store(), o);
            return ok();
        });
        r.post("order/order/custom/delay", rq -> {
            JsonObject o = buyerOrder(rq, rq.str("tradeNo"));
            need(o, "订单当前状态不能延长收货", "WAIT_TAKE");
            if (flag(o, "delayTake")) return fail("500", "每一笔订单只能延长一次收货时间");
            o.addProperty("delayTake", true);
            o.addProperty("predictTakeTime", takeTime(o) + 5 * DAY);
            return ok();
        });
        r.post("order/order/custom/finish", rq -> {
            JsonObject o = buyerOrder(rq, rq.str("tradeNo"));
            need(o, "订单当前状态不能确认收货", "WAIT_TAKE");
            checkPayPassword(rq, rq.str("payPassword"), "支付密码错误,请重试!");
            if (openRefund(rq.store(), o) != null) return fail("500", "当前订单的售后暂未完成，不能确认收货");
            o.addProperty("status", "FINISH");
            o.addProperty("finishTime", System.currentTimeMillis());
            return ok();
        });
        r.post("order/order/custom/send", rq -> {
            JsonObject o = sellerOrder(rq, rq.str("tradeNo"));
            need(o, "订单当前状态不能发货", "WAIT_SHIP");
            setLogistics(rq, o);
            long now = System.currentTimeMillis();
            o.addProperty("status", "WAIT_TAKE");
            o.addProperty("shipTime", now);
            o.addProperty("predictTakeTime", now + 10 * DAY);
            return ok();
        });
        r.post("order/order/custom/update/logistics", rq -> {
            JsonObject o = sellerOrder(rq, rq.str("tradeNo"));
            need(o, "订单当前状态不能修改物流", "WAIT_TAKE");
            setLogistics(rq, o);
            return ok();
        });
        r.get("order/order/custom/check/remind/ship", rq -> remind(rq, "buyerUserId", "WAIT_SHIP", "remindShipTime"));
        r.get("order/order/custom/check/remind/take", rq -> remind(rq, "sellerUserId", "WAIT_TAKE", "remindTakeTime"));
        r.post("order/order/pay/pay", OrderRoutes::pay);
        r.post("order/burse/account/check/pay/password", rq -> {
            checkPayPassword(rq, rq.str("payPassword"), "支付密码错误,请重试!");
            return ok();
        });
        r.post("order/order/appeal/commit", rq -> {
            JsonObject o = order(rq, rq.str("tradeNo"));
            String content = rq.need("请填写申请介入的原因", "content");
            rq.store().add("appeals", obj("tradeNo", text(o, "tradeNo"), "userId", rq.userId(),
                    "content", content, "createTime", System.currentTimeMillis()));
            return ok();
        });

        // ---- after-sales
        r.post("order/order/custom/refund/add", rq -> {
            JsonObject o = buyerOrder(rq, rq.str("tradeNo"));
            need(o, "订单当前状态不能申请售后", "WAIT_SHIP", "WAIT_TAKE", "FINISH");
            if (flag(o, "settle")) return fail("500", "此订单已经结算不能发起售后");
            if (openRefund(rq.store(), o) != null) return fail("500", "该订单已有售后在处理中");
            String goodsStatus = rq.need("请选择退款类型", "goodsStatus");
            if ("WAIT_SHIP".equals(text(o, "status")) && "RETURN_REFUND".equals(goodsStatus)) {
                return fail("500", "未发货的订单只能申请仅退款");
            }
            JsonObject f = obj("id", rq.store().nextId(), "orderId", o.get("id"), "tradeNo", text(o, "tradeNo"),
                    "goodsStatus", goodsStatus, "createTime", System.currentTimeMillis(),
                    "buyerUserId", o.get("buyerUserId"), "sellerUserId", o.get("sellerUserId"));
            fillApplication(rq, o, f);
            f.addProperty("status", "PENDING");
            rq.store().add("refunds", f);
            return ok(result(f));
        });
        r.post("order/order/custom/refund/update", rq -> {
            JsonObject f = refund(rq, rq.str("orderRefundId"));
            JsonObject o = orderOf(rq.store(), f);
            if (!isBuyer(rq, o)) return fail("500", "无权操作此售后");
            boolean editable = "PENDING".equals(text(f, "status"))
                    || ("WAIT_AGREES".equals(text(f, "status")) && "REFUND".equals(text(f, "goodsStatus")));
            if (!editable) return fail("500", "售后当前状态不能修改");
            fillApplication(rq, o, f);
            return ok(result(f));
        });
        r.get("order/order/custom/refund/list", rq -> {
            JsonObject o = order(rq, rq.q("tradeNo"));
            JsonArray out = new JsonArray();
            for (JsonObject f : refundsOf(rq.store(), o)) out.add(aftersale(rq.store(), o, f));
            return ok(out);
        });
        r.get("order/order/custom/refund/detail", rq -> {
            JsonObject f = refund(rq, rq.q("orderRefundId"));
            return ok(refundView(rq.store(), f, orderOf(rq.store(), f)));
        });
        r.get("order/order/custom/refund/return/page", rq -> {
            long me = rq.userId();
            String side = "1".equals(rq.q("buySell")) ? "sellerUserId" : "buyerUserId";
            String status = rq.q("status"), keyword = rq.q("keyword");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : newestFirst(rq.store().filter("refunds", side, me))) {
                boolean open = OPEN.contains(text(f, "status"));
                if ("1".equals(status) && !open || "2".equals(status) && open) continue;
                JsonObject o = orderOf(rq.store(), f);
                if (!matches(rq.store(), o, keyword)) continue;
                hits.add(refundView(rq.store(), f, o));
            }
            return ok(paged(hits, rq));
        });
        r.post("order/order/custom/refund/cancel", rq -> {
            JsonObject f = refund(rq, rq.str("orderRefundId"));
            if (!isBuyer(rq, orderOf(rq.store(), f))) return fail("500", "无权操作此售后");
            if (!OPEN.contains(text(f, "status"))) return fail("500", "售后当前状态不能撤销");
            close(rq.store(), f, "CANCEL");
            return ok();
        });
        // Agreeing to a refund-only request, or confirming the returned goods: the money goes back.
        r.post("order/order/custom/refund/confirm/refund", rq -> {
            JsonObject f = sellerRefund(rq, rq.str("orderRefundId"));
            boolean refundOnly = "REFUND".equals(text(f, "goodsStatus"));
            String st = text(f, "status");
            if (refundOnly ? !"PENDING".equals(st) : !("WAIT_AGREES".equals(st) || "WAIT_TAKE".equals(st))) {
                return fail("500", "售后当前状态不能退款");
            }
            close(rq.store(), f, "OK");
            return ok();
        });
        r.post("order/order/custom/refund/confirm/refund/return", rq -> {
            JsonObject f = sellerRefund(rq, rq.str("orderRefundId"));
            if (!"PENDING".equals(text(f, "status")) || !"RETURN_REFUND".equals(text(f, "goodsStatus"))) {
                return fail("500", "售后当前状态不能同意退货");
            }
            JsonObject a = obj("name", rq.need("请选择退货地址", "name"), "mobile", rq.str("mobile"),
                    "province", rq.str("province"), "city", rq.str("city"), "region", rq.str("region"),
                    "address", rq.str("address"), "sellerLogistics", rq.str("logistics"));
            f.add("refundShipAddress", a);
            f.addProperty("status", "WAIT_AGREES");
            return ok();
        });
        r.post("order/order/custom/refund/confirm/refund/return/ship", rq -> {
            JsonObject f = refund(rq, rq.str("orderRefundId"));
            if (!isBuyer(rq, orderOf(rq.store(), f))) return fail("500", "无权操作此售后");
            if (!"WAIT_AGREES".equals(text(f, "status"))) return fail("500", "售后当前状态不能退货");
            String logistics = rq.need("请选择退货物流", "logistics");
            JsonObject a = f.has("refundShipAddress") ? f.getAsJsonObject("refundShipAddress") : new JsonObject();
            a.addProperty("logistics", logistics);
            a.addProperty("logisticsNo", rq.str("logisticsNo"));
            a.addProperty("logisticsMobile", rq.str("logisticsMobile"));
            f.add("refundShipAddress", a);
            f.addProperty("status", "WAIT_TAKE");
            return ok();
        });
        r.post("order/order/custom/refund/reject", rq -> {
            JsonObject f = sellerRefund(rq, rq.str("orderRefundId"));
            JsonObject o = orderOf(rq.store(), f);
            if (!"PENDING".equals(text(f, "status")) && !"WAIT_TAKE".equals(text(f, "status"))) {
                return fail("500", "售后当前状态不能拒绝");
            }
            if (flag(o, "haveRejectInfo")) return fail("501", "此订单已被拒绝过，无法再次拒绝");
            String reason = rq.need("请输入拒绝理由", "reason");
            JsonElement images = rq.body().get("imageList");
            f.add("refundRejectInfo", obj("reason", reason, "imageList", images == null ? new JsonArray() : images));
            close(rq.store(), f, "REJECT");
            o.addProperty("haveRejectInfo", true);
            return ok();
        });
    }

    // ---- lists

    /** A page of the user's orders on one side (buySell 1: as seller), filtered as the app asks. */
    private static JsonObject page(Request rq, String otherUserId) {
        long me = rq.userId();
        boolean seller = "1".equals(rq.q("buySell"));
        String status = rq.q("status"), type = rq.q("type"), keyword = rq.q("keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : newestFirst(rq.store().filter("orders", seller ? "sellerUserId" : "buyerUserId", me))) {
            if (flag(o, seller ? "sellerDeleted" : "buyerDeleted")) continue;
            if (otherUserId != null && !otherUserId.equals(text(o, seller ? "buyerUserId" : "sellerUserId"))) continue;
            if (type != null && !type.isEmpty() && !type.equals(text(o, "type"))) continue;
            if (status != null && !status.isEmpty()) {
                boolean hit = "POST_SALES".equals(status) ? openRefund(rq.store(), o) != null : status.equals(text(o, "status"));
                if (!hit) continue;
            }
            if (!matches(rq.store(), o, keyword)) continue;
            hits.add(view(rq.store(), o));
        }
        return paged(hits, rq);
    }

    private static JsonObject paged(List<JsonObject> all, Request rq) {
        int pageNo = Math.max(1, parse(rq.q("pageNo"), 1)), size = Math.max(1, parse(rq.q("pageSize"), 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) records.add(all.get(i));
        return obj("records", records, "total", all.size(), "current", pageNo, "pages", (all.size() + size - 1) / size);
    }

    /** A keyword hits the trade number, a part name, the brand or the other party's name. */
    private static boolean matches(Store s, JsonObject o, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        if (text(o, "tradeNo").contains(k) || text(o, "brandName").contains(k)) return true;
        if (name(s.user(o.get("buyerUserId").getAsLong()), false).contains(k)) return true;
        if (name(s.user(o.get("sellerUserId").getAsLong()), true).contains(k)) return true;
        for (JsonElement g : o.getAsJsonArray("goodsList")) {
            if (text(g.getAsJsonObject(), "name").contains(k)) return true;
        }
        return false;
    }

    private static JsonObject counts(Store s, long me, String side) {
        int[] n = new int[4];
        List<String> keys = Arrays.asList("WAIT_PAY", "WAIT_SHIP", "WAIT_TAKE");
        for (JsonObject o : s.filter("orders", side, me)) {
            if (flag(o, side.startsWith("seller") ? "sellerDeleted" : "buyerDeleted")) continue;
            int i = keys.indexOf(text(o, "status"));
            if (i >= 0) n[i]++;
            if (openRefund(s, o) != null) n[3]++;
        }
        return obj("WAIT_PAY", n[0], "WAIT_SHIP", n[1], "WAIT_TAKE", n[2], "REFUND", n[3], "EVALUTE", 0);
    }

    // ---- one order

    /** The order with this trade number, if the user is one of its two parties. */
    private static JsonObject order(Request rq, String tradeNo) {
        long me = rq.userId();
        JsonObject o = tradeNo == null ? null : rq.store().find("orders", "tradeNo", tradeNo);
        if (o == null) throw new Reply.Fail("500", "订单不存在");
        if (me != o.get("buyerUserId").getAsLong() && me != o.get("sellerUserId").getAsLong()) {
            throw new Reply.Fail("500", "无权查看此订单");
        }
        return o;
    }

    private static JsonObject sellerOrder(Request rq, String tradeNo) {
        JsonObject o = order(rq, tradeNo);
        if (!isSeller(rq, o)) throw new Reply.Fail("500", "只有卖家可以进行此操作");
        return o;
    }

    private static JsonObject buyerOrder(Request rq, String tradeNo) {
        JsonObject o = order(rq, tradeNo);
        if (!isBuyer(rq, o)) throw new Reply.Fail("500", "只有买家可以进行此操作");
        return o;
    }

    private static boolean isSeller(Request rq, JsonObject o) {
        return rq.userId() == o.get("sellerUserId").getAsLong();
    }

    private static boolean isBuyer(Request rq, JsonObject o) {
        return rq.userId() == o.get("buyerUserId").getAsLong();
    }

    private static void need(JsonObject o, String msg, String... statuses) {
        if (!Arrays.asList(statuses).contains(text(o, "status"))) throw new Reply.Fail("500", msg);
    }

    /** The order as the app reads it: parties, current after-sale and deadlines filled in. */
    static JsonObject view(Store s, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject buyer = s.user(o.get("buyerUserId").getAsLong()), seller = s.user(o.get("sellerUserId").getAsLong());
        v.addProperty("buyerUserName", name(buyer, false));
        v.addProperty("sellerUserName", name(seller, true));
        v.add("orderBuyerInfo", info(buyer, false, text(o, "buyerRemark")));
        v.add("orderSellerInfo", info(seller, true, text(o, "sellerRemark")));
        long now = System.currentTimeMillis();
        if ("WAIT_PAY".equals(text(o, "status")) && !o.has("predictCancelTime")) {
            v.addProperty("predictCancelTime", now + 30 * MINUTE);
        }
        if ("WAIT_TAKE".equals(text(o, "status"))) v.addProperty("predictTakeTime", takeTime(o));
        List<JsonObject> refunds = refundsOf(s, o);
        JsonArray list = new JsonArray();
        for (JsonObject f : refunds) list.add(obj("id", f.get("id")));
        v.add("orderRefundList", list);
        v.addProperty("afterSale", openRefund(s, o) != null);
        if (!refunds.isEmpty()) {
            JsonObject f = refunds.get(0).deepCopy();
            for (String k : new String[]{"orderId", "buyerUserId", "sellerUserId"}) f.remove(k);
            v.add("orderRefund", f);
        }
        return v;
    }

    /** Shop name for a seller that has a shop, else the user's name. */
    private static String name(JsonObject u, boolean seller) {
        if (u == null) return "";
        return seller && !text(u, "autoSellerName").isEmpty() ? text(u, "autoSellerName") : text(u, "name");
    }

    private static JsonObject info(JsonObject u, boolean seller, String remark) {
        if (u == null) return obj("remark", remark);
        return obj("userId", u.get("userId"), "name", name(u, seller), "logo", text(u, "logo"),
                "accid", text(u, "accid"), "mobile", text(u, "mobile"), "remark", remark);
    }

    private static long takeTime(JsonObject o) {
        long t = o.has("predictTakeTime") ? o.get("predictTakeTime").getAsLong() : 0;
        return t > 0 ? t : System.currentTimeMillis() + 10 * DAY;
    }

    private static void setLogistics(Request rq, JsonObject o) {
        String logistics = rq.need("请选择物流", "logistics");
        JsonObject a = o.has("shipAddress") ? o.getAsJsonObject("shipAddress") : new JsonObject();
        a.addProperty("logistics", logistics);
        a.addProperty("sellerLogisticsName", logistics);
        a.addProperty("logisticsNo", rq.str("logisticsNo"));
        a.addProperty("logisticsMobile", rq.str("logisticsMobile"));
        o.add("shipAddress", a);
    }

    /** A reminder goes out at most every 30 minutes; lastTime is when the next one may. */
    private static JsonObject remind(Request rq, String side, String status, String field) {
        JsonObject o = rq.store().find("orders", "id", rq.need("订单不存在", "orderId"));
        if (o == null || rq.userId() != o.get(side).getAsLong()) return fail("500", "订单不存在");
        need(o, "订单当前状态不能提醒", status);
        long now = System.currentTimeMillis(), last = o.has(field) ? o.get(field).getAsLong() : 0;
        if (now < last + 30 * MINUTE) return ok(obj("canRemind", false, "lastTime", last + 30 * MINUTE));
        o.addProperty(field, now);
        return ok(obj("canRemind", true, "lastTime", now + 30 * MINUTE));
    }

    // ---- paying

    private static JsonObject pay(Request rq) {
        JsonObject o = buyerOrder(rq, rq.str("tradeNo"));
        need(o, "订单当前状态不能付款", "WAIT_PAY");
        String payType = rq.need("请选择支付方式", "payType");
        if ("GENERAL_ORDER".equals(text(o, "type"))) {
            JsonObject a = o.has("shipAddress") ? o.getAsJsonObject("shipAddress") : new JsonObject();
            a.addProperty("name", rq.need("请选择收货地址", "name"));
            for (String k : new String[]{"mobile", "province", "city", "region", "address"}) a.addProperty(k, rq.str(k));
            o.add("shipAddress", a);
        }
        if (!"DIRECT_PAY_ORDER".equals(text(o, "type"))) {
            String logistics = rq.need("请选择物流", "logistics");
            JsonObject a = o.has("shipAddress") ? o.getAsJsonObject("shipAddress") : new JsonObject();
            a.addProperty("buyerLogisticsName", logistics);
            o.add("shipAddress", a);
        }
        Store s = rq.store();
        long amount = o.get("totalAmount").getAsLong();
        if ("BALANCE".equals(payType)) {
            JsonObject w = checkPayPassword(rq, rq.str("payPassword"), "支付密码错误，请重新输入");
            JsonObject b = w.getAsJsonObject("balanceTradeInfo");
            if (b == null || b.get("balanceAmount").getAsDouble() < amount) return fail("500", "余额不足");
            if (!s.paymentsPaid) return fail("500", "余额支付未完成，请稍后重试");
            b.addProperty("balanceAmount", b.get("balanceAmount").getAsDouble() - amount);
            paid(o, payType);
            return ok(obj("param", ""));
        }
        if (s.paymentsPaid) paid(o, payType);
        String tradeNo = text(o, "tradeNo");
        return ok(obj("param", "standin_pay=" + payType + "&out_trade_no=" + tradeNo + "&total_fee=" + amount,
                "appid", "standin", "partnerid", "standin", "prepayid", "prepay-" + tradeNo,
                "noncestr", Long.toHexString(s.nextId()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "standin"));
    }

    private static void paid(JsonObject o, String payType) {
        o.addProperty("status", "WAIT_SHIP");
        o.addProperty("payType", payType);
        o.addProperty("payTime", System.currentTimeMillis());
    }

    /** The user's wallet, if the password is its pay password; else refused with "501" and msg. */
    private static JsonObject checkPayPassword(Request rq, String password, String msg) {
        JsonObject w = rq.store().find("wallets", "userId", rq.userId());
        if (w == null || !flag(w, "bindPayPassword")) throw new Reply.Fail("500", "请先设置支付密码");
        if (password == null || !password.equals(text(w, "payPassword"))) throw new Reply.Fail("501", msg);
        return w;
    }

    // ---- after-sales

    private static JsonObject refund(Request rq, String id) {
        JsonObject f = id == null ? null : rq.store().find("refunds", "id", id);
        if (f == null) throw new Reply.Fail("500", "售后单不存在");
        order(rq, text(f, "tradeNo"));
        return f;
    }

    private static JsonObject sellerRefund(Request rq, String id) {
        JsonObject f = refund(rq, id);
        if (!isSeller(rq, orderOf(rq.store(), f))) throw new Reply.Fail("500", "只有卖家可以处理售后");
        return f;
    }

    private static JsonObject orderOf(Store s, JsonObject f) {
        return s.find("orders", "tradeNo", text(f, "tradeNo"));
    }

    /** The order's after-sales, newest first. */
    private static List<JsonObject> refundsOf(Store s, JsonObject o) {
        return newestFirst(s.filter("refunds", "tradeNo", text(o, "tradeNo")));
    }

    private static JsonObject openRefund(Store s, JsonObject o) {
        for (JsonObject f : refundsOf(s, o)) if (OPEN.contains(text(f, "status"))) return f;
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return list;
    }

    private static JsonObject goods(JsonObject o, long goodsId) {
        for (JsonElement g : o.getAsJsonArray("goodsList")) {
            if (g.getAsJsonObject().get("id").getAsLong() == goodsId) return g.getAsJsonObject();
        }
        throw new Reply.Fail("500", "商品不存在");
    }

    private static void addNum(JsonObject g, String field, int n) {
        g.addProperty(field, (g.has(field) ? g.get(field).getAsInt() : 0) + n);
    }

    /**
     * Reason, note, amount, photos and goods of an application (new or modified). A goods line
     * carries the part's kind both at its top and under "goods": the app reads either.
     */
    private static void fillApplication(Request rq, JsonObject o, JsonObject f) {
        String reason = rq.need("请选择退款原因", "reason");
        JsonElement goodsList = rq.body().get("requestGoodsList");
        if (goodsList == null || !goodsList.isJsonArray() || goodsList.getAsJsonArray().size() == 0) {
            throw new Reply.Fail("500", "请选择退货商品");
        }
        if (f.has("refundGoodsList")) {
            for (JsonElement e : f.getAsJsonArray("refundGoodsList")) {
                JsonObject rg = e.getAsJsonObject();
                addNum(goods(o, rg.get("orderGoodsId").getAsLong()), "waitRefundNum", -rg.get("refundNum").getAsInt());
            }
        }
        JsonArray refundGoods = new JsonArray();
        for (JsonElement e : goodsList.getAsJsonArray()) {
            JsonObject req = e.getAsJsonObject();
            JsonObject g = goods(o, req.get("goodsId").getAsLong());
            int n = req.get("refundNum").getAsInt();
            int left = g.get("num").getAsInt() - g.get("refundNum").getAsInt() - g.get("waitRefundNum").getAsInt();
            if (n <= 0 || n > left) throw new Reply.Fail("500", "退货数量超出可退数量");
            addNum(g, "waitRefundNum", n);
            JsonObject detail = new JsonObject();
            for (String k : new String[]{"classify", "brandName", "type", "reserveHourName", "warrantyHourName", "remark"}) {
                if (g.has(k)) detail.add(k, g.get(k));
            }
            JsonObject line = detail.deepCopy();
            for (Object[] kv : new Object[][]{{"orderGoodsId", g.get("id")}, {"name", text(g, "name")},
                    {"price", g.get("price")}, {"refundNum", n}, {"goods", detail}}) {
                line.add((String) kv[0], Reply.json(kv[1]));
            }
            refundGoods.add(line);
        }
        f.add("refundGoodsList", refundGoods);
        f.addProperty("reason", reason);
        f.addProperty("explain", rq.str("explain"));
        f.addProperty("amount", parse(rq.str("refundAmount"), 0));
        JsonElement images = rq.body().get("imgList");
        f.add("imageList", images == null ? new JsonArray() : images);
    }

    /**
     * Ends an after-sale. OK moves its goods from waiting to refunded; an order whose goods are all
     * refunded before it was finished closes. REJECT and CANCEL give the goods back to the order.
     */
    private static void close(Store s, JsonObject f, String status) {
        JsonObject o = orderOf(s, f);
        for (JsonElement e : f.getAsJsonArray("refundGoodsList")) {
            JsonObject rg = e.getAsJsonObject();
            JsonObject g = goods(o, rg.get("orderGoodsId").getAsLong());
            addNum(g, "waitRefundNum", -rg.get("refundNum").getAsInt());
            if ("OK".equals(status)) addNum(g, "refundNum", rg.get("refundNum").getAsInt());
        }
        f.addProperty("status", status);
        if (!"OK".equals(status)) return;
        o.addProperty("refund", true);
        boolean all = true;
        for (JsonElement g : o.getAsJsonArray("goodsList")) {
            all &= g.getAsJsonObject().get("refundNum").getAsInt() >= g.getAsJsonObject().get("num").getAsInt();
        }
        if (all && !"FINISH".equals(text(o, "status"))) o.addProperty("status", "OVERDUE");
    }

    /** The seller sends the whole order back: an after-sale of every part, already refunded. */
    private static void refundAll(Store s, JsonObject o) {
        JsonArray refundGoods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goodsList")) {
            JsonObject g = e.getAsJsonObject();
            int n = g.get("num").getAsInt() - g.get("refundNum").getAsInt();
            if (n > 0) refundGoods.add(obj("orderGoodsId", g.get("id"), "name", text(g, "name"), "price", g.get("price"),
                    "refundNum", n, "classify", text(g, "classify"), "type", text(g, "type")));
        }
        JsonObject f = obj("id", s.nextId(), "orderId", o.get("id"), "tradeNo", text(o, "tradeNo"),
                "status", "PENDING", "goodsStatus", "REFUND", "reason", "卖家退款", "explain", "",
                "amount", o.get("totalAmount"), "createTime", System.currentTimeMillis(), "imageList", new JsonArray(),
                "refundGoodsList", refundGoods, "buyerUserId", o.get("buyerUserId"), "sellerUserId", o.get("sellerUserId"));
        for (JsonElement e : refundGoods) addNum(goods(o, e.getAsJsonObject().get("orderGoodsId").getAsLong()), "waitRefundNum", e.getAsJsonObject().get("refundNum").getAsInt());
        s.add("refunds", f);
        close(s, f, "OK");
    }

    private static JsonObject result(JsonObject f) {
        return obj("id", text(f, "id"), "orderId", text(f, "orderId"), "tradeNo", text(f, "tradeNo"),
                "status", text(f, "status"), "amount", f.get("amount"));
    }

    /** An after-sale as the detail screen reads it (RefundDetailsBean). */
    private static JsonObject refundView(Store s, JsonObject f, JsonObject o) {
        JsonObject v = f.deepCopy();
        v.remove("buyerUserId");
        v.remove("sellerUserId");
        JsonObject order = view(s, o);
        v.add("orderMain", order);
        v.add("buyerInfo", order.get("orderBuyerInfo"));
        v.add("sellerInfo", order.get("orderSellerInfo"));
        long now = System.currentTimeMillis(), created = f.get("createTime").getAsLong();
        v.addProperty("refundPredictAgreeInterval", created + 2 * DAY - now);
        v.addProperty("refundPredictTakeInterval", created + 7 * DAY - now);
        return v;
    }

    /** An after-sale as the order's after-sale list reads it (AftersaleBean). */
    private static JsonObject aftersale(Store s, JsonObject o, JsonObject f) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("refundGoodsList")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("orderRefundId", text(f, "id"));
            g.remove("orderGoodsId");
            goods.add(g);
        }
        return obj("tradeNo", text(f, "tradeNo"), "status", text(f, "status"), "createTime", f.get("createTime"),
                "buyerInfo", obj("accid", text(s.user(o.get("buyerUserId").getAsLong()), "accid")),
                "sellerInfo", obj("accid", text(s.user(o.get("sellerUserId").getAsLong()), "accid")),
                "refundGoodsList", goods);
    }

    private static int parse(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}

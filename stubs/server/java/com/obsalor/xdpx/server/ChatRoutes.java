/*
 * Registers chat and in-chat trade handlers on the router. Each handler reads its request, looks
 * up or changes JSON lists in the shared store directly, and answers through Reply's ok or fail. A
 * tag keeps contact ids in its selectedFor array, so one tag can mark many contacts. A remark is
 * the first row found for the owner and contact, and one is created only when none exists. Parts
 * lists go through bill, which both creates a list (adding it to enquiries) and rewrites an
 * existing one in place. The seller route then calls quote, which ties each priced row to an asked
 * part with the same subName, and throws Reply.Fail on a missing or non-positive price before
 * quoteList is touched. A direct payment becomes a WAIT_PAY order whose cancel time is 30 minutes
 * after creation.
 */
package com.obsalor.xdpx.server;

import static com.obsalor.xdpx.server.Reply.fail;
import static com.obsalor.xdpx.server.Reply.flag;
import static com.obsalor.xdpx.server.Reply.obj;
import static com.obsalor.xdpx.server.Reply.ok;
import static com.obsalor.xdpx.server.Reply.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend server: the chat — the tags and remark a user keeps on a contact
 * (list "chatLabels" {id, userId, label, selectedFor[toUserId]}, list "chatRemarks" {userId,
 * toUserId, remark}), whether a peer has a shop or takes chats, the WeChat notice of a text message
 * (list "wechatMessages", only to a peer who follows the official account and allows pushes), the
 * customer-service agents and the switch to one, the trade inside a chat — the buyer's request for
 * a quote and parts list, the seller's priced list (enquiries of type BILL in EnquiryRoutes' list
 * "enquiries", the seller's quote in its "quoteList", as QuoteRoutes keeps quotes) — and a direct payment order
 * (list "orders", paid through OrderRoutes' order/order/pay/pay).
 */
public class ChatRoutes implements Routes {

    @Override
    public void register(Router r) {
        // ---- tags and remark on a contact
        r.get("im/im/user/label/{toUserId}", rq -> {
            long me = rq.userId();
            String to = rq.p("toUserId");
            JsonArray out = new JsonArray();
            for (JsonObject l : rq.store().filter("chatLabels", "userId", me)) {
                out.add(obj("id", l.get("id"), "label", l.get("label"), "selected", selected(l, to)));
            }
            return ok(out);
        });
        r.get("im/im/user/remark/{toUserId}", rq -> {
            JsonObject remark = remark(rq, rq.p("toUserId"));
            return ok(obj("remark", remark == null ? null : remark.get("remark")));
        });
        r.post("im/im/user/label/custom/add/or/update", rq -> {
            long me = rq.userId();
            String to = rq.need("请指定联系人", "toUserId");
            for (JsonElement e : arr(rq.body(), "labelRequestList")) {
                JsonObject in = e.getAsJsonObject();
                String label = text(in, "label").trim();
                if (label.isEmpty()) return fail("400", "标签不能为空");
                String lid = text(in, "id");
                JsonObject l = lid.isEmpty() || "0".equals(lid) ? null : rq.store().find("chatLabels", "id", lid);
                if (l == null || l.get("userId").getAsLong() != me) {
                    l = rq.store().add("chatLabels", obj("userId", me, "label", label, "selectedFor", new JsonArray()));
                }
                JsonArray selectedFor = l.getAsJsonArray("selectedFor");
                selectedFor.remove(new JsonPrimitive(to));
                if (flag(in, "selected")) selectedFor.add(to);
            }
            JsonObject remark = remark(rq, to);
            if (remark == null) remark = rq.store().add("chatRemarks", obj("userId", me, "toUserId", to));
            remark.addProperty("remark", rq.str("remark") == null ? "" : rq.str("remark"));
            return ok();
        });
        r.delete("im/im/user/label", rq -> {
            JsonObject l = rq.store().find("chatLabels", "id", rq.need("请选择标签", "id"));
            if (l == null || l.get("userId").getAsLong() != rq.userId()) return fail("400", "标签不存在");
            rq.store().remove("chatLabels", l);
            return ok();
        });
        r.get("im/im/user/label/custom/clear", rq -> {
            String to = rq.need("请指定联系人", "toUserId");
            for (JsonObject l : rq.store().filter("chatLabels", "userId", rq.userId())) {
                l.getAsJsonArray("selectedFor").remove(new JsonPrimitive(to));
            }
            JsonObject remark = remark(rq, to);
            if (remark != null) rq.store().remove("chatRemarks", remark);
            return ok();
        });

        // ---- the peer: shop, chat, WeChat notice
        r.get("merchant/auto/seller/check/identity/{userId}", rq -> {
            rq.user();
            JsonObject u = rq.store().user(Long.parseLong(rq.p("userId")));
            if (u == null) return fail("400", "用户不存在");
            return ok(obj("id", u.get("autoSellerId"), "identity", u.get("identityParentName")));
        });
        r.get("merchant/merchant/userId/details", rq -> {
            rq.user();
            JsonObject u = rq.store().user(Long.parseLong(rq.need("请指定用户", "userId")));
            if (u == null) return fail("400", "用户不存在");
            return ok(obj("allowChat", flag(u, "allowChat")));
        });
        r.post("user-wechat-mp/wx/mp/msg/send", rq -> {
            rq.user();
            JsonObject to = rq.store().user(Long.parseLong(rq.need("请指定接收人", "toUserId")));
            if (to == null) return fail("400", "用户不存在");
            if (flag(to, "wxFollow") && flag(to, "wxAllowPush")) {
                rq.store().add("wechatMessages", obj("fromUserId", rq.userId(), "toUserId", to.get("userId"),
                        "content", rq.str("content")));
            }
            return ok();
        });

        // ---- customer service
        r.get("im/netease/user/support/page/user/support", rq -> {
            rq.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject u : rq.store().filter("users", "support", true)) {
                all.add(obj("accid", u.get("accid"), "name", u.get("nickName")));
            }
            int no = Math.max(1, Integer.parseInt(rq.need("页码不能为空", "pageNo")));
            int size = Math.max(1, Integer.parseInt(rq.need("每页条数不能为空", "pageSize")));
            int from = Math.min((no - 1) * size, all.size());
            return ok(obj("records", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))),
                    "total", all.size(), "pages", (all.size() + size - 1) / size));
        });
        r.post("im/netease/user/support/change/user/support", rq -> {
            JsonObject me = rq.user();
            JsonObject agent = rq.store().find("users", "accid", rq.need("请选择客服", "newSupportAccId"));
            if (agent == null || !flag(agent, "support")) return fail("400", "该客服不存在");
            me.add("supportAccid", agent.get("accid"));
            return ok();
        });

        // ---- trade in a chat
        r.post("quote/my/enquiry/im/inquiry/buyer", rq -> {
            rq.need("请选择车型、车系", "vehicleBrand");
            JsonObject seller = rq.store().user(Long.parseLong(rq.need("请指定卖家", "sellerUserId")));
            if (seller == null) return fail("400", "卖家不存在");
            JsonObject e = bill(rq, null, arr(rq.body(), "partList"));
            e.add("sellerUserId", seller.get("userId"));
            return ok(obj("id", text(e, "id"), "userId", text(e, "userId"), "logo", e.get("logo"),
                    "vehicleBrand", e.get("vehicleBrand"), "vehicleSerie", e.get("vehicleSerie"), "partList", e.get("partList")));
        });
        r.post("quote/my/enquiry/im/inquiry", rq -> {
            rq.need("请选择车型", "vehicleBrand");
            if (arr(rq.body(), "partList").size() == 0) return fail("400", "请至少选择一个配件");
            String id = rq.str("id");
            JsonObject old = id == null || "0".equals(id) ? null : rq.store().find("enquiries", "id", id);
            if (old != null && old.get("userId").getAsLong() != rq.userId()) return fail("400", "无权操作该清单");
            JsonObject e = bill(rq, old, arr(rq.body(), "partList"));
            return ok(EnquiryRoutes.detail(rq.store(), e, rq.userId()));
        });
        r.post("quote/my/enquiry/im/inquiry/seller", rq -> {
            JsonObject u = rq.user();
            JsonObject in = rq.body().has("quoteImRequest") ? rq.body().getAsJsonObject("quoteImRequest") : new JsonObject();
            JsonArray partsIn = arr(in, "partList");
            if (partsIn.size() == 0) return fail("400", "请至少添加一个配件");
            String id = rq.str("id");
            JsonObject e = id == null ? null : rq.store().find("enquiries", "id", id);
            if (e == null) {
                rq.need("请选择车型、车系", "vehicleBrand");
                JsonObject buyer = rq.store().user(Long.parseLong(rq.need("请指定买家", "enquiryUserId")));
                if (buyer == null) return fail("400", "买家不存在");
                JsonArray asked = new JsonArray();
                for (JsonElement p : partsIn) {
                    JsonObject part = p.getAsJsonObject();
                    asked.add(obj("parentId", part.get("parentId"), "parentName", part.get("parentName"),
                            "subId", part.get("subId"), "subName", part.get("subName")));
                }
                e = bill(rq, null, asked);
                e.add("userId", buyer.get("userId"));
                e.add("sellerUserId", u.get("userId"));
            }
            if (flag(e, "status")) return fail("400", "该采购已完成");
            quote(rq, u, e, in);
            JsonObject d = EnquiryRoutes.detail(rq.store(), e, u.get("userId").getAsLong());
            d.addProperty("isQuote", true);
            return ok(d);
        });
        r.post("order/order/create/build/direct/pay", rq -> {
            JsonObject me = rq.user();
            String price = rq.need("金额不能为空", "price");
            if (Long.parseLong(price) <= 0) return fail("400", "金额不能低于1元");
            JsonObject seller = rq.store().user(Long.parseLong(rq.need("请指定收款人", "sellerUserId")));
            if (seller == null) return fail("400", "收款人不存在");
            if (seller.get("userId").getAsLong() == me.get("userId").getAsLong()) return fail("400", "不能向自己付款");
            long id = rq.store().nextId();
            long now = System.currentTimeMillis();
            JsonObject order = obj("id", id, "tradeNo", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now)) + id,
                    "type", "DIRECT_PAY_ORDER", "status", "WAIT_PAY", "logo", rq.str("logo"), "brandName", "直接付款",
                    "totalAmount", Long.parseLong(price), "createTime", now, "predictCancelTime", now + 30 * 60_000L,
                    "buyerUserId", me.get("userId"), "buyerUserName", me.get("name"),
                    "sellerUserId", seller.get("userId"), "sellerUserName", seller.get("name"),
                    "buyerRemark", rq.str("buyerRemark"), "freightType", "NO_FREIGHT", "invoiceType", "NO_INVOICE",
                    "afterSale", false, "delayTake", false, "refund", false, "settle", false, "haveRejectInfo", false,
                    "goodsList", new JsonArray());
            rq.store().add("orders", order);
            return ok(order);
        });
    }

    private static boolean selected(JsonObject label, String toUserId) {
        for (JsonElement e : label.getAsJsonArray("selectedFor")) {
            if (e.getAsString().equals(toUserId)) return true;
        }
        return false;
    }

    private static JsonObject remark(Request rq, String toUserId) {
        for (JsonObject m : rq.store().filter("chatRemarks", "userId", rq.userId())) {
            if (text(m, "toUserId").equals(toUserId)) return m;
        }
        return null;
    }

    private static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Makes (into == null) or rewrites the logged-in user's parts list (a BILL enquiry) from the request. */
    private static JsonObject bill(Request rq, JsonObject into, JsonArray partsIn) {
        JsonObject e = into != null ? into : new JsonObject();
        if (into == null) e.addProperty("id", rq.store().nextId());
        e.addProperty("userId", rq.userId());
        e.addProperty("type", "BILL");
        for (String f : new String[]{"vehicleBrand", "vehicleSerie", "logo", "serieLogo", "vin", "remark",
                "invoiceType", "province", "city", "region"}) {
            e.addProperty(f, rq.str(f) == null ? "" : rq.str(f));
        }
        e.add("imageList", arr(rq.body(), "imageList"));
        e.add("partTraitList", arr(rq.body(), "partTraitList"));
        JsonArray parts = new JsonArray();
        for (JsonElement p : partsIn) {
            JsonObject row = p.getAsJsonObject().deepCopy();
            row.addProperty("id", rq.store().nextId());
            row.add("enquiryId", e.get("id"));
            row.add("name", row.get("subName"));
            parts.add(row);
        }
        e.add("partList", parts);
        e.addProperty("createTime", System.currentTimeMillis());
        e.addProperty("status", false);
        e.addProperty("exhibit", true);
        if (into == null) {
            e.add("quoteList", new JsonArray());
            rq.store().add("enquiries", e);
        }
        return e;
    }

    /** Makes or replaces the seller's quote (in the list's "quoteList") from the priced rows. */
    private static void quote(Request rq, JsonObject u, JsonObject e, JsonObject in) {
        long me = u.get("userId").getAsLong();
        JsonArray quotes = arr(e, "quoteList");
        JsonObject old = null;
        for (JsonElement q : quotes) {
            if (q.getAsJsonObject().get("userId").getAsLong() == me) old = q.getAsJsonObject();
        }
        long quoteId = old != null ? old.get("id").getAsLong() : rq.store().nextId();
        JsonArray parts = new JsonArray();
        for (JsonElement p : arr(in, "partList")) {
            JsonObject row = p.getAsJsonObject();
            long enquiryPartId = 0;
            for (JsonElement asked : arr(e, "partList")) {
                if (text(asked.getAsJsonObject(), "subName").equals(text(row, "subName"))) {
                    enquiryPartId = asked.getAsJsonObject().get("id").getAsLong();
                }
            }
            long partId = rq.store().nextId();
            JsonArray items = new JsonArray();
            for (JsonElement i : arr(row, "partItemList")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                if (!item.has("price") || item.get("price").getAsDouble() <= 0) throw new Reply.Fail("400", "请为所有配件添加价格");
                item.addProperty("id", rq.store().nextId());
                item.addProperty("quoteId", quoteId);
                item.addProperty("quotePartId", partId);
                item.addProperty("enquiryPartId", enquiryPartId);
                items.add(item);
            }
            parts.add(obj("id", partId, "quoteId", quoteId, "enquiryPartId", enquiryPartId, "subName", row.get("subName"),
                    "parentName", row.get("parentName"), "partItemList", items));
        }
        JsonObject quote = obj("id", quoteId, "enquiryId", e.get("id"), "enquiryUserId", e.get("userId"),
                "userId", me, "accid", u.get("accid"),
                "name", text(u, "autoSellerName").isEmpty() ? u.get("name") : u.get("autoSellerName"),
                "logo", u.get("logo"), "autoSellerId", u.get("autoSellerId"), "bidderType", flag(u, "autoSellerPass") ? 1 : 2,
                "identityParentName", u.get("identityParentName"), "identitySubName", u.get("identitySubName"),
                "address", u.get("detailAddress"), "allowChat", flag(u, "allowChat"),
                "vehicleBrand", e.get("vehicleBrand"), "vehicleSerie", e.get("vehicleSerie"),
                "remark", text(in, "remark"), "invoiceType", text(in, "invoiceType"),
                "freightType", text(in, "freightType").isEmpty() ? "NO_FREIGHT" : text(in, "freightType"),
                "freightPrice", 0, "quoteImageList", new JsonArray(), "quotePartList", parts, "partNum", parts.size(),
                "createTime", System.currentTimeMillis());
        if (old != null) quotes.remove(old);
        quotes.add(quote);
        e.add("quoteList", quotes);
    }
}

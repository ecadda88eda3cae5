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
import java.util.List;

/**
 * Stand-in for the app's backend server: quoting on others' enquiries — an enquiry as a seller
 * (or anyone but its buyer) sees it, with the quotes it got and the current user's own quote;
 * committing a quick or precise quote, deleting quoted parts or items, and the list of my quotes.
 *
 * The enquiries are EnquiryRoutes' list "enquiries" (exhibit false once the buyer deleted one); a
 * quote is kept in its enquiry's "quoteList" (QuoteListBean fields, userId the seller), which
 * EnquiryRoutes reads too, so the buyer's enquiry detail shows a quote as soon as it is made. One
 * quote per seller and enquiry: committing again replaces it. Prices are in cents, as the app
 * sends them.
 */
public class QuoteRoutes implements Routes {

    /** The app's quality classes (ClassifyBody), by code. */
    private static final String[] CLASSIFY = {"原厂件", "正厂件", "品牌件", "副厂件", "拆车件", "高仿件", "台湾件", "配套件", "原厂下线"};

    @Override
    public void register(Router r) {
        r.get("quote/enquiry/detail", rq -> ok(detail(rq.store(), enquiry(rq), rq.user())));
        r.get("quote/enquiry/detail/checklist", rq -> ok(detail(rq.store(), enquiry(rq), rq.user())));
        r.post("quote/my/quote/fast/commit", rq -> commit(rq, "partListBeanList", false));
        r.post("quote/my/quote/precise/commit", rq -> commit(rq, "partList", true));
        r.post("quote/my/quote/delete/quote/part", rq -> {
            String id = rq.need("请选择要删除的配件", "id");
            JsonObject quote = null;
            JsonObject part = null;
            for (JsonObject q : myQuotes(rq.store(), rq.userId())) {
                for (JsonElement p : q.getAsJsonArray("quotePartList")) {
                    if (id.equals(text(p.getAsJsonObject(), "id"))) {
                        quote = q;
                        part = p.getAsJsonObject();
                    }
                }
            }
            if (part == null) return fail("400", "该报价配件不存在");
            quote.getAsJsonArray("quotePartList").remove(part);
            return ok();
        });
        r.post("quote/my/quote/delete/quote/part/item", rq -> {
            String id = rq.need("请选择要删除的报价", "id");
            for (JsonObject q : myQuotes(rq.store(), rq.userId())) {
                for (JsonElement p : q.getAsJsonArray("quotePartList")) {
                    JsonArray items = p.getAsJsonObject().getAsJsonArray("partItemList");
                    for (JsonElement item : items) {
                        if (id.equals(text(item.getAsJsonObject(), "id"))) {
                            items.remove(item);
                            // A part with no item left is no longer quoted.
                            if (items.size() == 0) q.getAsJsonArray("quotePartList").remove(p);
                            return ok();
                        }
                    }
                }
            }
            return fail("400", "该报价不存在");
        });
        // My quotes, newest first; enquiryUserId keeps those on one buyer's enquiries, type those
        // of one enquiry type (FAST, PRECISE, BILL).
        r.get("quote/my/quote/page", rq -> {
            long me = rq.userId();
            String buyer = rq.str("enquiryUserId");
            String type = rq.str("type");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject q : myQuotes(rq.store(), me)) {
                JsonObject e = rq.store().find("enquiries", "id", text(q, "enquiryId"));
                if (e == null) continue;
                if (buyer != null && !buyer.equals(text(e, "userId"))) continue;
                if (type != null && !type.equals(text(e, "type"))) continue;
                mine.add(q);
            }
            mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            int pageNo = Math.max(1, Integer.parseInt(rq.need("页码不能为空", "pageNo")));
            int pageSize = Math.max(1, Integer.parseInt(rq.need("每页条数不能为空", "pageSize")));
            JsonArray records = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
                JsonObject e = rq.store().find("enquiries", "id", text(mine.get(i), "enquiryId"));
                JsonObject enquiry = buyerView(rq.store(), EnquiryRoutes.detail(rq.store(), e, me), e);
                enquiry.remove("partList");
                enquiry.remove("quoteList");
                JsonArray images = new JsonArray();
                for (JsonElement image : array(e, "imageList")) images.add(obj("image", image));
                records.add(obj("enquiryId", e.get("id"), "enquiry", enquiry, "imageList", images,
                        "partList", array(e, "partList")));
            }
            return ok(obj("records", records, "total", mine.size(), "pages", (mine.size() + pageSize - 1) / pageSize));
        });
    }

    /** The enquiry the "enquiryId" parameter names; refused when there is none. */
    private static JsonObject enquiry(Request rq) {
        JsonObject e = rq.store().find("enquiries", "id", rq.need("询价单不能为空", "enquiryId"));
        if (e == null) throw new Reply.Fail("400", "该询价不存在");
        return e;
    }

    private static JsonArray array(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Every quote the user made, across the enquiries. */
    private static List<JsonObject> myQuotes(Store store, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("enquiries")) {
            for (JsonElement q : array(e.getAsJsonObject(), "quoteList")) {
                if (q.getAsJsonObject().get("userId").getAsLong() == userId) out.add(q.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's quote on the enquiry, or null. */
    private static JsonObject quoteOf(JsonObject enquiry, long userId) {
        for (JsonElement q : array(enquiry, "quoteList")) {
            if (q.getAsJsonObject().get("userId").getAsLong() == userId) return q.getAsJsonObject();
        }
        return null;
    }

    /**
     * What the quote screens read beyond EnquiryRoutes' detail: the buyer's identity marks, support
     * flag and 90-day figures.
     */
    private static JsonObject buyerView(Store store, JsonObject d, JsonObject e) {
        if (!d.has("remark") || d.get("remark").isJsonNull()) d.addProperty("remark", "");
        if (!d.has("vin") || d.get("vin").isJsonNull()) d.addProperty("vin", "");
        JsonObject buyer = store.user(e.get("userId").getAsLong());
        if (buyer != null) {
            d.addProperty("support", flag(buyer, "support"));
            d.add("fieldAuthList", "已认证".equals(text(buyer, "status")) ? strings("实名认证") : new JsonArray());
        }
        d.addProperty("enquiry", store.filter("enquiries", "userId", text(e, "userId")).size());
        if (!d.has("orderNum")) d.addProperty("orderNum", "0");
        if (!d.has("partRefund")) d.addProperty("partRefund", "0");
        return d;
    }

    private static JsonArray strings(String s) {
        JsonArray out = new JsonArray();
        out.add(s);
        return out;
    }

    /**
     * The enquiry as the user sees it: all its quotes, whether the user quoted and that quote
     * (currentUserQuote), and the parts with the user's quoted items in each (quotePartItemList),
     * followed by the parts the user quoted that the enquiry did not ask for (enquiryId 0).
     */
    private static JsonObject detail(Store store, JsonObject e, JsonObject user) {
        long me = user.get("userId").getAsLong();
        JsonObject d = buyerView(store, EnquiryRoutes.detail(store, e, me), e);
        JsonObject mine = quoteOf(e, me);
        d.addProperty("isQuote", mine != null);
        d.add("currentUserQuote", mine == null ? null : mine.deepCopy());
        JsonArray parts = new JsonArray();
        List<String> asked = new ArrayList<>();
        for (JsonElement p : array(e, "partList")) {
            JsonObject part = p.getAsJsonObject().deepCopy();
            part.addProperty("enquiryId", e.get("id").getAsLong());
            asked.add(text(part, "id"));
            part.add("quotePartItemList", itemsFor(mine, text(part, "id")));
            parts.add(part);
        }
        if (mine != null) {
            for (JsonElement p : mine.getAsJsonArray("quotePartList")) {
                JsonObject qp = p.getAsJsonObject();
                if (asked.contains(text(qp, "enquiryPartId"))) continue;
                parts.add(obj("id", qp.get("id"), "subName", qp.get("subName"), "name", qp.get("subName"),
                        "parentName", qp.get("parentName"), "enquiryId", 0,
                        "quotePartItemList", qp.get("partItemList").deepCopy()));
            }
        }
        d.add("partList", parts);
        return d;
    }

    /** The user's quoted items for one enquiry part (empty when none). */
    private static JsonArray itemsFor(JsonObject quote, String enquiryPartId) {
        if (quote != null) {
            for (JsonElement p : quote.getAsJsonArray("quotePartList")) {
                if (enquiryPartId.equals(text(p.getAsJsonObject(), "enquiryPartId"))) {
                    return p.getAsJsonObject().getAsJsonArray("partItemList").deepCopy();
                }
            }
        }
        return new JsonArray();
    }

    /**
     * Makes or replaces the user's quote on an enquiry from the quick (parts under
     * "partListBeanList", optional; remark and photos) or precise (parts under "partList",
     * required) form.
     */
    private static JsonObject commit(Request rq, String partsField, boolean partsNeeded) {
        JsonObject u = rq.user();
        long me = u.get("userId").getAsLong();
        JsonObject e = enquiry(rq);
        if (!EnquiryRoutes.exhibit(e)) return fail("400", "此报价买家已删除");
        if (flag(e, "status")) return fail("400", "该采购已完成");
        if (e.get("userId").getAsLong() == me) return fail("400", "不能给自己的询价报价");
        if ("汽修店".equals(text(u, "identityParentName"))) return fail("400", "只有汽配经销商才可报价");
        if (u.has("allowQuote") && !flag(u, "allowQuote")) return fail("400", "您的店铺尚未开通报价");
        JsonObject body = rq.body();
        JsonArray partsIn = array(body, partsField);
        JsonArray images = array(body, "imgList");
        String remark = rq.str("remark");
        if (partsNeeded && partsIn.size() == 0) return fail("400", "请至少选一个配件报价");
        if (partsIn.size() == 0 && images.size() == 0 && remark == null) return fail("400", "请输入报价信息或选择图片");

        JsonObject old = quoteOf(e, me);
        long quoteId = old != null ? old.get("id").getAsLong() : rq.store().nextId();
        List<String> asked = new ArrayList<>();
        for (JsonElement p : array(e, "partList")) asked.add(text(p.getAsJsonObject(), "id"));
        JsonArray parts = new JsonArray();
        for (JsonElement p : partsIn) {
            JsonObject in = p.getAsJsonObject();
            long partId = rq.store().nextId();
            String enquiryPartId = text(in, "enquiryPartId");
            JsonObject parentOf = null;
            for (JsonElement ep : array(e, "partList")) {
                if (enquiryPartId.equals(text(ep.getAsJsonObject(), "id"))) parentOf = ep.getAsJsonObject();
            }
            JsonArray items = new JsonArray();
            for (JsonElement i : array(in, "partItemList")) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                if (!item.has("price") || item.get("price").getAsLong() <= 0) return fail("400", "价格不能为0");
                String classify = text(item, "classify");
                int n = classify.startsWith("CLASSIFY_") ? Integer.parseInt(classify.substring(9)) : 0;
                if (n < 1 || n > CLASSIFY.length) return fail("400", "请选择类型");
                item.addProperty("id", rq.store().nextId());
                item.addProperty("quoteId", quoteId);
                item.addProperty("quotePartId", partId);
                item.addProperty("enquiryPartId", asked.contains(enquiryPartId) ? Long.parseLong(enquiryPartId) : 0);
                item.addProperty("classifyName", CLASSIFY[n - 1]);
                item.addProperty("typeName", "RESERVE".equals(text(item, "type")) ? "预定" : "现货");
                items.add(item);
            }
            if (items.size() == 0) continue;
            parts.add(obj("id", partId, "quoteId", quoteId,
                    "enquiryPartId", asked.contains(enquiryPartId) ? Long.parseLong(enquiryPartId) : 0,
                    "subName", text(in, "subName"),
                    "parentName", parentOf != null ? text(parentOf, "parentName") : "",
                    "partItemList", items));
        }
        if (partsNeeded && parts.size() == 0) return fail("400", "请至少选一个配件报价");

        JsonObject quote = obj("id", quoteId, "enquiryId", e.get("id"), "enquiryUserId", e.get("userId"),
                "userId", me, "accid", u.get("accid"),
                "name", text(u, "autoSellerName").isEmpty() ? u.get("name") : u.get("autoSellerName"),
                "logo", u.get("logo"), "autoSellerId", u.get("autoSellerId"), "bidderType", flag(u, "autoSellerPass") ? 1 : 2,
                "identityParentName", u.get("identityParentName"), "identitySubName", u.get("identitySubName"),
                "address", u.get("detailAddress"), "allowChat", flag(u, "allowChat"),
                "vehicleBrand", e.get("vehicleBrand"), "vehicleSerie", e.get("vehicleSerie"),
                "remark", remark == null ? "" : remark,
                "invoiceType", rq.str("invoiceType") == null ? "NO_INVOICE" : rq.str("invoiceType"),
                "freightType", rq.str("freightType") == null ? "NO_FREIGHT" : rq.str("freightType"),
                "freightPrice", freight(rq.str("freightPrice")),
                "quoteImageList", images, "quotePartList", parts, "partNum", parts.size(),
                "createTime", System.currentTimeMillis());
        JsonObject address = u.getAsJsonObject("address");
        if (address != null) {
            quote.addProperty("province", text(address, "provinceName"));
            quote.addProperty("city", text(address, "cityName"));
            quote.addProperty("region", text(address, "regionName"));
        }
        if (!e.has("quoteList")) e.add("quoteList", new JsonArray());
        if (old != null) e.getAsJsonArray("quoteList").remove(old);
        e.getAsJsonArray("quoteList").add(quote);
        return ok();
    }

    /** The freight as a whole number; empty or unreadable text is no freight. */
    private static int freight(String text) {
        try {
            return text == null ? 0 : (int) Math.round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

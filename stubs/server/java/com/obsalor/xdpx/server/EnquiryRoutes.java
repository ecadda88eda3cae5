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

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend server: enquiries (purchase requests) — the business-circle list
 * and its filters (buyer cities, car brands, part categories, the dealer's quote scope), search,
 * my enquiries, publishing and modifying a quick or precise one, its detail with the quotes it
 * got, finishing and hiding it; the pickers' data (brands with series, part categories, part
 * classifications, time intervals); orders built from chosen quote items and their payment; the
 * photo upload token and the upload itself (the app's Qiniu UploadManager is pointed here).
 *
 * Data (seed.json): "enquiries" (EnquiryDetailData fields; exhibit false once the buyer deleted
 * it; partList rows hold id, parentId, parentName, subId, subName; quoteList holds its quotes as
 * QuoteListBean, whose quotePartList[].partItemList[] carry id, price in cents, classify..., the
 * way QuoteRoutes adds them), "carBrands" (BrandData
 * with children series, hot), "partCategories" (PartData with children), "partClassify" and
 * "timeIntervals" (by type), "buyerAreas" (ProvinceData tree). Orders made here go to "orders"
 * (OrderDetailsBean fields); uploads are kept in "uploads" (key, size, data: the bytes in Base64)
 * and served back at files/{key}.
 */
public class EnquiryRoutes implements Routes {

    /** The pretend upload token's signing part; the app's Qiniu SDK only checks the token's form. */
    private static final String UP_SIGN = "stand-in";
    private static final String PLACEHOLDER = "placeholder.png";

    @Override
    public void register(Router r) {
        // ---- the business-circle tab
        r.get("quote/enquiry/page", rq -> ok(page(rq, filter(rq), sortType(rq))));
        r.get("quote/enquiry/keyword/page", rq -> {
            String keyword = rq.str("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : open(rq.store(), false)) {
                if (keyword == null || matches(e, keyword)) found.add(e);
            }
            return ok(page(rq, found, 1));
        });
        r.get("merchant/merchant/quote/manage/scope", rq -> {
            JsonObject u = rq.user();
            JsonArray brands = split(text(u, "manageScope"));
            JsonArray parts = split(text(u, "manageParts"));
            JsonArray all = new JsonArray();
            all.addAll(brands);
            all.addAll(parts);
            return ok(obj("manageScopeList", all, "manageScopeQuery", obj("brandList", brands, "partList", parts)));
        });
        r.get("vehicle/base/area/open/city/buyer/tree", rq -> ok(rq.store().list("buyerAreas")));
        r.get("vehicle/base/car/brand/app", rq -> ok(rq.store().list("carBrands")));
        r.get("vehicle/base/car/brand/serie/app", rq -> {
            JsonArray hot = new JsonArray();
            for (JsonElement b : rq.store().list("carBrands")) {
                if (flag(b.getAsJsonObject(), "hot")) hot.add(b);
            }
            return ok(obj("baseList", rq.store().list("carBrands"), "hostList", hot));
        });
        r.get("vehicle/part/enquiry/all", rq -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : rq.store().list("partCategories")) {
                JsonObject c = p.getAsJsonObject().deepCopy();
                c.remove("children");
                out.add(c);
            }
            return ok(out);
        });
        r.get("vehicle/part/enquiry/all/children", rq -> ok(rq.store().list("partCategories")));
        r.get("quote/basic/part/classify/list/type", rq -> byType(rq, "partClassify"));
        r.get("quote/basic/time/interval/type", rq -> byType(rq, "timeIntervals"));

        // ---- my enquiries
        r.get("quote/my/enquiry/page", rq -> {
            long me = rq.userId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject e : rq.store().filter("enquiries", "userId", me)) {
                if (exhibit(e)) mine.add(e);
            }
            return ok(page(rq, mine, 1));
        });
        r.get("quote/my/enquiry/detail", rq -> {
            JsonObject e = own(rq, rq.need("询价单不存在", "enquiryId"));
            return ok(detail(rq.store(), e, rq.userId()));
        });
        r.post("quote/my/enquiry/fast/inquiry", rq -> {
            JsonObject e = publish(rq, "FAST", null);
            return ok(e.get("id"));
        });
        r.post("quote/my/enquiry/precise/inquiry", rq -> {
            JsonObject e = publish(rq, "PRECISE", null);
            return ok(e.get("id"));
        });
        r.post("quote/my/enquiry/update/fast", rq -> {
            publish(rq, "FAST", own(rq, rq.need("询价单不存在", "enquiryId", "id")));
            return ok();
        });
        r.post("quote/my/enquiry/update/precise", rq -> {
            publish(rq, "PRECISE", own(rq, rq.need("询价单不存在", "enquiryId", "id")));
            return ok();
        });
        r.post("quote/my/enquiry/finish", rq -> {
            JsonObject e = own(rq, rq.need("询价单不存在", "id"));
            if (flag(e, "status")) return fail("400", "该采购单已完成");
            e.addProperty("status", true);
            return ok();
        });
        r.post("quote/my/enquiry/hidden", rq -> {
            own(rq, rq.need("询价单不存在", "id")).addProperty("exhibit", false);
            return ok();
        });

        // ---- orders from chosen quote items, and their payment
        r.post("order/order/create/quote/build/multi", EnquiryRoutes::createOrders);
        r.post("order/order/pay/multi/pay", EnquiryRoutes::pay);

        // ---- photo and voice upload: the token (one key per file), then the Qiniu form upload
        r.post("tool/oss/qiniu/upToken", rq -> {
            rq.user();
            if (!rq.json().isJsonArray() || rq.json().getAsJsonArray().size() == 0) return fail("400", "没有要上传的文件");
            JsonArray keys = new JsonArray();
            for (JsonElement p : rq.json().getAsJsonArray()) {
                String name = p.getAsString().replaceAll(".*/", "");
                keys.add("enquiry/" + rq.store().nextId() + "_" + name);
            }
            String policy = obj("scope", "xdpx", "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
            String token = "xdpx:" + UP_SIGN + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            String host = rq.header("Host");
            return ok(obj("upToken", token, "domain", "http://" + host + "/files", "keys", keys));
        });
        r.post("", rq -> {
            Multipart form = new Multipart(rq.raw(), rq.header("Content-Type"));
            String token = form.text("token");
            String key = form.text("key");
            byte[] file = form.file();
            // Only the token's prefix is checked here; the policy's scope and deadline are ignored
            // and no signature is verified. Qiniu's upload service, by contrast, refuses a token
            // whose HMAC-SHA1 signature does not match the access key's secret, or whose deadline
            // has passed.
            if (token == null || !token.startsWith("xdpx:" + UP_SIGN + ":")) return qiniuError("bad token");
            if (key == null || file == null) return qiniuError("no file");
            rq.store().add("uploads", obj("key", key, "size", file.length, "data", Base64.getEncoder().encodeToString(file)));
            // The hash answered here is Arrays.hashCode of the bytes in hex. It is not Qiniu's
            // etag, which is a URL-safe Base64 SHA-1 digest over the file's 4 MB blocks, so it
            // will not equal a hash that the Qiniu tools compute for the same file.
            return obj("key", key, "hash", Integer.toHexString(Arrays.hashCode(file)));
        });
        // The uploaded files at their addresses (domain/key); the pictures the server names itself
        // (the seed's, files/seed/..., and the official account's QR, files/wx/...) are a placeholder.
        r.get("files/{dir}/{name}", rq -> {
            String key = rq.p("dir") + "/" + rq.p("name");
            JsonObject up = rq.store().find("uploads", "key", key);
            if (up != null) {
                String type = URLConnection.guessContentTypeFromName(key);
                return rq.answer(200, type == null ? "application/octet-stream" : type, Base64.getDecoder().decode(text(up, "data")));
            }
            if ("enquiry".equals(rq.p("dir")) || !key.matches(".*\\.(jpe?g|png)")) {
                return rq.answer(404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            }
            return rq.answer(200, "image/png", placeholder());
        });
    }

    /** The seed pictures' stand-in: one small plain image (resources/placeholder.png). */
    private static byte[] placeholder() throws IOException {
        try (InputStream in = EnquiryRoutes.class.getResourceAsStream("/" + PLACEHOLDER)) {
            return Request.read(in);
        }
    }

    // ---- enquiries

    /**
     * Shown enquiries (not deleted by their buyer), not finished unless withFinished. A parts list
     * asked in a chat (type BILL) is between its buyer and seller, not in the business circle.
     */
    private static List<JsonObject> open(Store store, boolean withFinished) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : store.list("enquiries")) {
            JsonObject e = el.getAsJsonObject();
            if (exhibit(e) && !"BILL".equals(text(e, "type")) && (withFinished || !flag(e, "status"))) out.add(e);
        }
        return out;
    }

    private static int sortType(Request rq) {
        String s = rq.str("sortType");
        return s == null ? 1 : Integer.parseInt(s);
    }

    /**
     * The business-circle filters: the picked province or city, else the current province; one
     * brand or part, or the scope's lists.
     */
    private static List<JsonObject> filter(Request rq) {
        String current = rq.str("currentProvince"), province = rq.str("province"), city = rq.str("city");
        String brand = rq.str("brand"), part = rq.str("part");
        JsonArray brands = split(rq.str("brands")), parts = split(rq.str("parts"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : open(rq.store(), false)) {
            if (current != null && province == null && city == null && !current.equals(text(e, "province"))) continue;
            if (province != null && !province.equals(text(e, "province"))) continue;
            if (city != null && !city.equals(text(e, "city"))) continue;
            if (brand != null && !brand.equals(text(e, "vehicleBrand"))) continue;
            if (part != null && !hasPart(e, part)) continue;
            if (brands.size() > 0 && !brands.contains(new JsonPrimitive(text(e, "vehicleBrand")))) continue;
            if (parts.size() > 0) {
                boolean any = false;
                for (JsonElement p : parts) any |= hasPart(e, p.getAsString());
                if (!any) continue;
            }
            out.add(e);
        }
        if (sortType(rq) == 2) {
            double lon = Double.parseDouble(rq.str("longitude") == null ? "0" : rq.str("longitude"));
            double lat = Double.parseDouble(rq.str("latitude") == null ? "0" : rq.str("latitude"));
            out.sort(Comparator.comparingDouble(e -> Math.hypot(num(e, "longitude") - lon, num(e, "latitude") - lat)));
        }
        return out;
    }

    private static boolean hasPart(JsonObject e, String part) {
        for (JsonElement p : arr(e, "partList")) {
            JsonObject o = p.getAsJsonObject();
            if (part.equals(text(o, "subName")) || part.equals(text(o, "parentName"))) return true;
        }
        return "FAST".equals(text(e, "type")) && text(e, "remark").contains(part);
    }

    private static boolean matches(JsonObject e, String keyword) {
        if (text(e, "vehicleBrand").contains(keyword) || text(e, "vehicleSerie").contains(keyword)
                || text(e, "remark").contains(keyword) || text(e, "vin").contains(keyword)) return true;
        for (JsonElement p : arr(e, "partList")) {
            if (text(p.getAsJsonObject(), "subName").contains(keyword)) return true;
        }
        return false;
    }

    /** BusinessData: {pages, total, records[{enquiryId, enquiry, imageList[{image}], partList, quoteList}]}. */
    private static JsonObject page(Request rq, List<JsonObject> all, int sort) {
        if (sort != 2) all.sort(Comparator.comparingLong((JsonObject e) -> e.get("createTime").getAsLong()).reversed());
        int pageNo = Math.max(1, Integer.parseInt(rq.str("pageNo") == null ? "1" : rq.str("pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(rq.str("pageSize") == null ? "10" : rq.str("pageSize")));
        long viewer = viewer(rq);
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            JsonObject e = all.get(i);
            JsonArray images = new JsonArray();
            for (JsonElement img : arr(e, "imageList")) images.add(obj("image", img));
            records.add(obj("enquiryId", e.get("id"), "enquiry", enquiryBean(rq.store(), e, viewer),
                    "imageList", images, "partList", arr(e, "partList"), "quoteList", quotesOf(rq.store(), e)));
        }
        return obj("pages", (all.size() + pageSize - 1) / pageSize, "total", all.size(), "current", pageNo,
                "size", pageSize, "records", records);
    }

    /** The logged-in user's id, or -1 for a guest (the list is open to all). */
    private static long viewer(Request rq) {
        JsonObject u = rq.store().userOf(rq.token(), false);
        return u == null ? -1 : u.get("userId").getAsLong();
    }

    /** The list's EnquiryBean: the enquiry with its title, quote count and whether the viewer quoted. */
    private static JsonObject enquiryBean(Store store, JsonObject e, long viewer) {
        JsonObject b = e.deepCopy();
        b.remove("quoteList");
        b.remove("partList");
        JsonArray quotes = arr(e, "quoteList");
        boolean quoted = false;
        for (JsonElement q : quotes) quoted |= text(q.getAsJsonObject(), "userId").equals(String.valueOf(viewer));
        b.addProperty("exhibit", exhibit(e));
        b.addProperty("title", title(e));
        b.addProperty("quoteCount", quotes.size());
        b.addProperty("quote", e.get("userId").getAsLong() == viewer ? quotes.size() > 0 : quoted);
        JsonObject owner = store.user(e.get("userId").getAsLong());
        b.add("authList", owner != null && "已认证".equals(text(owner, "status")) ? strings("实名认证") : new JsonArray());
        return b;
    }

    static String title(JsonObject e) {
        return "FAST".equals(text(e, "type")) ? text(e, "vehicleBrand") + "配件急需报价"
                : text(e, "vehicleBrand") + "(" + text(e, "vehicleSerie") + ")";
    }

    /**
     * EnquiryDetailData of an enquiry: its fields, the buyer, and the quotes it got (each quote's
     * part groups with their items). Used by the quote screens' routes too.
     */
    static JsonObject detail(Store store, JsonObject e, long viewer) {
        JsonObject d = enquiryBean(store, e, viewer);
        d.add("partList", arr(e, "partList"));
        d.add("quoteList", quotesOf(store, e));
        JsonObject owner = store.user(e.get("userId").getAsLong());
        if (owner != null) {
            d.add("userName", owner.get("name"));
            d.add("userLogo", owner.get("logo"));
            d.add("accid", owner.get("accid"));
            d.add("identityParentName", owner.get("identityParentName"));
            d.add("identitySubName", owner.get("identitySubName"));
        }
        return d;
    }

    private static JsonArray quotesOf(Store store, JsonObject e) {
        return arr(e, "quoteList");
    }

    static boolean exhibit(JsonObject e) {
        return !e.has("exhibit") || flag(e, "exhibit");
    }

    /** The user's own, not hidden enquiry with this id; refused otherwise. */
    private static JsonObject own(Request rq, String id) {
        JsonObject e = rq.store().find("enquiries", "id", id);
        if (e == null || !exhibit(e)) throw new Reply.Fail("400", "询价单不存在");
        if (e.get("userId").getAsLong() != rq.userId()) throw new Reply.Fail("400", "无权操作该询价单");
        return e;
    }

    /** Makes (into == null) or rewrites an enquiry from the app's EnquiryFastParam / EnquiryPreciseParam. */
    private static JsonObject publish(Request rq, String type, JsonObject into) {
        long me = rq.userId();
        JsonObject b = rq.body();
        rq.need("请选择品牌", "vehicleBrand");
        rq.need("请选择地址", "city");
        if (arr(b, "imageList").size() == 0) throw new Reply.Fail("400", "请至少上传一张图片");
        if ("PRECISE".equals(type)) {
            if (rq.str("vin") == null || rq.str("vin").length() != 17) throw new Reply.Fail("400", "请输入17位VIN");
            if (arr(b, "partList").size() == 0) throw new Reply.Fail("400", "请至少选择一个配件");
        } else {
            rq.need("请简单描述你所需要的配件名称", "remark");
        }
        JsonObject e = into != null ? into : new JsonObject();
        if (into == null) e.addProperty("id", rq.store().nextId());
        e.addProperty("userId", me);
        e.addProperty("type", type);
        for (String f : new String[]{"vehicleBrand", "vehicleSerie", "logo", "serieLogo", "vin", "remark", "audio",
                "invoiceType", "province", "city", "region", "expirationHourName"}) {
            e.addProperty(f, rq.str(f) == null ? "" : rq.str(f));
        }
        e.addProperty("longitude", num(b, "longitude"));
        e.addProperty("latitude", num(b, "latitude"));
        e.addProperty("expirationHour", (int) num(b, "expirationHour"));
        e.add("imageList", arr(b, "imageList"));
        e.add("partTraitList", arr(b, "partTraitList"));
        JsonArray parts = new JsonArray();
        for (JsonElement p : arr(b, "partList")) {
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

    // ---- orders

    /**
     * MultiNewOrderParam {addressId, logistics, sellerGoodsList[{quoteId, buyerRemark,
     * goodsList[{num, partItemId}]}]}: one unpaid order per quote, as OrderDetailsBean.
     */
    private static JsonObject createOrders(Request rq) {
        Store store = rq.store();
        JsonObject me = rq.user();
        JsonArray groups = arr(rq.body(), "sellerGoodsList");
        if (groups.size() == 0) return fail("400", "请选择商品");
        JsonObject address = store.find("addresses", "id", rq.str("addressId"));
        JsonArray orders = new JsonArray();
        for (JsonElement g : groups) {
            JsonObject group = g.getAsJsonObject();
            JsonObject quote = null;
            JsonObject enquiry = null;
            for (JsonElement el : store.list("enquiries")) {
                for (JsonElement q : arr(el.getAsJsonObject(), "quoteList")) {
                    if (text(q.getAsJsonObject(), "id").equals(text(group, "quoteId"))) {
                        quote = q.getAsJsonObject();
                        enquiry = el.getAsJsonObject();
                    }
                }
            }
            if (quote == null) return fail("400", "报价单不存在");
            if (enquiry == null || enquiry.get("userId").getAsLong() != me.get("userId").getAsLong()) {
                return fail("400", "报价单不存在");
            }
            JsonArray goods = new JsonArray();
            long total = 0;
            for (JsonElement x : arr(group, "goodsList")) {
                JsonObject want = x.getAsJsonObject();
                JsonObject item = partItem(quote, text(want, "partItemId"));
                int n = want.get("num").getAsInt();
                if (item == null || n <= 0) return fail("400", "报价配件不存在");
                long price = item.get("price").getAsLong();
                total += price * n;
                goods.add(obj("id", store.nextId(), "name", item.get("name"), "price", price, "num", n,
                        "refundNum", 0, "waitRefundNum", 0, "classify", item.get("classify"),
                        "brandName", item.get("brandName"), "type", item.get("type"),
                        "reserveHourName", item.get("reserveHourName"), "warrantyHourName", item.get("warrantyHourName"),
                        "remark", item.get("remark")));
            }
            if (goods.size() == 0) return fail("400", "请选择商品");
            if ("FREIGHT".equals(text(quote, "freightType"))) total += quote.get("freightPrice").getAsLong();
            long id = store.nextId();
            long now = System.currentTimeMillis();
            JsonObject seller = store.user(quote.get("userId").getAsLong());
            JsonObject order = obj("id", id, "tradeNo", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now)) + id,
                    "type", "FAST".equals(text(enquiry, "type")) ? "FAST_QUOTE" : "PRECISE_QUOTE", "status", "WAIT_PAY", "freightType", quote.get("freightType"),
                    "logo", enquiry.get("logo"), "brandName", title(enquiry), "vin", enquiry.get("vin"),
                    "invoiceType", quote.get("invoiceType"), "totalAmount", total, "createTime", now,
                    "predictCancelTime", now + 30 * 60_000L, "buyerUserId", me.get("userId"), "buyerUserName", me.get("name"),
                    "sellerUserId", quote.get("userId"), "sellerUserName", quote.get("name"),
                    "quoteId", quote.get("id"), "enquiryId", enquiry.get("id"), "buyerRemark", group.get("buyerRemark"),
                    "afterSale", false, "delayTake", false, "refund", false, "settle", false, "haveRejectInfo", false,
                    "orderBuyerInfo", userInfo(me), "orderSellerInfo", seller == null ? null : userInfo(seller),
                    "shipAddress", address == null ? null : obj("logistics", rq.str("logistics"),
                            "buyerLogisticsName", rq.str("logistics"), "name", address.get("name"),
                            "mobile", address.get("mobile"), "province", address.get("provinceName"),
                            "city", address.get("cityName"), "region", address.get("regionName"), "address", address.get("address")),
                    "goodsList", goods);
            store.add("orders", order);
            orders.add(order);
        }
        return ok(orders);
    }

    private static JsonObject partItem(JsonObject quote, String id) {
        for (JsonElement p : arr(quote, "quotePartList")) {
            for (JsonElement i : arr(p.getAsJsonObject(), "partItemList")) {
                JsonObject item = i.getAsJsonObject();
                if (text(item, "id").equals(id)) {
                    JsonObject named = item.deepCopy();
                    named.add("name", p.getAsJsonObject().get("subName"));
                    return named;
                }
            }
        }
        return null;
    }

    private static JsonObject userInfo(JsonObject u) {
        return obj("userId", u.get("userId"), "name", u.get("name"), "logo", u.get("logo"), "accid", u.get("accid"),
                "mobile", u.get("mobile"));
    }

    /**
     * OrderListPayParam {tradeNoList, payType, payPassword, the ship address}. Alipay and WeChat get
     * their pay info (the payment stand-in in the app then answers unpaid); the wallet balance
     * needs the pay password and answers unpaid. Only a test's store().paymentsPaid pays.
     */
    private static JsonObject pay(Request rq) {
        Store store = rq.store();
        long me = rq.userId();
        List<JsonObject> orders = new ArrayList<>();
        long total = 0;
        for (JsonElement t : arr(rq.body(), "tradeNoList")) {
            JsonObject o = store.find("orders", "tradeNo", t.getAsString());
            if (o == null || o.get("buyerUserId").getAsLong() != me) return fail("400", "订单不存在");
            if (!"WAIT_PAY".equals(text(o, "status"))) return fail("400", "订单已支付");
            orders.add(o);
            total += o.get("totalAmount").getAsLong();
        }
        if (orders.isEmpty()) return fail("400", "订单不存在");
        String payType = rq.need("请选择支付方式", "payType");
        for (JsonObject o : orders) {
            o.add("shipAddress", obj("logistics", rq.str("logistics"), "buyerLogisticsName", rq.str("logistics"),
                    "name", rq.str("name"), "mobile", rq.str("mobile"),
                    "province", rq.str("province"), "city", rq.str("city"), "region", rq.str("region"), "address", rq.str("address")));
        }
        JsonObject info;
        if ("BALANCE".equals(payType)) {
            JsonObject w = store.find("wallets", "userId", me);
            if (w == null || !flag(w, "bindPayPassword")) return fail("501", "请先设置支付密码");
            String pwd = rq.str("payPassword");
            if (pwd == null || !pwd.equals(text(w, "payPassword"))) return fail("501", "支付密码错误，请重新输入");
            if (!store.paymentsPaid) return fail("501", "余额支付未完成，请稍后重试");
            // The wallet keeps the balance in cents, as the orders' amounts (the app divides both by 100).
            JsonObject balance = w.getAsJsonObject("balanceTradeInfo");
            double left = balance.get("balanceAmount").getAsDouble() - total;
            if (left < 0) return fail("501", "余额不足");
            balance.addProperty("balanceAmount", left);
            info = obj();
        } else {
            long stamp = System.currentTimeMillis() / 1000;
            info = obj("param", "stand-in-alipay&trade_no=" + text(orders.get(0), "tradeNo") + "&total=" + total,
                    "appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay" + stamp,
                    "noncestr", Long.toHexString(stamp), "timestamp", String.valueOf(stamp), "sign", "stand-in");
            if (!store.paymentsPaid) return ok(info);
        }
        for (JsonObject o : orders) {
            o.addProperty("status", "WAIT_SHIP");
            o.addProperty("payType", payType);
            o.addProperty("payTime", System.currentTimeMillis());
        }
        return ok(info);
    }

    // ---- helpers

    /** A seed map's list for the request's type: {"ENQUIRY": [...], ...}.get(type). */
    private static JsonObject byType(Request rq, String key) {
        JsonElement all = rq.store().get(key);
        JsonElement list = all == null ? null : all.getAsJsonObject().get(rq.need("请指定类型", "type"));
        return ok(list == null ? new JsonArray() : list);
    }

    private static JsonArray split(String csv) {
        JsonArray out = new JsonArray();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    private static JsonArray strings(String... s) {
        JsonArray out = new JsonArray();
        for (String x : s) out.add(x);
        return out;
    }

    private static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static JsonObject qiniuError(String msg) {
        return obj("error", msg);
    }

    /** A multipart/form-data body: its text fields and its file part's bytes. */
    static class Multipart {
        private final List<String[]> texts = new ArrayList<>();
        private byte[] file;

        Multipart(byte[] body, String contentType) {
            String boundary = contentType == null ? null : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            if (body == null || boundary == null || boundary.equals(contentType)) return;
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) file = value;
                else texts.add(new String[]{name, new String(value, StandardCharsets.UTF_8)});
                at = next;
            }
        }

        String text(String name) {
            for (String[] t : texts) {
                if (t[0].equals(name)) return t[1];
            }
            return null;
        }

        /** The (one) file part's bytes, or null. */
        byte[] file() {
            return file;
        }

        private static int indexOf(byte[] in, byte[] what, int from) {
            outer:
            for (int i = from; i <= in.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (in[i + j] != what[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}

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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend server: auto-parts dealers — the dealer list with its area /
 * brand / category filters and sorts (nearest needs the caller's position), the keyword search, a
 * dealer's shop page, collecting a shop, logging a call, and the owner's own shop (banner images,
 * base info); the brand trees of the dealer filters.
 *
 * Data (seed.json): "dealers" (one shop each: autoSellerId, the owner's userId, the DetailBean
 * fields of the list, the ShopDetailsBean fields of the shop page, provinceId / cityId / regionId,
 * brandIds, categories as ResultEnum names, recommend; accId defaults to the owner's "users"
 * accid), "sellerScopeBrands" (DealerBean.DataBean groups of brands), "shopCollects" (userId,
 * autoSellerId: the shops a user collected), "shopCalls" (callerUserId, calleeUserId, createTime:
 * calls made through the app).
 */
public class DealerRoutes implements Routes {

    /** AutoListActivity's "category" extra, as the app maps it to ResultEnum (AutoListFragment2). */
    private static final Map<String, String> CATEGORIES = new HashMap<>();

    static {
        CATEGORIES.put("1", "OPEN_CAR_PARTS");
        CATEGORIES.put("2", "HEAVY_LIGHT_TRUCKS");
        CATEGORIES.put("4", "BEAUTY_WITH");
        CATEGORIES.put("5", "ENGINE_PARTS");
        CATEGORIES.put("6", "CAR_PARTS");
        CATEGORIES.put("7", "REFIT_PARTS");
        CATEGORIES.put("8", "SINGEL_PARTS");
        CATEGORIES.put("9", "CHASSIS_PARTS");
        CATEGORIES.put("10", "PAPID_WEAR_PARTS");
    }

    /** The list fields of a dealer (AutoListBean...DetailBean). */
    private static final String[] LIST_FIELDS = {"autoSellerId", "name", "logo", "excellent", "insurance", "authList",
            "longitude", "latitude", "provinceName", "cityName", "regionName", "address", "manageScope", "lastActiveTime"};

    /** The shop page fields of a dealer (ShopDetailsBean.DataBean), besides collect, accId and address. */
    private static final String[] SHOP_FIELDS = {"userId", "name", "logo", "activitie", "browse", "call", "score", "phone",
            "mobile", "qq", "wechat", "manageScope", "deposit", "sellerIntroduce", "excellent", "insurance", "allowChat",
            "authList", "field", "bannerList", "autoSellerAuthList"};

    @Override
    public void register(Router r) {
        r.get("merchant/auto/seller/page", rq -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : rq.store().list("dealers")) {
                if (matches(e.getAsJsonObject(), rq)) found.add(e.getAsJsonObject());
            }
            String sort = rq.str("sortType");
            if ("2".equals(sort)) {
                if (rq.str("latitude") == null || rq.str("longitude") == null) return fail("400", "定位失败");
                double lat = Double.parseDouble(rq.str("latitude")), lng = Double.parseDouble(rq.str("longitude"));
                found.sort(Comparator.comparingDouble(d -> distance(lat, lng, d)));
            } else if ("3".equals(sort)) {
                found.sort((a, b) -> Long.compare(b.get("lastActiveTime").getAsLong(), a.get("lastActiveTime").getAsLong()));
            } else if ("4".equals(sort)) {
                found.sort((a, b) -> Integer.compare(b.get("score").getAsInt(), a.get("score").getAsInt()));
            } else {
                found.sort((a, b) -> Boolean.compare(flag(b, "excellent"), flag(a, "excellent")));
            }
            return ok(page(rq, found));
        });
        // The current province's dealers come first; the keyword matches the name or the scope.
        r.get("merchant/auto/seller/keyword/page", rq -> {
            String keyword = rq.need("请输入搜索内容", "keyword");
            String province = rq.str("currentProvince");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : rq.store().list("dealers")) {
                JsonObject d = e.getAsJsonObject();
                if (text(d, "name").contains(keyword) || text(d, "manageScope").contains(keyword)) found.add(d);
            }
            found.sort((a, b) -> Boolean.compare(text(b, "provinceName").equals(province), text(a, "provinceName").equals(province)));
            return ok(page(rq, found));
        });
        r.get("merchant/auto/seller/detail", rq -> {
            JsonObject me = rq.user();
            JsonObject d = rq.store().find("dealers", "autoSellerId", rq.need("请指定店铺", "autoSellerId"));
            if (d == null) return fail("400", "店铺不存在");
            if (d.get("userId").getAsLong() != me.get("userId").getAsLong()) {
                d.addProperty("browse", d.get("browse").getAsInt() + 1);
            }
            JsonObject out = new JsonObject();
            for (String f : SHOP_FIELDS) if (d.has(f)) out.add(f, d.get(f));
            out.addProperty("accId", accId(rq.store(), d));
            out.addProperty("collect", collect(rq.store(), me, d) != null);
            out.add("address", obj("provinceName", text(d, "provinceName"), "cityName", text(d, "cityName"),
                    "regionName", text(d, "regionName"), "address", text(d, "address"),
                    "latitude", d.get("latitude"), "longitude", d.get("longitude")));
            return ok(out);
        });
        // A second call on the same shop takes it out of the collection again.
        r.post("merchant/auto/seller/push/collect/call", rq -> {
            JsonObject me = rq.user();
            JsonObject d = rq.store().find("dealers", "autoSellerId", rq.need("请指定店铺", "id"));
            if (d == null) return fail("400", "店铺不存在");
            JsonObject c = collect(rq.store(), me, d);
            if (c != null) {
                rq.store().remove("shopCollects", c);
            } else {
                rq.store().add("shopCollects", obj("userId", me.get("userId"), "autoSellerId", d.get("autoSellerId"),
                        "createTime", System.currentTimeMillis()));
            }
            return ok();
        });
        r.post("merchant/auto/seller/push/call/call/user", rq -> {
            JsonObject me = rq.user();
            String callee = rq.need("请指定呼叫的用户", "id");
            rq.store().add("shopCalls", obj("callerUserId", me.get("userId"), "calleeUserId", Long.parseLong(callee),
                    "createTime", System.currentTimeMillis()));
            JsonObject d = rq.store().find("dealers", "userId", callee);
            if (d != null) d.addProperty("call", d.get("call").getAsInt() + 1);
            return ok();
        });
        r.get("merchant/i/auto/seller/banner/list", rq -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : own(rq).getAsJsonArray("bannerList")) {
                out.add(obj("image", text(b.getAsJsonObject(), "image")));
            }
            return ok(out);
        });
        r.post("merchant/i/auto/seller/banner/modify", rq -> {
            JsonObject d = own(rq);
            if (!rq.json().isJsonArray() || rq.json().getAsJsonArray().size() == 0) return fail("400", "请选择照片");
            if (rq.json().getAsJsonArray().size() > 5) return fail("400", "最多选5张");
            JsonArray banners = new JsonArray();
            for (JsonElement url : rq.json().getAsJsonArray()) banners.add(obj("image", url.getAsString()));
            d.add("bannerList", banners);
            return ok();
        });
        // The shop's mobile changes only with an SMS code (merchant/i/auto/seller/update/mobile).
        r.post("merchant/i/auto/seller/base/modify", rq -> {
            JsonObject d = own(rq);
            for (String f : new String[]{"phone", "qq", "wechat", "activitie", "sellerIntroduce"}) {
                d.addProperty(f, rq.body().has(f) && !rq.body().get(f).isJsonNull() ? rq.body().get(f).getAsString() : "");
            }
            return ok();
        });
        r.get("vehicle/seller/manage/scope/all/tree", rq -> ok(rq.store().list("sellerScopeBrands")));
        r.get("vehicle/seller/manage/scope/have/seller/all/tree", rq -> ok(brandsOf(rq.store(), null)));
        r.get("vehicle/index/category/have/seller/all/tree",
                rq -> ok(brandsOf(rq.store(), CATEGORIES.get(rq.need("请指定分类", "categoryId")))));
    }

    /** A dealer as the lists show it (AutoListBean...DetailBean). */
    static JsonObject detail(Store store, JsonObject d) {
        JsonObject out = new JsonObject();
        for (String f : LIST_FIELDS) if (d.has(f)) out.add(f, d.get(f));
        out.addProperty("accId", accId(store, d));
        return out;
    }

    /** The filters of the dealer list: area, brand, category (empty values and city / region 0 mean all). */
    private static boolean matches(JsonObject d, Request rq) {
        if (!same(d, "provinceId", rq.str("provinceId"))) return false;
        if (!same(d, "cityId", rq.str("cityId"))) return false;
        if (!same(d, "regionId", rq.str("regionId"))) return false;
        String label = rq.str("labelId");
        if (label != null && !contains(d.getAsJsonArray("brandIds"), label)) return false;
        String category = rq.str("resultEnum");
        return category == null || contains(d.getAsJsonArray("categories"), category);
    }

    private static boolean same(JsonObject d, String field, String wanted) {
        return wanted == null || "0".equals(wanted) || wanted.equals(text(d, field));
    }

    private static boolean contains(JsonArray list, String value) {
        if (list == null) return false;
        for (JsonElement e : list) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonObject page(Request rq, List<JsonObject> all) {
        int no = rq.str("pageNo") == null ? 1 : Integer.parseInt(rq.str("pageNo"));
        int size = rq.str("pageSize") == null ? 10 : Integer.parseInt(rq.str("pageSize"));
        int from = Math.min((no - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray records = new JsonArray();
        for (JsonObject d : all.subList(from, to)) {
            records.add(obj("autoSellerId", d.get("autoSellerId"), "detail", detail(rq.store(), d)));
        }
        return obj("records", records, "total", all.size(), "current", no, "pages", (all.size() + size - 1) / size);
    }

    /** Metres from the caller to the dealer (haversine). */
    private static double distance(double lat, double lng, JsonObject d) {
        double dLat = Math.toRadians(d.get("latitude").getAsDouble() - lat);
        double dLng = Math.toRadians(d.get("longitude").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(d.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String accId(Store store, JsonObject d) {
        if (d.has("accId")) return text(d, "accId");
        JsonObject owner = store.user(d.get("userId").getAsLong());
        return owner == null ? "" : text(owner, "accid");
    }

    private static JsonObject collect(Store store, JsonObject user, JsonObject d) {
        for (JsonObject c : store.filter("shopCollects", "userId", user.get("userId").getAsLong())) {
            if (text(c, "autoSellerId").equals(text(d, "autoSellerId"))) return c;
        }
        return null;
    }

    /** The logged-in user's own shop; refused when the user has none. */
    private static JsonObject own(Request rq) {
        JsonObject d = rq.store().find("dealers", "userId", rq.userId());
        if (d == null) throw new Reply.Fail("400", "您还没有店铺");
        return d;
    }

    /** The brand groups cut down to the brands some dealer (of the category, if given) sells. */
    private static JsonArray brandsOf(Store store, String category) {
        Set<String> sold = new HashSet<>();
        for (JsonElement e : store.list("dealers")) {
            JsonObject d = e.getAsJsonObject();
            if (category != null && !contains(d.getAsJsonArray("categories"), category)) continue;
            for (JsonElement id : d.getAsJsonArray("brandIds")) sold.add(id.getAsString());
        }
        JsonArray out = new JsonArray();
        for (JsonElement g : store.list("sellerScopeBrands")) {
            JsonArray children = new JsonArray();
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) {
                if (sold.contains(text(c.getAsJsonObject(), "id"))) children.add(c);
            }
            if (children.size() > 0) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                group.add("children", children);
                out.add(group);
            }
        }
        return out;
    }
}

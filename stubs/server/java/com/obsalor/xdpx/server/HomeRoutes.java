package com.obsalor.xdpx.server;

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
 * Stand-in for the app's backend server: what the home tab and the area pickers ask for — the
 * banner of a province, its recommended dealers, the latest open enquiries, the area tree of the
 * cities that have dealers, the hot cities.
 *
 * Data (seed.json): "merchantAreas" (ProvinceData tree: provinces with initial, cities with
 * parentid / parentName, regions), "hotCityIds" (ids of cities in that tree), "homeBanners"
 * (area = a province id, or "" for every province; url opens a page, else autoSellerId a shop),
 * the dealers of DealerRoutes ("dealers", recommend true), and the enquiry part's "enquiries"
 * (open = exhibit and not status) with their buyers from "users".
 */
public class HomeRoutes implements Routes {

    /** How many enquiries the home ticker gets. */
    private static final int INDEX_ENQUIRIES = 10;

    @Override
    public void register(Router r) {
        r.post("merchant/auto/seller/index/info/new", rq -> {
            String area = rq.str("merchantArea");
            JsonArray banners = new JsonArray();
            for (JsonElement e : rq.store().list("homeBanners")) {
                String at = text(e.getAsJsonObject(), "area");
                if (at.isEmpty() || at.equals(area)) banners.add(e);
            }
            return ok(obj("bannerList", banners));
        });
        r.post("merchant/auto/seller/recommend", rq -> {
            String area = rq.str("merchantArea");
            JsonArray out = new JsonArray();
            for (JsonObject d : rq.store().filter("dealers", "recommend", true)) {
                if (area == null || area.equals(text(d, "provinceId"))) out.add(DealerRoutes.detail(rq.store(), d));
            }
            return ok(out);
        });
        r.get("quote/enquiry/index", rq -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonElement el : rq.store().list("enquiries")) {
                JsonObject e = el.getAsJsonObject();
                // a parts list asked in a chat (type BILL) is not an open enquiry
                if ((!e.has("exhibit") || flag(e, "exhibit")) && !"BILL".equals(text(e, "type"))) {
                    if (!flag(e, "status")) open.add(e);
                }
            }
            open.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject e : open.subList(0, Math.min(INDEX_ENQUIRIES, open.size()))) {
                list.add(indexItem(rq.store(), e));
            }
            return ok(obj("enquiryList", list, "count", open.size()));
        });
        r.get("vehicle/base/area/open/city/merchant/tree", rq -> ok(rq.store().list("merchantAreas")));
        r.get("vehicle/base/area/hot/city/list", rq -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : rq.store().list("hotCityIds")) {
                JsonObject city = city(rq.store(), id.getAsString());
                if (city != null) {
                    JsonObject c = city.deepCopy();
                    c.remove("children");
                    out.add(c);
                }
            }
            return ok(out);
        });
    }

    /** One ticker row (HomeInquiryBean.EnquiryListBean): the enquiry and its buyer. */
    private static JsonObject indexItem(Store store, JsonObject e) {
        JsonObject buyer = store.user(e.get("userId").getAsLong());
        JsonObject item = obj("id", e.get("id"), "userId", e.get("userId"), "type", text(e, "type"),
                "province", text(e, "province"), "city", text(e, "city"), "region", text(e, "region"),
                "logo", text(e, "logo"));
        if (buyer != null) {
            item.addProperty("identityParentName", text(buyer, "identityParentName"));
            item.addProperty("identitySubName", text(buyer, "identitySubName"));
            item.addProperty("userLogo", text(buyer, "logo"));
            // a buyer whose shop or garage passed the field check shows the field badge
            if (flag(buyer, "autoSellerPass") || flag(buyer, "repairPass")) {
                item.addProperty("auth", "实地认证");
            }
        }
        return item;
    }

    /** A city of the area tree by id, or null. */
    static JsonObject city(Store store, String cityId) {
        for (JsonElement p : store.list("merchantAreas")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                if (text(c.getAsJsonObject(), "id").equals(cityId)) return c.getAsJsonObject();
            }
        }
        return null;
    }
}

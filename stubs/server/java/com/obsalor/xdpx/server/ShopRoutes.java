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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: a dealer's goods (view/activity/shopping and
 * AddShopingActivity) — my goods by status and shelf state with a keyword, the batch actions
 * (submit for audit, put on / take off the shelf, delete, recover), one spec's stock, adding or
 * editing a goods item and reading it back; the goods category tree, a category's spec attributes,
 * and the series / model tree of a car brand the goods fit.
 *
 * Data (seed.json): "shopGoods" (the ShopDetailBean / AddShopingBean fields plus userId, the
 * owner; status DRAFT, SUBMIT, AWAIT, WITH_STAY, FAILURE, FREEZE or DELETE; "deletedFrom" the
 * status a deleted item goes back to), "shopSpecs" (SpecsBean fields: the spec attributes of a
 * first-level category, classifyId), "shopCarModels" (models of a series: serieId, name,
 * yeartype). Read from the other parts: "partCategories" (the category tree), "carBrands" (brands
 * and their series, with manufacturer), "users" and "dealers" (the owner's shop).
 */
public class ShopRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("shop/i/goods/page", ShopRoutes::page);
        r.get("shop/i/goods/id", rq -> {
            JsonObject g = mine(rq, rq.str("goodsId"));
            return g == null ? fail("400", "商品不存在") : ok(g);
        });
        r.post("shop/i/goods/addorupdate", ShopRoutes::save);
        r.post("shop/i/goods/stock/modify", rq -> {
            long me = rq.userId();
            String specId = rq.need("请选择规格", "specId");
            int sku = Integer.parseInt(rq.need("请输入库存", "sku"));
            if (sku < 0) return fail("400", "库存不能小于0");
            for (JsonObject g : rq.store().filter("shopGoods", "userId", me)) {
                for (JsonElement s : arr(g, "specList")) {
                    if (text(s.getAsJsonObject(), "id").equals(specId)) {
                        s.getAsJsonObject().addProperty("sku", sku);
                        g.addProperty("updateTime", now());
                        return ok();
                    }
                }
            }
            return fail("400", "规格不存在");
        });

        // ---- batch actions: the body is the bare id array; each id must be mine and in a state the action takes
        r.post("shop/i/goods/batch/submit/audit", rq -> batch(rq, "提交审核", g -> {
            String s = text(g, "status");
            if (!s.equals("DRAFT") && !s.equals("SUBMIT") && !s.equals("FAILURE")) return false;
            g.addProperty("status", "AWAIT");
            return true;
        }));
        r.post("shop/i/goods/batch/putaway", rq -> batch(rq, "上架", g -> {
            if (!text(g, "status").equals("WITH_STAY")) return false;
            for (JsonElement s : arr(g, "specList")) {
                if (flag(s.getAsJsonObject(), "sell") && s.getAsJsonObject().get("sku").getAsInt() > 0) {
                    g.addProperty("putaway", true);
                    return true;
                }
            }
            return false;
        }));
        r.post("shop/i/goods/batch/stock/out", rq -> batch(rq, "下架", g -> {
            if (!text(g, "status").equals("WITH_STAY") || !flag(g, "putaway")) return false;
            g.addProperty("putaway", false);
            return true;
        }));
        r.post("shop/i/goods/batch/delete", rq -> batch(rq, "删除", g -> {
            String s = text(g, "status");
            if (s.equals("DELETE") || s.equals("AWAIT") || s.equals("FREEZE") || flag(g, "putaway")) return false;
            g.addProperty("deletedFrom", s);
            g.addProperty("status", "DELETE");
            return true;
        }));
        r.post("shop/i/goods/batch/recover", rq -> batch(rq, "恢复", g -> {
            if (!text(g, "status").equals("DELETE")) return false;
            g.addProperty("status", g.has("deletedFrom") ? text(g, "deletedFrom") : "DRAFT");
            g.remove("deletedFrom");
            return true;
        }));

        // ---- pickers: categories (the part categories), a category's specs, a brand's series and models
        r.get("shop/basic/classify/tree/dept", rq -> {
            int depth = rq.str("depth") == null ? 2 : Integer.parseInt(rq.str("depth"));
            JsonArray out = new JsonArray();
            for (JsonElement c : rq.store().list("partCategories")) {
                JsonObject p = c.getAsJsonObject().deepCopy();
                if (depth < 2) p.remove("children");
                out.add(p);
            }
            return ok(out);
        });
        r.get("shop/basic/spec/extra/classifyId", rq -> {
            String classifyId = rq.need("请先选择商品分类", "classifyId");
            return ok(rq.store().filter("shopSpecs", "classifyId", classifyId));
        });
        r.get("vehicle/base/car/brand/children/tree", rq -> {
            JsonObject brand = rq.store().find("carBrands", "id", rq.need("请选择品牌", "brandId"));
            if (brand == null) return fail("400", "品牌不存在");
            return ok(brandTree(rq.store(), brand));
        });
    }

    /** A page of my goods: status ("" all), putaway ("" both), keyword in name or OEM; newest first. */
    private static JsonObject page(Request rq) {
        long me = rq.userId();
        String status = rq.str("status");
        String putaway = rq.str("putaway");
        String keyword = rq.str("keyword");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : rq.store().filter("shopGoods", "userId", me)) {
            if (status != null && !status.equals(text(g, "status"))) continue;
            if (putaway != null && Boolean.parseBoolean(putaway) != flag(g, "putaway")) continue;
            if (keyword != null && !text(g, "name").contains(keyword) && !text(g, "oem").contains(keyword)) continue;
            all.add(g);
        }
        all.sort(Comparator.comparingLong((JsonObject g) -> g.get("updateTime").getAsLong()).reversed());
        int pageNo = Math.max(1, Integer.parseInt(rq.str("pageNo") == null ? "1" : rq.str("pageNo")));
        int pageSize = Math.max(1, Integer.parseInt(rq.str("pageSize") == null ? "10" : rq.str("pageSize")));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) records.add(all.get(i));
        return ok(obj("pages", (all.size() + pageSize - 1) / pageSize, "total", all.size(), "current", pageNo,
                "size", pageSize, "records", records));
    }

    /** Adds (goodsId 0) or updates one of my goods; submitAudit sends it to audit, else it waits to be submitted. */
    private static JsonObject save(Request rq) {
        JsonObject me = rq.user();
        JsonObject b = rq.body();
        String name = rq.need("商品名称不能为空", "name");
        JsonObject classify = b.has("classify") && b.get("classify").isJsonObject() ? b.getAsJsonObject("classify") : new JsonObject();
        JsonObject[] cat = category(rq.store(), text(classify, "classifyIdTow"));
        if (cat == null) return fail("400", "请先选择商品分类");
        JsonArray specs = arr(b, "specList");
        if (specs.size() == 0) return fail("400", "请先选择商品规格");
        JsonArray imgs = arr(b, "imgList");
        if (imgs.size() == 0) return fail("400", "商品主图至少需要一张");
        String freightType = text(b, "freightType").isEmpty() ? "NOT_FREIGHT" : text(b, "freightType");
        long freightPrice = b.has("freightPrice") ? b.get("freightPrice").getAsLong() : 0;
        if (freightType.equals("FREIGHT") && freightPrice <= 0) return fail("400", "请先输入运费");

        JsonObject g;
        String goodsId = text(b, "goodsId");
        if (goodsId.isEmpty() || goodsId.equals("0")) {
            g = rq.store().add("shopGoods", new JsonObject());
            g.addProperty("userId", me.get("userId").getAsLong());
            g.addProperty("createTime", now());
            g.addProperty("putaway", false);
        } else {
            g = mine(rq, goodsId);
            if (g == null) return fail("400", "商品不存在");
            String s = text(g, "status");
            if (s.equals("AWAIT") || s.equals("FREEZE") || s.equals("DELETE")) return fail("400", "当前状态的商品不能修改");
            if (flag(g, "putaway")) return fail("400", "请先下架商品再修改");
        }
        long id = g.get("id").getAsLong();
        JsonObject dealer = rq.store().find("dealers", "userId", me.get("userId").getAsLong());
        int sellerId = me.has("autoSellerId") ? me.get("autoSellerId").getAsInt() : 0;
        g.addProperty("autoSellerId", sellerId);
        g.addProperty("name", name);
        g.add("oem", b.get("oem"));
        g.addProperty("status", flag(b, "submitAudit") ? "AWAIT" : "SUBMIT");
        g.addProperty("autoPutaway", flag(b, "autoPutaway"));
        g.addProperty("freightType", freightType);
        g.addProperty("freightPrice", freightType.equals("FREIGHT") ? freightPrice : 0);
        g.addProperty("updateTime", now());
        g.add("classify", obj("classifyIdOne", cat[0].get("id"), "classifyNameOne", cat[0].get("name"),
                "classifyIdTow", cat[1].get("id"), "classifyNameTow", cat[1].get("name"), "igoodsId", id));
        g.add("autoSeller", obj("autoSellerId", sellerId, "igoodsId", id, "userId", me.get("userId"),
                "name", dealer == null ? text(me, "autoSellerName") : text(dealer, "name"),
                "mobile", dealer == null ? text(me, "mobile") : text(dealer, "mobile")));
        JsonArray imgList = new JsonArray();
        for (JsonElement u : imgs) imgList.add(obj("igoodsId", id, "imgUrl", u.getAsString()));
        g.add("imgList", imgList);
        JsonArray describeList = new JsonArray();
        for (JsonElement d : arr(b, "describeList")) {
            describeList.add(obj("igoodsId", id, "describe", d.getAsJsonObject().get("describe"), "img", d.getAsJsonObject().get("img")));
        }
        g.add("describeList", describeList);
        long price = Long.MAX_VALUE;
        JsonArray specList = new JsonArray();
        for (JsonElement e : specs) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (!s.has("id") || s.get("id").getAsLong() == 0) s.addProperty("id", rq.store().nextId());
            if (!s.has("sku")) s.addProperty("sku", 0);
            if (!s.has("price") || s.get("price").getAsLong() <= 0) return fail("400", "规格价格不能为0");
            price = Math.min(price, s.get("price").getAsLong());
            specList.add(s);
        }
        g.addProperty("price", price);
        g.add("specList", specList);
        // no list: every car (全部车型)
        g.add("carList", b.has("carList") && b.get("carList").isJsonArray() ? b.get("carList") : null);
        return ok(obj("id", id));
    }

    /** A batch action on my goods; refused, and nothing changed, if an id is not mine or not in a state the action takes. */
    private static JsonObject batch(Request rq, String action, Action a) {
        long me = rq.userId();
        if (!rq.json().isJsonArray() || rq.json().getAsJsonArray().size() == 0) return fail("400", "请先选择商品");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : rq.json().getAsJsonArray()) {
            JsonObject g = rq.store().find("shopGoods", "id", id.getAsString());
            if (g == null || g.get("userId").getAsLong() != me) return fail("400", "商品不存在");
            goods.add(g);
        }
        List<JsonObject> before = new ArrayList<>();
        for (JsonObject g : goods) before.add(g.deepCopy());
        for (int i = 0; i < goods.size(); i++) {
            if (!a.apply(goods.get(i))) {
                // undo what this batch changed so far
                for (int j = 0; j < goods.size(); j++) {
                    JsonObject g = goods.get(j);
                    for (String k : new ArrayList<>(g.keySet())) g.remove(k);
                    for (Map.Entry<String, JsonElement> e : before.get(j).entrySet()) g.add(e.getKey(), e.getValue());
                }
                return fail("400", "「" + text(goods.get(i), "name") + "」当前状态不能" + action);
            }
            goods.get(i).addProperty("updateTime", now());
        }
        return ok();
    }

    private interface Action {
        boolean apply(JsonObject goods);
    }

    /** One of my goods by id, or null. */
    private static JsonObject mine(Request rq, String goodsId) {
        JsonObject g = goodsId == null ? null : rq.store().find("shopGoods", "id", goodsId);
        return g != null && g.get("userId").getAsLong() == rq.userId() ? g : null;
    }

    /** {parent, child} of a second-level category id, or null. */
    private static JsonObject[] category(Store store, String childId) {
        for (JsonElement p : store.list("partCategories")) {
            for (JsonElement c : arr(p.getAsJsonObject(), "children")) {
                if (text(c.getAsJsonObject(), "id").equals(childId)) {
                    return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** [brand {children: manufacturers {children: series {children: models}}}], as ShopCarBean reads it. */
    private static JsonArray brandTree(Store store, JsonObject brand) {
        Map<String, JsonObject> makers = new LinkedHashMap<>();
        for (JsonElement e : arr(brand, "children")) {
            JsonObject serie = e.getAsJsonObject();
            String maker = text(serie, "manufacturer").isEmpty() ? text(brand, "name") : text(serie, "manufacturer");
            JsonObject m = makers.get(maker);
            if (m == null) {
                // a manufacturer's id: its brand's id and its place, unique across the tree
                m = obj("id", brand.get("id").getAsInt() * 1000 + makers.size() + 1, "name", maker, "logo", "",
                        "children", new JsonArray());
                makers.put(maker, m);
            }
            JsonArray models = new JsonArray();
            for (JsonObject model : store.filter("shopCarModels", "serieId", serie.get("id").getAsString())) {
                models.add(obj("id", model.get("id"), "name", model.get("name"), "logo", text(model, "logo"),
                        "yeartype", model.get("yeartype"), "children", new JsonArray()));
            }
            m.getAsJsonArray("children").add(obj("id", serie.get("id"), "name", serie.get("name"),
                    "logo", text(serie, "logo"), "children", models));
        }
        JsonArray children = new JsonArray();
        for (JsonObject m : makers.values()) children.add(m);
        JsonArray out = new JsonArray();
        out.add(obj("id", brand.get("id"), "name", brand.get("name"), "logo", text(brand, "logo"), "children", children));
        return out;
    }

    private static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}

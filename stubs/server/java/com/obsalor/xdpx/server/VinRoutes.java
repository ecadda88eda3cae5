package com.obsalor.xdpx.server;

import static com.obsalor.xdpx.server.Reply.fail;
import static com.obsalor.xdpx.server.Reply.obj;
import static com.obsalor.xdpx.server.Reply.ok;
import static com.obsalor.xdpx.server.Reply.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend server: VIN lookup — the vehicle for a VIN (seed "vinCars"), the
 * free lookups a user has before sharing is asked for (seed "vinFreeQueries"; sharing clears the
 * count), each user's lookup history (seed "vinLogs"), and the share links (seed "shareUrls").
 */
public class VinRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.get("vehicle/vin/car/info/vin", rq -> {
            long userId = rq.userId();
            String vin = rq.need("请输入车架号", "vin").toUpperCase();
            JsonObject count = queryCount(rq.store(), userId);
            int free = rq.store().get("vinFreeQueries").getAsInt();
            if (count.get("count").getAsInt() >= free) return fail("501", "查询超过" + free + "次，请分享");
            JsonObject car = rq.store().find("vinCars", "vin", vin);
            if (car == null) return fail("501", "查询不存在，请检查VIN号码是否正确");
            count.addProperty("count", count.get("count").getAsInt() + 1);
            log(rq.store(), userId, vin, text(car.getAsJsonObject("baseInfo"), "brand"));
            JsonObject data = car.deepCopy();
            data.remove("vin");
            data.getAsJsonObject("baseInfo").addProperty("vin", vin);
            return ok(data);
        });
        r.post("vehicle/vin/car/info/clear/select/enable", rq -> {
            queryCount(rq.store(), rq.userId()).addProperty("count", 0);
            return ok();
        });
        // The app sends a userId of its own (a fixed 10): the history is the logged-in user's.
        r.get("vehicle/vin/user/log/page", rq -> {
            List<JsonObject> logs = rq.store().filter("vinLogs", "userId", rq.userId());
            logs.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            int pageNo = Math.max(1, Integer.parseInt(rq.need("页码不能为空", "pageNo")));
            int pageSize = Math.max(1, Integer.parseInt(rq.need("每页条数不能为空", "pageSize")));
            JsonArray records = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(logs.size(), pageNo * pageSize); i++) {
                records.add(logs.get(i));
            }
            return ok(obj("records", records, "total", logs.size(),
                    "pages", (logs.size() + pageSize - 1) / pageSize));
        });
        r.post("vehicle/vin/user/log/delete", rq -> {
            String id = rq.need("请选择要删除的记录", "id");
            for (JsonObject log : rq.store().filter("vinLogs", "id", id)) {
                if (log.get("userId").getAsLong() == rq.userId()) {
                    rq.store().remove("vinLogs", log);
                    return ok();
                }
            }
            return fail("400", "记录不存在");
        });
        // UrlBean reads its links from a "data" object inside the answer's data.
        r.get("tool/share/list", rq -> ok(obj("data", rq.store().get("shareUrls"))));
    }

    /** The user's lookups since the last share (kept in "vinQueryCounts", made on first use). */
    private static JsonObject queryCount(Store store, long userId) {
        JsonObject count = store.find("vinQueryCounts", "userId", userId);
        return count != null ? count : store.add("vinQueryCounts", obj("userId", userId, "count", 0));
    }

    /** A lookup goes to the top of the user's history; an earlier entry of the same VIN is dropped. */
    private static void log(Store store, long userId, String vin, String brand) {
        List<JsonObject> old = new ArrayList<>();
        for (JsonElement e : store.list("vinLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("userId").getAsLong() == userId && vin.equals(text(log, "vin"))) old.add(log);
        }
        for (JsonObject log : old) store.remove("vinLogs", log);
        store.add("vinLogs", obj("userId", userId, "vin", vin, "brand", brand,
                "createTime", System.currentTimeMillis()));
    }
}

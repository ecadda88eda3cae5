package com.obsalor.xdpx.server;

import static com.obsalor.xdpx.server.Reply.fail;
import static com.obsalor.xdpx.server.Reply.flag;
import static com.obsalor.xdpx.server.Reply.obj;
import static com.obsalor.xdpx.server.Reply.ok;
import static com.obsalor.xdpx.server.Reply.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend server: the "My" tab — my merchant details and their one-field
 * updates (name, address, WeChat, QQ, logo, business scope), the dealer settle-in application (SMS
 * code, the paper it gives, apply, resubmit, details, audit history), the shop's logo and mobile,
 * the repair-shop certification (apply, update, status, audit history), my company, my collected
 * shops, my call log and its counts, my and my shop's QR card, the WeChat notification switch and
 * the official account's QR, and the brand / part lists of the business scope.
 *
 * Data (seed.json): "sellerApplications" (one per userId: the MyShopBean fields; status AWAIT, OK
 * or FAILURE, audit.messageList the reasons), "sellerAudits" and "repairAudits" (userId,
 * createTime, result, messageList: the audit history), "repairAuths" (one per userId: the
 * AuthenticationProcessingBean fields; authStatus PROCESSING, OK or FAILURE). Read from the other
 * parts: "users" (name, logo, address..., and wechat, qq, brandList, partsList kept here),
 * "dealers", "shopCollects", "shopCalls", "carBrands", "partCategories", "merchantAreas".
 */
public class MineRoutes implements Routes {

    @Override
    public void register(Router r) {
        // ---- my details, one field at a time
        r.get("merchant/merchant/details", rq -> ok(details(rq.user())));
        r.post("merchant/merchant/update/name", rq -> {
            rq.user().addProperty("name", rq.need("请先输入内容", "name"));
            return ok();
        });
        // A dealer's shop WeChat and QQ come on these paths too (ModifyUserinfoPersenter): the shop
        // and its application keep them as well.
        r.post("merchant/merchant/update/qq", rq -> {
            rq.user().addProperty("qq", rq.need("请先输入内容", "qq"));
            toShop(rq, "qq");
            return ok();
        });
        r.post("merchant/merchant/update/wechat", rq -> {
            rq.user().addProperty("wechat", rq.need("请先输入内容", "wechat"));
            toShop(rq, "wechat");
            return ok();
        });
        r.post("merchant/merchant/update/logo", rq -> {
            rq.user().addProperty("logo", rq.need("请选择头像", "logo"));
            return ok();
        });
        r.post("merchant/merchant/update/detail/address", rq -> {
            JsonObject u = rq.user();
            String address = rq.need("请填写详细地址", "address");
            String province = rq.need("请选择省市区", "provinceName");
            u.add("address", obj("provinceId", text(rq.body(), "provinceId"), "provinceName", province,
                    "cityId", text(rq.body(), "cityId"), "cityName", text(rq.body(), "cityName"),
                    "regionId", text(rq.body(), "regionId"), "regionName", text(rq.body(), "regionName")));
            u.addProperty("detailAddress", address);
            u.addProperty("latitude", number(rq.body(), "latitude"));
            u.addProperty("longitude", number(rq.body(), "longitude"));
            return ok();
        });
        r.post("merchant/merchant/update/manage/scope", rq -> {
            JsonObject u = rq.user();
            JsonArray brands = array(rq.body(), "brandList"), parts = array(rq.body(), "partsList");
            if (brands.size() + parts.size() == 0) return fail("400", "至少选择一个主营分类");
            u.add("brandList", brands);
            u.add("partsList", parts);
            StringBuilder scope = new StringBuilder();
            for (JsonElement b : brands) scope.append(scope.length() > 0 ? "," : "").append(text(b.getAsJsonObject(), "brandName"));
            for (JsonElement p : parts) scope.append(scope.length() > 0 ? "," : "").append(text(p.getAsJsonObject(), "partsName"));
            u.addProperty("manageScope", scope.toString());
            return ok();
        });
        r.get("vehicle/base/area/all/three", rq -> ok(rq.store().list("merchantAreas")));
        r.get("vehicle/brand/all/app", rq -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : rq.store().list("carBrands")) {
                JsonObject o = b.getAsJsonObject();
                out.add(obj("id", o.get("id"), "name", o.get("name"), "logo", o.get("logo"), "initial", o.get("initial")));
            }
            return ok(out);
        });
        r.get("vehicle/partSeller/all/children", rq -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : rq.store().list("partCategories")) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject o = p.getAsJsonObject();
                    out.add(obj("id", o.get("id"), "name", o.get("name"), "image", o.get("logo")));
                }
            }
            return ok(out);
        });

        // ---- settling in as a parts dealer
        r.post("merchant/i/auto/seller/sms/verif/code", rq -> {
            rq.user();
            String phone = rq.need("请输入手机号", "phone", "mobile");
            if (!phone.matches("1\\d{10}")) return fail("400", "请输入正确的手机号");
            rq.store().sendSms(phone);
            return ok();
        });
        // The paper a verified mobile gets for the application.
        r.post("merchant/i/auto/seller/back/paper", rq -> {
            rq.user();
            String mobile = rq.need("请输入手机号", "mobile");
            if (!rq.store().checkSms(mobile, rq.str("code"))) return fail("400", "验证码错误");
            rq.store().useSms(mobile);
            return ok(obj("paper", "paper-" + mobile + "-" + rq.store().nextId()));
        });
        r.get("merchant/i/auto/seller/details", rq -> {
            JsonObject a = rq.store().find("sellerApplications", "userId", rq.userId());
            return ok(a != null ? a : obj());
        });
        r.post("merchant/i/auto/seller/apply", rq -> {
            JsonObject old = rq.store().find("sellerApplications", "userId", rq.userId());
            if (old != null && !"FAILURE".equals(text(old, "status"))) return fail("400", "您已提交过入驻申请");
            if (old != null) rq.store().remove("sellerApplications", old);
            rq.store().add("sellerApplications", application(rq));
            return ok();
        });
        r.post("merchant/i/auto/seller/modify/commit", rq -> {
            JsonObject old = rq.store().find("sellerApplications", "userId", rq.userId());
            if (old == null) return fail("400", "您还没有入驻申请");
            JsonObject a = application(rq);
            rq.store().remove("sellerApplications", old);
            rq.store().add("sellerApplications", a);
            return ok();
        });
        r.get("merchant/i/auto/seller/audit/page", rq -> page(rq, "sellerAudits"));
        // The shop's logo and mobile (the mobile only with the SMS code sent to it).
        r.post("merchant/i/auto/seller/update/logo", rq -> {
            String logo = rq.need("请选择头像", "logo");
            ownShop(rq).addProperty("logo", logo);
            JsonObject a = rq.store().find("sellerApplications", "userId", rq.userId());
            if (a != null) a.addProperty("logo", logo);
            return ok();
        });
        r.post("merchant/i/auto/seller/update/mobile", rq -> {
            String mobile = rq.need("请输入手机号", "mobile");
            JsonObject d = ownShop(rq);
            if (!rq.store().checkSms(mobile, rq.str("code"))) return fail("400", "验证码错误");
            rq.store().useSms(mobile);
            d.addProperty("mobile", mobile);
            JsonObject a = rq.store().find("sellerApplications", "userId", rq.userId());
            if (a != null) a.addProperty("mobile", mobile);
            return ok();
        });

        // ---- repair-shop certification
        r.post("merchant/employee/merchant/oneself/auto", rq -> {
            JsonObject old = rq.store().find("repairAuths", "userId", rq.userId());
            if (old != null && !"FAILURE".equals(text(old, "authStatus"))) return fail("400", "您已提交过认证申请");
            if (old != null) rq.store().remove("repairAuths", old);
            rq.store().add("repairAuths", repairAuth(rq));
            return ok();
        });
        r.post("merchant/employee/merchant/oneself/auto/update", rq -> {
            JsonObject old = rq.store().find("repairAuths", "userId", rq.userId());
            if (old == null) return fail("400", "您还没有认证信息");
            rq.store().remove("repairAuths", old);
            rq.store().add("repairAuths", repairAuth(rq));
            return ok();
        });
        r.get("merchant/employee/merchant/auth/message", rq -> {
            JsonObject a = rq.store().find("repairAuths", "userId", rq.userId());
            return a == null ? fail("400", "暂无认证信息") : ok(a);
        });
        r.get("merchant/i/auto/part/store", rq -> page(rq, "repairAudits"));
        r.get("merchant/merchant/company/details", rq -> {
            JsonObject u = rq.user();
            JsonObject a = address(u);
            JsonObject auth = rq.store().find("repairAuths", "userId", rq.userId());
            return ok(obj("name", u.get("name"), "mobile", u.get("mobile"), "logo", u.get("logo"),
                    "identity", obj("subName", u.get("identitySubName")),
                    "address", obj("provinceName", a.get("provinceName"), "cityName", a.get("cityName"),
                            "regionName", a.get("regionName"), "address", a.get("address")),
                    "imageList", auth != null ? auth.get("imageList") : new JsonArray()));
        });

        // ---- collections, calls
        r.get("merchant/auto/seller/push/collect/page", rq -> {
            List<JsonObject> mine = rq.store().filter("shopCollects", "userId", rq.userId());
            mine.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject c : mine) {
                JsonObject d = rq.store().find("dealers", "autoSellerId", text(c, "autoSellerId"));
                if (d != null) records.add(obj("autoSellerId", d.get("autoSellerId"), "detail", DealerRoutes.detail(rq.store(), d)));
            }
            return ok(paged(rq, records));
        });
        r.get("merchant/auto/seller/push/call/count", rq -> {
            long me = rq.userId();
            int collect = rq.store().filter("shopCollects", "userId", me).size();
            int calls = rq.store().filter("shopCalls", "callerUserId", me).size()
                    + rq.store().filter("shopCalls", "calleeUserId", me).size();
            return ok(obj("call", calls, "goods", 0, "collect", collect));
        });
        r.get("merchant/auto/seller/push/call/call/list", rq -> {
            long me = rq.userId();
            boolean in = !"CALL_OUT".equals(rq.str("callType"));
            List<JsonObject> calls = rq.store().filter("shopCalls", in ? "calleeUserId" : "callerUserId", me);
            calls.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject c : calls) {
                JsonObject other = rq.store().user(c.get(in ? "callerUserId" : "calleeUserId").getAsLong());
                if (other != null) records.add(obj("createTime", c.get("createTime"), "merchant", merchant(rq.store(), other)));
            }
            return ok(obj("inCall", String.valueOf(rq.store().filter("shopCalls", "calleeUserId", me).size()),
                    "outCall", String.valueOf(rq.store().filter("shopCalls", "callerUserId", me).size()),
                    "page", paged(rq, records)));
        });

        // ---- QR cards: the text a scan gives (ParseScanResult: a PERSONAL command with the accid)
        r.get("merchant/merchant/get/my/qrcode", rq -> ok(qrCard(rq, rq.user(), text(rq.user(), "name"), text(rq.user(), "logo"))));
        r.get("merchant/auto/seller/qrcode", rq -> {
            rq.user();
            JsonObject d = rq.store().find("dealers", "autoSellerId", rq.need("请指定店铺", "autoSellerId"));
            if (d == null) return fail("400", "店铺不存在");
            JsonObject owner = rq.store().user(d.get("userId").getAsLong());
            return ok(qrCard(rq, owner, text(d, "name"), text(d, "logo")));
        });

        // ---- WeChat notifications
        r.post("user-wechat-mp/wx/mp/update/allow/push", rq -> {
            JsonObject u = rq.user();
            if (!flag(u, "wxFollow")) return fail("400", "您还没有关注公众号，请先关注公众号！");
            u.addProperty("wxAllowPush", flag(rq.body(), "allowPush"));
            return ok();
        });
        r.get("user-wechat-mp/wx/mp/create/qrcode",
                rq -> ok("http://" + rq.header("Host") + "/files/wx/mp_qrcode_" + rq.userId() + ".png"));
    }

    /** MyInfo: the user's profile and business scope. */
    private static JsonObject details(JsonObject u) {
        JsonObject a = address(u);
        a.addProperty("latitude", number(u, "latitude"));
        a.addProperty("longitude", number(u, "longitude"));
        return obj("logo", u.get("logo"), "name", u.get("name"), "mobile", u.get("mobile"),
                "wechat", text(u, "wechat"), "qq", text(u, "qq"),
                "identity", obj("parentName", u.get("identityParentName")), "address", a,
                "brandList", array(u, "brandList"), "partsList", array(u, "partsList"));
    }

    /** The user's area (ids and names) with the detail address. */
    private static JsonObject address(JsonObject u) {
        JsonObject a = u.has("address") && u.get("address").isJsonObject() ? u.getAsJsonObject("address").deepCopy() : new JsonObject();
        a.addProperty("address", text(u, "detailAddress"));
        return a;
    }

    /** A call log entry's other side (CallRecordBean...MerchantBean). */
    private static JsonObject merchant(Store store, JsonObject u) {
        JsonObject a = address(u);
        JsonObject shop = store.find("dealers", "userId", u.get("userId").getAsLong());
        return obj("userId", text(u, "userId"), "name", shop != null ? shop.get("name") : u.get("name"),
                "logo", u.get("logo"), "mobile", shop != null ? shop.get("mobile") : u.get("mobile"),
                "address", obj("provinceName", a.get("provinceName"), "cityName", a.get("cityName"), "regionName", a.get("regionName")),
                "identity", obj("parentName", u.get("identityParentName"), "subName", u.get("identitySubName")));
    }

    private static JsonObject qrCard(Request rq, JsonObject owner, String name, String logo) throws UnsupportedEncodingException {
        JsonObject a = address(owner);
        String command = obj("command", "PERSONAL", "param", obj("accId", text(owner, "accid"))).toString();
        String url = "http://" + rq.header("Host") + "/h5/card?" + URLEncoder.encode(command, "UTF-8");
        return obj("url", url, "userInfo", obj("logo", logo, "name", name, "subName", owner.get("identitySubName"),
                "province", a.get("provinceName"), "city", a.get("cityName")));
    }

    /** A dealer application from the UpDataBean body, waiting for the audit. */
    private static JsonObject application(Request rq) {
        JsonObject b = rq.body();
        String name = rq.need("请填写公司名称", "name");
        String mobile = rq.need("请输入正确的手机号", "mobile");
        JsonArray auth = array(b, "authList");
        boolean identity = false, field = false;
        for (JsonElement e : auth) {
            String type = text(e.getAsJsonObject(), "type");
            identity |= "IDENTITY".equals(type);
            field |= "FIELD".equals(type);
        }
        if (!identity) return failWith("请上传身份证照片");
        if (!field) return failWith("请上传店铺照片");
        JsonObject address = b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : new JsonObject();
        if (text(address, "provinceName").isEmpty()) return failWith("请选择省市区");
        JsonArray scope = new JsonArray();
        for (JsonElement e : array(b, "manageScopeList")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.add("id", s.remove("labelId"));
            scope.add(s);
        }
        long now = System.currentTimeMillis();
        rq.store().add("sellerAudits", obj("userId", rq.userId(), "createTime", now, "result", "AWAIT", "messageList", new JsonArray()));
        // The settle-in entry of the My tab becomes the application's page.
        rq.user().addProperty("autoSellerEnter", true);
        return obj("userId", rq.userId(), "name", name, "logo", text(b, "logo"), "mobile", mobile, "qq", "", "wechat", "",
                "nature", b.has("nature") ? b.get("nature").getAsInt() : 0, "status", "AWAIT", "idCard", text(b, "idCard"),
                "paper", text(b, "paper"), "address", obj("address", text(address, "address"),
                        "provinceId", number(address, "provinceId"), "provinceName", text(address, "provinceName"),
                        "cityId", number(address, "cityId"), "cityName", text(address, "cityName"),
                        "regionId", number(address, "regionId"), "regionName", text(address, "regionName"),
                        "latitude", number(address, "latitude"), "longitude", number(address, "longitude")),
                "audit", obj("messageList", new JsonArray()), "authList", auth, "manageScopeList", scope);
    }

    /** A repair-shop certification from the RepairParam body, waiting for the audit. */
    private static JsonObject repairAuth(Request rq) {
        JsonObject b = rq.body();
        JsonObject address = b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : null;
        if (address == null || text(address, "address").isEmpty()) return failWith("请填写详细地址");
        JsonArray images = array(b, "imageList");
        for (String place : new String[]{"DOOR", "RECEPTION", "ROOM"}) {
            boolean found = false;
            for (JsonElement e : images) {
                JsonObject i = e.getAsJsonObject();
                if (place.equals(text(i, "pictureAddress")) && array(i, "images").size() > 0) found = true;
            }
            if (!found) return failWith("请上传店铺照片");
        }
        rq.store().add("repairAudits", obj("userId", rq.userId(), "createTime", System.currentTimeMillis(),
                "result", "AWAIT", "messageList", new JsonArray()));
        rq.user().addProperty("repairEnter", true);
        return obj("userId", rq.userId(), "authStatus", "PROCESSING", "reason", "", "subName", text(b, "subName"),
                "identityId", number(b, "identityId"), "imageList", images,
                "address", obj("address", text(address, "address"), "area", text(address, "area"), "city", text(address, "city"),
                        "province", text(address, "province"), "lat", number(address, "lat"), "lon", number(address, "lon")));
    }

    /** The logged-in user's audit records of one list, newest first, a page of them. */
    private static JsonObject page(Request rq, String list) {
        List<JsonObject> all = rq.store().filter(list, "userId", rq.userId());
        all.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        return ok(paged(rq, all));
    }

    private static JsonObject paged(Request rq, List<JsonObject> all) {
        int no = rq.str("pageNo") == null ? 1 : Integer.parseInt(rq.str("pageNo"));
        int size = rq.str("pageSize") == null ? 10 : Integer.parseInt(rq.str("pageSize"));
        int from = Math.min((no - 1) * size, all.size());
        JsonArray records = new JsonArray();
        for (JsonObject o : all.subList(from, Math.min(from + size, all.size()))) records.add(o);
        return obj("records", records, "total", all.size(), "current", no, "pages", (all.size() + size - 1) / size);
    }

    /** The user's field, as just saved, onto the user's shop and shop application, if any. */
    private static void toShop(Request rq, String field) {
        for (String list : new String[]{"dealers", "sellerApplications"}) {
            JsonObject o = rq.store().find(list, "userId", rq.userId());
            if (o != null) o.add(field, rq.user().get(field));
        }
    }

    /** The logged-in user's own shop; refused when the user has none. */
    private static JsonObject ownShop(Request rq) {
        JsonObject d = rq.store().find("dealers", "userId", rq.userId());
        if (d == null) throw new Reply.Fail("400", "您还没有店铺");
        return d;
    }

    private static JsonObject failWith(String msg) {
        throw new Reply.Fail("400", msg);
    }

    private static JsonArray array(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static double number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}

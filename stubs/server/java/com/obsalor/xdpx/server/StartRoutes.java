package com.obsalor.xdpx.server;

import static com.obsalor.xdpx.server.Reply.fail;
import static com.obsalor.xdpx.server.Reply.flag;
import static com.obsalor.xdpx.server.Reply.obj;
import static com.obsalor.xdpx.server.Reply.ok;
import static com.obsalor.xdpx.server.Reply.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend server: what the start and the main screen ask for after a login
 * — the IM account, the session info, the version check, the unread notification counts and
 * marking them read, the customer-service flag, the WeChat-follow state, the Alipay amount
 * (the wallet account, order/burse/account, is SettingsRoutes').
 */
public class StartRoutes implements Routes {

    /** User fields the session info does not show. */
    private static final String[] PRIVATE = {"password", "smsCode", "imToken", "token", "unionid"};

    @Override
    public void register(Router r) {
        r.post("im/netease/user/login", rq -> {
            JsonObject u = rq.user();
            return ok(obj("accid", u.get("accid"), "token", u.get("imToken"), "name", u.get("nickName"),
                    "icon", u.get("logo"), "mobile", u.get("mobile"), "gender", u.get("gender")));
        });
        r.get("merchant/merchant/session/info", rq -> {
            JsonObject s = rq.user().deepCopy();
            for (String f : PRIVATE) s.remove(f);
            return ok(s);
        });
        r.post("merchant/merchant/refresh/active", rq -> {
            rq.user().addProperty("activeTime", System.currentTimeMillis());
            return ok();
        });
        r.get("im/netease/user/support/check/user/support",
                rq -> ok(obj("isSupport", flag(rq.user(), "support"))));
        r.get("tool/version/control/find/version", rq -> {
            JsonElement v = rq.store().get("versions").getAsJsonObject().get(rq.need("请指定平台", "platform"));
            return v == null ? fail("400", "没有该平台的版本") : ok(v);
        });
        r.get("im/im/attach/msg/Log/attach/record/simplification/count/unread", rq -> {
            JsonObject counts = obj("TRADE_INFO", 0, "QUOTE_MSG", 0, "SYS_MSG", 0);
            for (JsonObject n : rq.store().filter("notifications", "userId", rq.userId())) {
                String kind = text(n, "simplification");
                if (!flag(n, "read") && counts.has(kind)) {
                    counts.addProperty(kind, counts.get(kind).getAsInt() + 1);
                }
            }
            return ok(counts);
        });
        r.post("im/im/attach/msg/Log/update/all/read", rq -> {
            for (JsonObject n : rq.store().filter("notifications", "userId", rq.userId())) n.addProperty("read", true);
            return ok();
        });
        // The notification a tapped push names: classify plus enquiryId or tradeNo (SystemReadParam).
        r.post("im/im/attach/msg/Log/update/read/by/id/type", rq -> {
            String classify = rq.need("消息类型不能为空", "classify");
            String key = rq.str("tradeNo") != null ? "tradeNo" : "enquiryId", id = String.valueOf(rq.str(key));
            for (JsonObject n : rq.store().filter("notifications", "userId", rq.userId())) {
                if (classify.equals(text(n, "classify")) && id.equals(text(n, key))) n.addProperty("read", true);
            }
            return ok();
        });
        r.get("user-wechat-mp/wx/mp/info", rq -> {
            JsonObject u = rq.user();
            return ok(obj("follow", flag(u, "wxFollow"), "allowPush", flag(u, "wxAllowPush")));
        });
        r.get("order/order/custom/alipay/amount", rq -> {
            rq.user();
            return ok(rq.store().get("alipayAmount"));
        });
    }
}

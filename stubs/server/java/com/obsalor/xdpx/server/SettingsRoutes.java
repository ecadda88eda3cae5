/*
 * Registers the settings, wallet, promotion and delivery-address routes on a Router; the handlers
 * read the caller through Request and keep their records as JSON objects in the shared Store,
 * changing those objects in place. Most handlers begin with rq.user() or rq.userId(), so a missing
 * or expired token ends them with a 401 refusal, and bad input is answered with fail or by
 * throwing Reply.Fail, which becomes the same envelope. Wallet amounts are whole fen: a withdrawal
 * moves the amount from balanceAmount to tradingAmount and adds a SUB bill, while a top-up credits
 * the balance and adds a PLUS bill only when store().paymentsPaid is set. The list routes share
 * page(), which reverses the filtered records so the last added come first, then slices them by
 * pageNo and pageSize.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's backend server: settings, wallet, promotion and delivery addresses.
 * <ul>
 * <li>settings — feedback and complaints (seed "feedback": {userId, type, toUserId, content,
 * image}), account security (mobile, WeChat binding by unionid, unbinding and mobile change with
 * an SMS code), letting others add me as a friend (the user's allowAddFriend).</li>
 * <li>wallet — "wallets" (one per userId: payPassword, drawAlipay..., balanceTradeInfo with
 * amounts in fen), "walletBills" (the bill list: sign PLUS / SUB, billClassify, amounts in fen),
 * "withdrawRecords"; the pay password and the Alipay account are set with the SMS code sent to the
 * user's mobile; a withdrawal is at most 10 000 yuan, needs the pay password and is refused while
 * an after-sale of the user's sales is open ("refunds"); a top-up answers the pay info and credits
 * the balance only when a test set store().paymentsPaid. Income lists the user's sales
 * ("orders").</li>
 * <li>promotion — "promotionEmployees" (user ids of promoters), "promotionAuths" (a repair shop a
 * promoter scanned: employeeUserId, autoRepairUserId, status BINDING / PROCESSING / FAILURE / OK,
 * the authentication sent, the visit log).</li>
 * <li>addresses — "addresses" ({id, userId, name, mobile, province/city/region id and name,
 * address, def}); one default per user.</li>
 * </ul>
 */
public class SettingsRoutes implements Routes {

    /** Open after-sale states (EnumOrderRefundStatus): PENDING, WAIT_AGREES, WAIT_TAKE. */
    private static final String[] OPEN_REFUND = {"PENDING", "WAIT_AGREES", "WAIT_TAKE"};
    /** Most a withdrawal may be, in fen (10 000 yuan). */
    private static final long MAX_WITHDRAW = 1_000_000L;

    @Override
    public void register(Router r) {
        r.post("merchant/feedback/add", rq -> {
            rq.need("请输入内容", "content");
            JsonObject f = rq.json().getAsJsonObject().deepCopy();
            f.addProperty("userId", rq.userId());
            rq.store().add("feedback", f);
            return ok();
        });
        settings(r);
        wallet(r);
        promotion(r);
        addresses(r);
    }

    // ---- settings: account security, privacy

    private static void settings(Router r) {
        r.get("user-sys/user/account/security/user/info", rq -> {
            JsonObject u = rq.user();
            return ok(obj("mobile", u.get("mobile"), "bindWeChat", !text(u, "unionid").isEmpty(),
                    "weChatNickName", u.has("wechatNickName") ? u.get("wechatNickName") : null));
        });
        r.post("user-sys/user/account/mobile/update", rq -> {
            JsonObject u = rq.user();
            String mobile = rq.need("请输入手机号", "mobile");
            String code = rq.need("请输入验证码", "code");
            JsonObject other = rq.store().userByMobile(mobile);
            if (other != null) return fail("400", other == u ? "新手机号不能与原手机号相同" : "该手机号已注册");
            if (!rq.store().checkSms(mobile, code)) return fail("400", "验证码错误");
            rq.store().useSms(mobile);
            u.addProperty("mobile", mobile);
            return ok();
        });
        r.post("user-sys/user/wechat/app/binding", rq -> {
            JsonObject u = rq.user();
            String unionid = rq.need("微信授权失败", "unionid");
            JsonObject other = rq.store().find("users", "unionid", unionid);
            if (other != null && other != u) return fail("400", "该微信已绑定其他账号");
            u.addProperty("unionid", unionid);
            u.addProperty("wechatNickName", rq.str("nickname") == null ? "" : rq.str("nickname"));
            return ok();
        });
        // The SMS code for unbinding goes to the user's mobile once its captcha ("code") matches.
        r.post("user-sys/user/wechat/app/relieve/send/code", rq -> {
            JsonObject u = rq.user();
            String mobile = text(u, "mobile");
            if (!rq.store().useCaptcha(mobile, rq.need("请输入图形验证码", "code"))) return fail("400", "图形验证码错误");
            rq.store().sendSms(mobile);
            return ok();
        });
        r.post("user-sys/user/wechat/app/relieve", rq -> {
            JsonObject u = rq.user();
            String mobile = text(u, "mobile");
            if (text(u, "unionid").isEmpty()) return fail("400", "未绑定微信");
            if (!rq.store().checkSms(mobile, rq.need("请输入验证码", "code"))) return fail("400", "验证码错误");
            rq.store().useSms(mobile);
            u.addProperty("unionid", "");
            u.remove("wechatNickName");
            return ok();
        });
        r.post("im/netease/user/allow/other/add", rq -> {
            rq.user().addProperty("allowAddFriend", flag(rq.body(), "allowOtherAdd"));
            return ok();
        });
    }

    // ---- wallet

    private static void wallet(Router r) {
        r.get("order/burse/account", rq -> {
            // The bills header counts the bills: income (PLUS) and spending (SUB), their number and sum.
            JsonObject w = wallet(rq);
            JsonObject counts = obj("userId", rq.userId(), "plusAmount", 0, "plusNum", 0, "subAmount", 0, "subNum", 0);
            for (JsonObject b : rq.store().filter("walletBills", "userId", rq.userId())) {
                String k = "PLUS".equals(text(b, "sign")) ? "plus" : "sub";
                counts.addProperty(k + "Amount", counts.get(k + "Amount").getAsLong() + b.get("amount").getAsLong());
                counts.addProperty(k + "Num", counts.get(k + "Num").getAsInt() + 1);
            }
            w.add("burseBillTradeInfo", counts);
            return ok(w);
        });
        r.post("order/burse/account/bind/password/send/code", rq -> {
            rq.store().sendSms(text(rq.user(), "mobile"));
            return ok();
        });
        r.post("order/burse/account/bind/password", rq -> {
            JsonObject w = wallet(rq);
            String pwd = payPassword(rq, "payPassword");
            smsCode(rq);
            w.addProperty("payPassword", pwd);
            w.addProperty("bindPayPassword", true);
            return ok();
        });
        r.post("order/burse/account/update/password", rq -> {
            JsonObject w = wallet(rq);
            if (!flag(w, "bindPayPassword")) return fail("400", "请先设置支付密码");
            String pwd = payPassword(rq, "newPayPassword");
            smsCode(rq);
            w.addProperty("payPassword", pwd);
            return ok();
        });
        r.post("order/burse/account/bind/alipay/send/code", rq -> {
            rq.store().sendSms(text(rq.user(), "mobile"));
            return ok();
        });
        r.post("order/burse/account/bind/alipay", rq -> {
            JsonObject w = wallet(rq);
            String account = rq.need("请输入支付宝账号", "drawAlipay");
            String name = rq.need("请输入真实姓名", "drawAlipayRealName");
            smsCode(rq);
            w.addProperty("drawAlipay", account);
            w.addProperty("drawAlipayRealName", name);
            w.addProperty("drawAlipayType", "ALIPAY");
            w.addProperty("alipayBindTime", String.valueOf(System.currentTimeMillis()));
            return ok();
        });
        r.get("order/burse/account/check/have/after/sale", rq -> ok(hasOpenAfterSale(rq)));
        r.post("order/burse/draw/record/apply", rq -> {
            JsonObject w = wallet(rq);
            long amount = rq.str("amount") == null ? 0 : Long.parseLong(rq.str("amount"));
            if (text(w, "drawAlipay").isEmpty()) return fail("400", "请先绑定提现支付宝账户");
            if (amount <= 0) return fail("400", "提现金额不可为0");
            if (amount > MAX_WITHDRAW) return fail("400", "单笔提现不能高于一万元");
            String pwd = rq.str("payPassword");
            if (pwd == null || !pwd.equals(text(w, "payPassword"))) return fail("501", "支付密码错误,请重试!");
            if (hasOpenAfterSale(rq)) return fail("400", "您当前还有未处理售后订单，处理完成后才能提现");
            JsonObject balance = w.getAsJsonObject("balanceTradeInfo");
            if (amount > balance.get("balanceAmount").getAsDouble()) return fail("400", "提现金额超过可用余额");
            balance.addProperty("balanceAmount", balance.get("balanceAmount").getAsDouble() - amount);
            balance.addProperty("tradingAmount", balance.get("tradingAmount").getAsDouble() + amount);
            long now = System.currentTimeMillis();
            String no = "W" + now;
            rq.store().add("withdrawRecords", obj("userId", rq.userId(), "amount", amount, "createTime", now,
                    "failMsg", "", "status", "PENDING", "outBizNo", no, "type", "ALIPAY", "applyAccount", text(w, "drawAlipay")));
            bill(rq, w, "SUB", amount, "余额提现", "BALANCE_WITHDRAWAL", no).addProperty("billStatus", "PAYMENT_SUCCESS");
            return ok();
        });
        r.get("order/burse/draw/record/page", rq -> ok(obj("records", page(rq, rq.store().filter("withdrawRecords", "userId", rq.userId())))));
        r.get("order/burse/bill/trade/record/page", rq -> {
            String sign = rq.str("sign");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject b : rq.store().filter("walletBills", "userId", rq.userId())) {
                if (sign == null || sign.equals(text(b, "sign"))) all.add(b);
            }
            return ok(obj("records", page(rq, all)));
        });
        r.get("order/burse/bill/trade/record/detail", rq -> {
            JsonObject b = rq.store().find("walletBills", "id", rq.need("账单不存在", "id"));
            return b == null || b.get("userId").getAsLong() != rq.userId() ? fail("400", "账单不存在") : ok(b);
        });
        // Top up (GetTopUpTradeInfoParam {amount in fen, payType, clientType}): the pay info for the
        // app's Alipay / WeChat stand-in. The balance grows only when a test set paymentsPaid.
        r.post("order/burse/balance/trade/pay", rq -> {
            JsonObject w = wallet(rq);
            long amount = rq.str("amount") == null ? 0 : Long.parseLong(rq.str("amount"));
            if (amount <= 0) return fail("400", "请输入充值金额");
            String payType = rq.need("请选择支付方式", "payType");
            if (!"ALIPAY".equals(payType) && !"WECHAT".equals(payType)) return fail("400", "不支持的支付方式");
            long stamp = System.currentTimeMillis() / 1000;
            JsonObject info = obj("param", "stand-in-alipay&trade_no=R" + stamp + "&total=" + amount,
                    "appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay" + stamp,
                    "noncestr", Long.toHexString(stamp), "timestamp", String.valueOf(stamp), "sign", "stand-in");
            if (rq.store().paymentsPaid) {
                JsonObject balance = w.getAsJsonObject("balanceTradeInfo");
                balance.addProperty("balanceAmount", balance.get("balanceAmount").getAsDouble() + amount);
                JsonObject b = bill(rq, w, "PLUS", amount, "账户余额充值", "BALANCE_RECHARGE", "R" + stamp);
                b.addProperty("payType", payType);
                b.addProperty("billStatus", "PAYMENT_SUCCESS");
            }
            return ok(info);
        });
        // Income: the user's sales still in trade (paid, not received) or received and not settled.
        r.get("order/order/custom/amount/page", rq -> {
            String type = rq.need("请选择类型", "amountType");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : rq.store().filter("orders", "sellerUserId", rq.userId())) {
                String s = text(o, "status");
                boolean inTrade = "WAIT_SHIP".equals(s) || "WAIT_TAKE".equals(s) || "POST_SALES".equals(s);
                boolean waiting = "FINISH".equals(s) && !flag(o, "settle");
                if ("IN_TRADING".equals(type) ? inTrade : waiting) {
                    JsonObject buyer = rq.store().user(o.get("buyerUserId").getAsLong());
                    JsonObject ship = o.has("shipAddress") && o.get("shipAddress").isJsonObject() ? o.getAsJsonObject("shipAddress") : new JsonObject();
                    all.add(obj("tradeNo", o.get("tradeNo"), "status", s, "buyerUserName", buyer == null ? "" : text(buyer, "name"),
                            "placeTime", o.get("createTime"), "totalAmount", o.get("totalAmount"),
                            "refundTotalAmount", o.has("refundTotalAmount") ? o.get("refundTotalAmount") : 0,
                            "orderBuyerInfo", obj("logo", buyer == null ? "" : text(buyer, "logo"),
                                    "address", text(ship, "province") + text(ship, "city") + text(ship, "region") + text(ship, "address"))));
                }
            }
            int size = size(rq);
            return ok(obj("pages", (all.size() + size - 1) / size, "records", page(rq, all)));
        });
    }

    /** The user's wallet, made (empty, no pay password) on first use. */
    private static JsonObject wallet(Request rq) {
        long me = rq.userId();
        JsonObject w = rq.store().find("wallets", "userId", me);
        if (w == null) {
            w = rq.store().add("wallets", obj("userId", me, "bindPayPassword", false, "payPassword", "",
                    "drawAlipay", "", "drawAlipayType", "", "drawAlipayRealName", "", "alipayBindTime", "",
                    "predictWithdrawInterval", 0,
                    "balanceTradeInfo", obj("userId", me, "balanceAmount", 0, "drawAmount", 0, "waitBillAmount", 0, "tradingAmount", 0)));
            w.remove("id");
        }
        return w;
    }

    /** A 6-digit pay password from the body's field. */
    private static String payPassword(Request rq, String field) {
        String pwd = rq.need("请输入支付密码", field);
        if (!pwd.matches("\\d{6}")) throw new Reply.Fail("400", "支付密码必须为6位数字");
        return pwd;
    }

    /** The body's SMS code must be the one last sent to the user's mobile; it is used up. */
    private static void smsCode(Request rq) {
        String mobile = text(rq.user(), "mobile");
        if (!rq.store().checkSms(mobile, rq.need("请输入验证码", "code"))) throw new Reply.Fail("400", "验证码错误");
        rq.store().useSms(mobile);
    }

    private static boolean hasOpenAfterSale(Request rq) {
        for (JsonObject f : rq.store().filter("refunds", "sellerUserId", rq.userId())) {
            for (String s : OPEN_REFUND) if (s.equals(text(f, "status"))) return true;
        }
        return false;
    }

    /** Adds a bill to the list (order/burse/account counts them). */
    private static JsonObject bill(Request rq, JsonObject w, String sign, long amount, String title, String classify, String no) {
        JsonObject u = rq.user();
        JsonObject b = rq.store().add("walletBills", obj("userId", rq.userId(), "sign", sign, "amount", amount, "title", title,
                "label", "PLUS".equals(sign) ? "收入" : "支出", "payerLogo", text(u, "logo"), "payerName", text(u, "name"),
                "createTime", System.currentTimeMillis(), "billClassify", classify, "outBillNo", no, "goodsDescribe", title,
                "totalAmount", amount, "actualToAccountAmount", amount, "serviceAmount", 0,
                "drawAccount", text(w, "drawAlipay"), "drawRealName", text(w, "drawAlipayRealName")));
        return b;
    }

    // ---- promotion

    private static void promotion(Router r) {
        r.get("merchant/auto/repair/auth/employee/spread/qrcode", rq -> {
            JsonObject u = rq.user();
            String json = "{\"command\":\"SPREAD\",\"param\":{\"id\":" + u.get("userId") + ",\"source\":" + u.get("userId") + "}}";
            String url;
            try {
                url = "http://127.0.0.1:" + StubServer.PORT + "/app/qrcode?" + URLEncoder.encode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return ok(obj("url", url, "employee", isEmployee(rq), "auth", flag(u, "repairPass")));
        });
        // A promoter scans a repair shop's code: the first scan binds the shop to the promoter
        // (subCode 200), a later one shows the visits so far (201).
        r.post("merchant/auto/repair/auth/employee/scan", rq -> {
            JsonObject me = rq.user();
            if (!isEmployee(rq)) return fail("400", "您还不是推广员，无法使用推广扫码");
            JsonObject shop = rq.store().user(Long.parseLong(rq.need("二维码无效", "id")));
            if (shop == null || !"汽修店".equals(text(shop, "identityParentName"))) return fail("400", "该二维码不是汽修店推广码");
            JsonObject a = rq.store().find("promotionAuths", "autoRepairUserId", shop.get("userId"));
            JsonObject visit = obj("describe", "扫码时间 " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()),
                    "employee", "推广员：" + text(me, "name"));
            if (a == null) {
                a = rq.store().add("promotionAuths", obj("employeeUserId", me.get("userId"), "autoRepairUserId", shop.get("userId"),
                        "status", "BINDING", "updateTime", System.currentTimeMillis(), "logList", new JsonArray()));
                a.getAsJsonArray("logList").add(visit);
                return ok(obj("msg", "已成功扫描", "subCode", 200));
            }
            a.getAsJsonArray("logList").add(visit);
            return ok(obj("msg", "该汽修店已被推广", "subCode", 201, "logList", a.get("logList")));
        });
        r.get("merchant/auto/repair/auth/employee/count/status", rq -> {
            JsonObject counts = obj("BINDING", 0, "PROCESSING", 0, "OK", 0, "FAILURE", 0);
            for (JsonObject a : rq.store().filter("promotionAuths", "employeeUserId", rq.userId())) {
                String s = text(a, "status");
                if (counts.has(s)) counts.addProperty(s, counts.get(s).getAsInt() + 1);
            }
            return ok(counts);
        });
        r.get("merchant/auto/repair/auth/employee/auth/page", rq -> {
            String status = rq.need("请选择状态", "status");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject a : rq.store().filter("promotionAuths", "employeeUserId", rq.userId())) {
                if (!status.equals(text(a, "status"))) continue;
                JsonObject shop = rq.store().user(a.get("autoRepairUserId").getAsLong());
                all.add(obj("autoRepairUserId", a.get("autoRepairUserId"), "updateTime", a.get("updateTime"),
                        "merchant", obj("logo", text(shop, "logo"), "name", text(shop, "autoSellerName").isEmpty() ? text(shop, "name") : text(shop, "autoSellerName"),
                                "mobile", text(shop, "mobile")),
                        "subIdentity", a.has("subIdentity") ? a.get("subIdentity") : null));
            }
            return ok(obj("current", Integer.parseInt(rq.str("pageNo") == null ? "1" : rq.str("pageNo")), "records", page(rq, all)));
        });
        r.get("merchant/auto/repair/auth/employee/detail", rq -> {
            JsonObject a = auth(rq, rq.need("请指定汽修店", "autoRepairUserId"));
            return ok(obj("identityId", a.has("identityId") ? a.get("identityId") : 0, "autoRepairUserId", a.get("autoRepairUserId"),
                    "subIdentity", a.get("subIdentity"), "authAddress", a.get("authAddress"), "imageList", a.get("imageList")));
        });
        r.post("merchant/auto/repair/auth/employee/auth/commit", rq -> {
            JsonObject b = rq.body();
            JsonObject a = auth(rq, rq.need("请指定汽修店", "autoRepairUserId"));
            if ("OK".equals(text(a, "status"))) return fail("400", "该汽修店已认证通过");
            if (b.get("identityId") == null || b.get("identityId").getAsInt() == 0) return fail("400", "请选择身份");
            JsonObject address = b.has("authAddress") && b.get("authAddress").isJsonObject() ? b.getAsJsonObject("authAddress") : new JsonObject();
            int door = 0, reception = 0, room = 0;
            if (b.has("imageList") && b.get("imageList").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("imageList")) {
                    JsonObject g = e.getAsJsonObject();
                    int n = g.has("images") ? g.getAsJsonArray("images").size() : 0;
                    switch (text(g, "imgType")) {
                        case "DOOR": door += n; break;
                        case "RECEPTION": reception += n; break;
                        case "ROOM": room += n; break;
                        default: break;
                    }
                }
            }
            if (door == 0 || reception == 0 || room != 2) return fail("400", "请按要求上传门头、前台和机修间照片");
            a.add("identityId", b.get("identityId"));
            a.add("subIdentity", b.get("subIdentity"));
            a.add("authAddress", address);
            a.add("imageList", b.get("imageList"));
            a.addProperty("status", "PROCESSING");
            a.addProperty("updateTime", System.currentTimeMillis());
            return ok();
        });
    }

    private static boolean isEmployee(Request rq) {
        long me = rq.userId();
        for (JsonElement e : rq.store().list("promotionEmployees")) if (e.getAsLong() == me) return true;
        return false;
    }

    /** The promoter's record of this repair shop, or refused. */
    private static JsonObject auth(Request rq, String autoRepairUserId) {
        JsonObject a = rq.store().find("promotionAuths", "autoRepairUserId", autoRepairUserId);
        if (a == null || a.get("employeeUserId").getAsLong() != rq.userId()) throw new Reply.Fail("400", "推广记录不存在");
        return a;
    }

    // ---- addresses

    private static void addresses(Router r) {
        r.get("merchant/merchant/consignee/address/list", rq -> {
            JsonArray out = new JsonArray();
            // The default address first.
            for (JsonObject a : rq.store().filter("addresses", "userId", rq.userId())) if (flag(a, "def")) out.add(a);
            for (JsonObject a : rq.store().filter("addresses", "userId", rq.userId())) if (!flag(a, "def")) out.add(a);
            return ok(out);
        });
        r.get("merchant/merchant/consignee/address/default", rq -> {
            for (JsonObject a : rq.store().filter("addresses", "userId", rq.userId())) if (flag(a, "def")) return ok(a);
            return ok(obj());
        });
        r.get("merchant/merchant/consignee/address", rq -> ok(address(rq, rq.need("地址不存在", "id"))));
        // AddressData: a new address has no (or 0) id; the first one of a user is the default.
        r.post("merchant/merchant/consignee/address/save", rq -> {
            JsonObject b = rq.body();
            String name = rq.need("请输入收货人姓名", "name");
            String mobile = rq.need("请输入手机号", "mobile");
            if (!mobile.matches("1\\d{10}")) return fail("400", "请输入正确的手机号");
            if (text(b, "provinceName").isEmpty() || text(b, "cityName").isEmpty()) return fail("400", "请选择所在地区");
            String detail = rq.need("请输入详细地址", "address");
            long me = rq.userId();
            String id = rq.str("id");
            JsonObject a = id == null || "0".equals(id) ? null : address(rq, id);
            List<JsonObject> mine = rq.store().filter("addresses", "userId", me);
            boolean def = flag(b, "def") || mine.isEmpty() || (a != null && flag(a, "def") && mine.size() == 1);
            if (def) for (JsonObject o : mine) o.addProperty("def", false);
            if (a == null) a = rq.store().add("addresses", obj("userId", me));
            a.addProperty("name", name);
            a.addProperty("mobile", mobile);
            for (String f : new String[]{"provinceId", "cityId", "regionId"}) a.addProperty(f, b.has(f) ? b.get(f).getAsInt() : 0);
            for (String f : new String[]{"provinceName", "cityName", "regionName"}) a.addProperty(f, text(b, f));
            a.addProperty("address", detail);
            a.addProperty("def", def);
            return ok();
        });
        r.post("merchant/merchant/consignee/address/delete", rq -> {
            JsonObject a = address(rq, rq.need("地址不存在", "id"));
            rq.store().remove("addresses", a);
            List<JsonObject> left = rq.store().filter("addresses", "userId", rq.userId());
            if (flag(a, "def") && !left.isEmpty()) left.get(0).addProperty("def", true);
            return ok();
        });
    }

    private static JsonObject address(Request rq, String id) {
        JsonObject a = rq.store().find("addresses", "id", id);
        if (a == null || a.get("userId").getAsLong() != rq.userId()) throw new Reply.Fail("400", "地址不存在");
        return a;
    }

    // ---- paging

    private static int size(Request rq) {
        return Math.max(1, rq.str("pageSize") == null ? 10 : Integer.parseInt(rq.str("pageSize")));
    }

    /** Page pageNo (from 1) of pageSize items, newest (last added) first. */
    private static JsonArray page(Request rq, List<JsonObject> all) {
        int no = Math.max(1, rq.str("pageNo") == null ? 1 : Integer.parseInt(rq.str("pageNo")));
        int size = size(rq);
        List<JsonObject> sorted = new ArrayList<>(all);
        java.util.Collections.reverse(sorted);
        JsonArray out = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(sorted.size(), no * size); i++) out.add(sorted.get(i));
        return out;
    }
}

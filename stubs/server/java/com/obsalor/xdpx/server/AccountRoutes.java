package com.obsalor.xdpx.server;

import static com.obsalor.xdpx.server.Reply.fail;
import static com.obsalor.xdpx.server.Reply.obj;
import static com.obsalor.xdpx.server.Reply.ok;
import static com.obsalor.xdpx.server.Reply.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server: accounts — password, SMS-code and WeChat login, the
 * captcha and SMS codes, register, password reset, binding a mobile to WeChat, the token refresh,
 * the identity tree of the register screen, confirming a web (PC) login from a scanned code. Users,
 * their passwords and SMS codes, the web logins waiting for a scan: seed.json.
 */
public class AccountRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.post("user-sys/user/pwd/login", rq -> {
            String mobile = rq.need("请输入手机号", "mobile", "phone");
            String password = rq.need("请输入密码", "password");
            JsonObject u = rq.store().userByMobile(mobile);
            if (u == null) return fail("400", "该手机号未注册");
            if (!password.equals(text(u, "password"))) return fail("400", "密码错误");
            return ok(userInfo(rq.store(), u));
        });
        r.post("user-sys/user/mobile/login/code", rq -> {
            String mobile = rq.need("请输入手机号", "mobile", "phone");
            String code = rq.need("请输入验证码", "code");
            JsonObject u = rq.store().userByMobile(mobile);
            if (u == null) return fail("400", "该手机号未注册");
            if (!rq.store().checkSms(mobile, code)) return fail("400", "验证码错误");
            rq.store().useSms(mobile);
            return ok(userInfo(rq.store(), u));
        });
        // The app decodes data with Base64.decode and BitmapFactory: a base64 PNG, no prefix.
        r.get("user-sys/user/account/mobile/picture/code/create",
                rq -> ok(png(rq.store().newCaptcha(rq.need("请输入手机号", "mobile")))));
        r.post("user-sys/user/mobile/login/send/code", rq -> sendSms(rq, true));
        r.post("user-sys/user/pwd/reset/send/code", rq -> sendSms(rq, true));
        r.post("user-sys/user/account/mobile/sms/code", rq -> sendSms(rq, false));
        r.post("user-sys/user/wechat/app/binding/mobile/send/code", rq -> sendSms(rq, null));
        r.get("merchant/identity/tree", rq -> ok(rq.store().list("identities")));
        r.post("user-sys/user/account/mobile/register", AccountRoutes::register);
        r.post("user-sys/user/pwd/reset", rq -> {
            String mobile = rq.need("请输入手机号", "mobile");
            String code = rq.need("请输入验证码", "code");
            String password = rq.need("请输入新密码", "newPassword");
            JsonObject u = rq.store().userByMobile(mobile);
            if (u == null) return fail("400", "该手机号未注册");
            if (!rq.store().checkSms(mobile, code)) return fail("400", "验证码错误");
            rq.store().useSms(mobile);
            u.addProperty("password", password);
            return ok(obj());
        });
        r.post("user-sys/user/wechat/app/login", rq -> {
            String unionid = rq.need("微信授权失败", "unionid");
            JsonObject u = rq.store().find("users", "unionid", unionid);
            if (u != null) return ok(userInfo(rq.store(), u));
            // Not bound to a mobile yet: no jwtToken, the app goes on to bind one.
            JsonObject old = rq.store().find("wechatProfiles", "unionid", unionid);
            if (old != null) rq.store().remove("wechatProfiles", old);
            rq.store().add("wechatProfiles", rq.body().deepCopy());
            return ok(obj("unionid", unionid));
        });
        r.post("user-sys/user/wechat/app/binding/mobile", rq -> {
            String mobile = rq.need("请输入手机号", "mobile");
            String code = rq.need("请输入验证码", "code");
            String unionid = rq.need("微信授权失败", "unionid");
            if (!rq.store().checkSms(mobile, code)) return fail("400", "验证码错误");
            JsonObject u = rq.store().userByMobile(mobile);
            // A new mobile: no jwtToken, the app registers it with the same code and the unionid.
            if (u == null) return ok(obj("mobile", mobile, "unionid", unionid));
            String bound = text(u, "unionid");
            if (!bound.isEmpty() && !bound.equals(unionid)) return fail("400", "该手机号已绑定其他微信");
            rq.store().useSms(mobile);
            u.addProperty("unionid", unionid);
            return ok(userInfo(rq.store(), u));
        });
        // Web login by QR: the web page shows the code of one of pcLogins (seed), the app scans it
        // (status SCANNED, by this user), then confirms (CONFIRMED: the page is logged in as the user).
        r.get("user-sys/scan/code/login/scan/qrcode", rq -> {
            JsonObject u = rq.user();
            JsonObject pc = rq.store().find("pcLogins", "str", rq.need("二维码已失效", "str"));
            if (pc == null || "CONFIRMED".equals(text(pc, "status"))) return fail("400", "二维码已失效，请刷新网页后重新扫描");
            pc.addProperty("status", "SCANNED");
            pc.add("userId", u.get("userId"));
            return ok(obj("status", "SCANNED"));
        });
        r.post("user-sys/scan/code/login/confirm/login", rq -> {
            JsonObject u = rq.user();
            JsonObject pc = rq.store().find("pcLogins", "str", rq.need("二维码已失效", "str"));
            if (pc == null || !"SCANNED".equals(text(pc, "status")) || !u.get("userId").equals(pc.get("userId"))) {
                return fail("400", "二维码已失效，请重新扫描");
            }
            pc.addProperty("status", "CONFIRMED");
            pc.add("jwtToken", rq.store().issueToken(u));
            return ok();
        });
        r.post("user-sys/user/token/refresh", rq -> {
            // An expired token may be refreshed; the new token replaces it.
            JsonObject u = rq.store().userOf(rq.token(), true);
            if (u == null) return fail("401", "登录已过期，请重新登录");
            rq.store().revoke(rq.token());
            return ok(obj("userId", u.get("userId"), "nickName", u.get("nickName"), "mobile", u.get("mobile"),
                    "jwtToken", rq.store().issueToken(u)));
        });
    }

    /** The app's UserInfo: the user and a new login token. */
    static JsonObject userInfo(Store store, JsonObject u) {
        return obj("userId", u.get("userId"), "nickName", u.get("nickName"), "mobile", u.get("mobile"),
                "avatarUrl", u.get("logo"), "jwtToken", store.issueToken(u));
    }

    /**
     * Sends the SMS code to the body's mobile once its captcha answer ("code") matches.
     * registered: true = the mobile must be a user's, false = must not be, null = either.
     */
    private static JsonObject sendSms(Request rq, Boolean registered) {
        String mobile = rq.need("请输入手机号", "mobile", "phone");
        String captcha = rq.need("请输入图形验证码", "code");
        if (!rq.store().useCaptcha(mobile, captcha)) return fail("400", "图形验证码错误");
        boolean exists = rq.store().userByMobile(mobile) != null;
        if (registered != null && registered && !exists) return fail("400", "该手机号未注册");
        if (registered != null && !registered && exists) return fail("400", "该手机号已注册");
        rq.store().sendSms(mobile);
        return ok();
    }

    private static JsonObject register(Request rq) {
        Store store = rq.store();
        String mobile = rq.need("请输入手机号", "mobile");
        String code = rq.need("请输入验证码", "code");
        String unionid = rq.str("unionid");
        String password = unionid == null ? rq.need("请输入密码", "password") : rq.str("password");
        String identityId = rq.need("请选择身份", "identityId");
        if (store.userByMobile(mobile) != null) return fail("400", "该手机号已注册");
        if (!store.checkSms(mobile, code)) return fail("400", "验证码错误");
        JsonObject parent = null, sub = null;
        for (JsonElement p : store.list("identities")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                if (text(c.getAsJsonObject(), "id").equals(identityId)) {
                    parent = p.getAsJsonObject();
                    sub = c.getAsJsonObject();
                }
            }
        }
        if (sub == null) return fail("400", "请选择身份");
        JsonObject u = store.get("userDefaults").getAsJsonObject().deepCopy();
        long id = store.nextId();
        String nick = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        JsonObject wx = unionid == null ? null : store.find("wechatProfiles", "unionid", unionid);
        u.addProperty("userId", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password == null ? "" : password);
        u.addProperty("nickName", wx != null ? text(wx, "nickname") : nick);
        u.addProperty("name", wx != null ? text(wx, "nickname") : nick);
        if (wx != null) u.addProperty("logo", text(wx, "headimgurl"));
        u.addProperty("unionid", unionid == null ? "" : unionid);
        // The app's rule (utils/ImAccidUtil): the IM account is 537342114 XOR the user id.
        u.addProperty("accid", String.valueOf(537342114L ^ id));
        u.addProperty("imToken", "im-token-" + id);
        u.addProperty("identityId", identityId);
        u.addProperty("identityParentName", text(parent, "name"));
        u.addProperty("identitySubName", text(sub, "name"));
        store.list("users").add(u);
        store.putImUser(u);
        store.useSms(mobile);
        return ok(userInfo(store, u));
    }

    /** The captcha's digits drawn as seven-segment figures (no fonts needed), as base64 PNG. */
    private static String png(String digits) throws IOException {
        String[] seg = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        BufferedImage img = new BufferedImage(20 + 25 * digits.length(), 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3F8));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x2255AA));
        for (int i = 0; i < digits.length(); i++) {
            int d = Character.isDigit(digits.charAt(i)) ? digits.charAt(i) - '0' : 8;
            int x = 12 + 25 * i, y = 5, w = 15, h = 30, t = 3;
            for (char s : seg[d].toCharArray()) {
                switch (s) {
                    case 'a': g.fillRect(x, y, w, t); break;
                    case 'b': g.fillRect(x + w - t, y, t, h / 2); break;
                    case 'c': g.fillRect(x + w - t, y + h / 2, t, h / 2); break;
                    case 'd': g.fillRect(x, y + h - t, w, t); break;
                    case 'e': g.fillRect(x, y + h / 2, t, h / 2); break;
                    case 'f': g.fillRect(x, y, t, h / 2); break;
                    default: g.fillRect(x, y + h / 2 - 1, w, t);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}

package com.obsalor.xdpx.server;

import static com.obsalor.xdpx.server.Reply.fail;
import static com.obsalor.xdpx.server.Reply.flag;
import static com.obsalor.xdpx.server.Reply.obj;
import static com.obsalor.xdpx.server.Reply.ok;
import static com.obsalor.xdpx.server.Reply.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: the message tab — the system notices (lists, marking one
 * read), who may create a group, the default customer-service account, searching users, phone
 * contacts that have an account, whether a user lets others add them, and friend requests (send,
 * list, accept, ignore, delete). Notices: seed "notifications" (StartRoutes counts them); friend
 * requests: seed "friendInvites" ({fromAccid, toAccid, message, state INVITE / CONFIRM, ignore}).
 */
public class MessagesRoutes implements Routes {

    /** Fields of a notice that are not its body. */
    private static final String[] NOT_BODY = {"id", "userId", "classify", "simplification", "read", "createTime"};

    @Override
    public void register(Router r) {
        r.get("im/im/attach/msg/Log/attach/record",
                rq -> ok(notices(rq, "classify", rq.str("classify"))));
        r.get("im/im/attach/msg/Log/attach/record/simplification",
                rq -> ok(notices(rq, "simplification", rq.str("classifySimplofication"))));
        r.post("im/im/attach/msg/Log/update/read", rq -> {
            String id = rq.need("消息id不能为空", "id");
            for (JsonObject n : rq.store().filter("notifications", "userId", rq.userId())) {
                if (id.equals(text(n, "id"))) {
                    n.addProperty("read", true);
                    return ok();
                }
            }
            return fail("400", "消息不存在");
        });
        r.get("im/im/user/create/group/query",
                rq -> ok(obj("isCreateGroup", "配件商".equals(text(rq.user(), "identityParentName")))));
        // the agent the user switched to (ChatRoutes: supportAccid), else the first one
        r.get("im/netease/user/support/get/user/support", rq -> {
            JsonObject me = rq.user();
            JsonObject s = me.has("supportAccid") ? rq.store().find("users", "accid", text(me, "supportAccid")) : null;
            if (s == null) s = rq.store().find("users", "support", true);
            return s == null ? fail("400", "暂无客服") : ok(profile(s));
        });
        r.get("im/netease/user/page", rq -> {
            JsonObject me = rq.user();
            String keyword = rq.need("请输入搜索内容", "keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : rq.store().list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u != me && (keyword.equals(text(u, "mobile")) || text(u, "nickName").contains(keyword))) {
                    found.add(profile(u));
                }
            }
            return ok(page(found, rq));
        });
        r.get("im/netease/user/mobile/contacts", rq -> {
            rq.user();
            JsonArray out = new JsonArray();
            JsonObject u = rq.store().userByMobile(rq.need("请输入手机号", "mobileStr"));
            if (u != null) out.add(profile(u));
            return ok(out);
        });
        r.get("im/netease/user/allow/other/add/check", rq -> {
            rq.user();
            JsonObject u = rq.store().user(Long.parseLong(rq.need("请指定用户", "userId")));
            return u == null ? fail("400", "用户不存在") : ok(flag(u, "allowAddFriend"));
        });
        r.post("im/im/user/friend/invite/friend", rq -> {
            JsonObject me = rq.user();
            String to = rq.need("请指定要添加的用户", "toAccid");
            JsonObject target = rq.store().find("users", "accid", to);
            if (target == null) return fail("400", "用户不存在");
            if (target == me) return fail("400", "不能添加自己为好友");
            if (!flag(target, "allowAddFriend")) return fail("400", "对方设置不允许任何人添加好友");
            JsonObject invite = pending(rq, text(me, "accid"), to);
            if (invite == null) {
                invite = rq.store().add("friendInvites", obj("fromAccid", text(me, "accid"), "toAccid", to,
                        "state", "INVITE", "ignore", false));
            }
            invite.addProperty("message", rq.str("message") == null ? "" : rq.str("message"));
            return ok();
        });
        r.get("im/im/user/friend/invite/page", rq -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : rq.store().filter("friendInvites", "toAccid", text(rq.user(), "accid"))) {
                JsonObject from = rq.store().find("users", "accid", text(i, "fromAccid"));
                JsonObject row = i.deepCopy();
                row.addProperty("name", from == null ? "" : text(from, "nickName"));
                row.addProperty("icon", from == null ? "" : text(from, "logo"));
                out.add(0, row);
            }
            return ok(obj("records", out, "total", out.size(), "pages", 1));
        });
        r.post("im/im/user/friend/invite/confirm", rq -> {
            JsonObject invite = pending(rq, rq.need("请指定好友申请", "fromAccid"), text(rq.user(), "accid"));
            if (invite == null) return fail("400", "好友申请不存在");
            invite.addProperty("state", "CONFIRM");
            return ok();
        });
        r.post("im/im/user/friend/invite/ignore", rq -> {
            JsonObject invite = rq.store().find("friendInvites", "id", rq.need("请指定好友申请", "id"));
            if (invite == null || !text(invite, "toAccid").equals(text(rq.user(), "accid"))) {
                return fail("400", "好友申请不存在");
            }
            invite.addProperty("ignore", true);
            return ok();
        });
        r.post("im/im/user/friend/invite/delete", rq -> {
            String from = rq.need("请指定好友申请", "fromAccid");
            boolean removed = false;
            for (JsonObject i : rq.store().filter("friendInvites", "toAccid", text(rq.user(), "accid"))) {
                if (from.equals(text(i, "fromAccid"))) removed |= rq.store().remove("friendInvites", i);
            }
            return removed ? ok() : fail("400", "好友申请不存在");
        });
    }

    /** The request from one account to another that is not accepted yet, or null. */
    private static JsonObject pending(Request rq, String from, String to) {
        for (JsonObject i : rq.store().filter("friendInvites", "toAccid", to)) {
            if (from.equals(text(i, "fromAccid")) && !"CONFIRM".equals(text(i, "state"))) return i;
        }
        return null;
    }

    /** What others see of a user: IM account, name, avatar, phone. */
    private static JsonObject profile(JsonObject u) {
        return obj("userId", u.get("userId"), "accid", text(u, "accid"), "name", text(u, "nickName"),
                "icon", text(u, "logo"), "mobile", text(u, "mobile"));
    }

    /**
     * The user's notices, newest first, a page of them; field = value filters (none when value is
     * empty). Each record's msgBody is a JSON string of the notice's own fields, createTime millis.
     */
    private static JsonObject notices(Request rq, String field, String value) throws ParseException {
        List<JsonObject> all = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject n : rq.store().filter("notifications", "userId", rq.userId())) {
            if (value != null && !value.equals(text(n, field))) continue;
            JsonObject body = n.deepCopy();
            for (String f : NOT_BODY) body.remove(f);
            all.add(obj("id", text(n, "id"), "classify", text(n, "classify"), "read", flag(n, "read"),
                    "createTime", String.valueOf(format.parse(text(n, "createTime")).getTime()),
                    "msgBody", body.toString()));
        }
        all.sort((a, b) -> Long.compare(Long.parseLong(text(b, "createTime")), Long.parseLong(text(a, "createTime"))));
        return page(all, rq);
    }

    /** Page pageNo (from 1) of pageSize items: {records, total, pages}. */
    private static JsonObject page(List<JsonObject> all, Request rq) {
        int no = rq.str("pageNo") == null ? 1 : Integer.parseInt(rq.str("pageNo"));
        int size = rq.str("pageSize") == null ? 10 : Integer.parseInt(rq.str("pageSize"));
        int from = Math.min((no - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return obj("records", new ArrayList<>(all.subList(from, to)), "total", all.size(),
                "pages", (all.size() + size - 1) / size);
    }
}

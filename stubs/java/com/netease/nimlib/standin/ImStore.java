// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.standin;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM service's data, kept in memory on this device: profiles, each account's friends,
 * blacklist, sessions and system notices, and the teams with their members. Every account that
 * logs in here shares it, so what one account sends is in the other's box when it logs in.
 * Events for the logged-in account reach the registered observers on the main thread.
 *
 * The app's server sets its users' profiles (putUser), as the real one registers its users with
 * the service; besides the SDK's services, tests use runAs (something another account does, e.g.
 * send a message or a friend request) and reset.
 */
public final class ImStore {

    /** One account's own data. */
    private static class Box {
        final Map<String, String> friends = new LinkedHashMap<>(); // account -> alias
        final Set<String> blacklist = new LinkedHashSet<>();
        final Map<String, List<MessageImpl>> sessions = new HashMap<>();
        final Map<String, RecentImpl> recents = new LinkedHashMap<>();
        final List<SystemMessageImpl> system = new ArrayList<>();
    }

    private static Context context;
    private static String loggedIn;
    private static String acting;
    private static String chattingId;
    private static SessionTypeEnum chattingType = SessionTypeEnum.None;
    private static StatusBarNotificationConfig notificationConfig;
    private static int lastTeamId = 10000;
    /**
     * Every profile, box and team lives only in these static fields in process memory, so unlike
     * the IM service, which keeps an account's data across app restarts, all of it is gone when
     * the process ends.
     */
    private static final Map<String, UserImpl> users = new HashMap<>();
    /** The profiles the app's server has set: they outlast reset(). */
    private static final Map<String, UserImpl> registered = new HashMap<>();
    private static final Map<String, Box> boxes = new HashMap<>();
    private static final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private static final List<StoreListener> listeners = new ArrayList<>();

    public static final Observers<List<IMMessage>> incoming = new Observers<>();
    public static final Observers<IMMessage> msgStatus = new Observers<>();
    public static final Observers<List<RecentContact>> recentContacts = new Observers<>();
    public static final Observers<List<MessageReceipt>> receipts = new Observers<>();
    public static final Observers<CustomNotification> commands = new Observers<>();
    public static final Observers<SystemMessage> systemMessages = new Observers<>();

    private ImStore() {
    }

    // ---------------------------------------------------------------- set-up, login

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context context() {
        return context;
    }

    /** The account the SDK works for now: the logged-in one (or, inside runAs, the other one). */
    public static synchronized String account() {
        return acting != null ? acting : loggedIn;
    }

    public static synchronized Answer<LoginInfo> login(LoginInfo info) {
        // Any non-empty account and token are accepted, because the token is only checked for
        // being empty here, while the IM service rejects a token that does not match the account.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        loggedIn = info.getAccount();
        user(loggedIn);
        box(loggedIn);
        chattingId = null;
        chattingType = SessionTypeEnum.None;
        return Answer.ok(info);
    }

    public static synchronized void logout() {
        loggedIn = null;
        chattingId = null;
        chattingType = SessionTypeEnum.None;
    }

    public static synchronized void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static synchronized StatusBarNotificationConfig notificationConfig() {
        return notificationConfig;
    }

    // ---------------------------------------------------------------- from the app's server

    /** Sets a user's profile, as the app's server does when it creates the IM account. */
    public static synchronized void putUser(String account, String name, String avatar, String mobile, String extension) {
        UserImpl u = user(account);
        u.name = name;
        u.avatar = avatar;
        u.mobile = mobile;
        u.extension = extension;
        registered.put(account, u);
        changedUsers(Collections.singletonList(account));
    }

    /** The app's server starts again from its seed: the profiles it set are forgotten. */
    public static synchronized void forgetUsers() {
        registered.clear();
    }

    // ---------------------------------------------------------------- for tests

    /**
     * Runs what another account does on its device (send a message, ask to be a friend...):
     * inside r the SDK's services act for that account; the logged-in one gets the events.
     */
    public static synchronized void runAs(String account, Runnable r) {
        String before = acting;
        acting = account;
        try {
            user(account);
            r.run();
        } finally {
            acting = before;
        }
    }

    /** Forgets all but the profiles the server set: no account, no data, no observers' state. */
    public static synchronized void reset() {
        loggedIn = null;
        acting = null;
        chattingId = null;
        chattingType = SessionTypeEnum.None;
        notificationConfig = null;
        users.clear();
        users.putAll(registered);
        boxes.clear();
        teams.clear();
    }

    public static synchronized void addListener(StoreListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // ---------------------------------------------------------------- profiles

    private static UserImpl user(String account) {
        UserImpl u = users.get(account);
        if (u == null) {
            u = new UserImpl(account);
            users.put(account, u);
        }
        return u;
    }

    public static synchronized NimUserInfo getUser(String account) {
        return account == null ? null : users.get(account);
    }

    /** The profiles known here, in the order asked; unknown accounts are left out. */
    public static synchronized List<NimUserInfo> getUsers(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                UserImpl u = users.get(a);
                if (u != null) {
                    out.add(u);
                }
            }
        }
        return out;
    }

    /** As the service answers a fetch: every account asked has a profile, empty if never set. */
    public static synchronized List<NimUserInfo> fetchUsers(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                if (!TextUtils.isEmpty(a)) {
                    out.add(user(a));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- friends, blacklist

    private static Box box(String account) {
        Box b = boxes.get(account);
        if (b == null) {
            b = new Box();
            boxes.put(account, b);
        }
        return b;
    }

    private static Box me() {
        String a = account();
        return a == null ? new Box() : box(a);
    }

    private static boolean isMe(String account) {
        return account != null && account.equals(loggedIn);
    }

    public static synchronized List<String> friendAccounts() {
        return new ArrayList<>(me().friends.keySet());
    }

    public static synchronized boolean isFriend(String account) {
        return me().friends.containsKey(account);
    }

    public static synchronized String alias(String account) {
        String alias = me().friends.get(account);
        return TextUtils.isEmpty(alias) ? null : alias;
    }

    private static void befriend(String a, String b) {
        user(a);
        user(b);
        if (!box(a).friends.containsKey(b)) {
            box(a).friends.put(b, null);
        }
        if (!box(b).friends.containsKey(a)) {
            box(b).friends.put(a, null);
        }
        if (isMe(a)) {
            changedFriends(Collections.singletonList(b), null);
        } else if (isMe(b)) {
            changedFriends(Collections.singletonList(a), null);
        }
    }

    private static void notice(String to, SystemMessageImpl message) {
        box(to).system.add(message);
        if (isMe(to)) {
            systemMessages.notify(message);
        }
    }

    public static synchronized Answer<Void> addFriend(AddFriendData data) {
        String me = account();
        if (me == null) {
            return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        String other = data == null ? null : data.getAccount();
        if (TextUtils.isEmpty(other) || other.equals(me)) {
            return Answer.failed(ResponseCode.RES_EPARAM);
        }
        if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
            befriend(me, other);
            notice(other, new SystemMessageImpl(SystemMessageType.AddFriend, me, data.getMsg(),
                    new AddFriendNotify(me, AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT, data.getMsg())));
        } else {
            user(other);
            notice(other, new SystemMessageImpl(SystemMessageType.AddFriend, me, data.getMsg(),
                    new AddFriendNotify(me, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST, data.getMsg())));
        }
        return Answer.ok(null);
    }

    /**
     * Answers a friend request from account: agree makes both friends; either way it is told.
     * The request may also have come through the app's own server, so none needs to be on record.
     */
    public static synchronized Answer<Void> ackFriendRequest(String account, boolean agree) {
        String me = account();
        if (me == null || TextUtils.isEmpty(account)) {
            return Answer.failed(ResponseCode.RES_EPARAM);
        }
        for (SystemMessageImpl m : box(me).system) {
            if (m.type == SystemMessageType.AddFriend && account.equals(m.fromAccount)
                    && ((AddFriendNotify) m.attachObject).getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST
                    && m.status == SystemMessageStatus.init) {
                m.status = agree ? SystemMessageStatus.passed : SystemMessageStatus.declined;
            }
        }
        if (agree) {
            befriend(me, account);
        }
        notice(account, new SystemMessageImpl(SystemMessageType.AddFriend, me, null,
                new AddFriendNotify(me, agree ? AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND
                        : AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND, null)));
        return Answer.ok(null);
    }

    public static synchronized Answer<Void> deleteFriend(String account) {
        String me = account();
        if (me == null || !box(me).friends.containsKey(account)) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        box(me).friends.remove(account);
        box(account).friends.remove(me);
        if (isMe(me)) {
            changedFriends(null, Collections.singletonList(account));
        } else if (isMe(account)) {
            changedFriends(null, Collections.singletonList(me));
        }
        return Answer.ok(null);
    }

    public static synchronized Answer<Void> setAlias(String account, String alias) {
        Box b = me();
        if (!b.friends.containsKey(account)) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        b.friends.put(account, alias);
        changedFriends(Collections.singletonList(account), null);
        return Answer.ok(null);
    }

    public static synchronized List<String> blackList() {
        return new ArrayList<>(me().blacklist);
    }

    public static synchronized boolean isInBlackList(String account) {
        return me().blacklist.contains(account);
    }

    public static synchronized Answer<Void> setBlack(String account, boolean black) {
        if (account() == null || TextUtils.isEmpty(account)) {
            return Answer.failed(ResponseCode.RES_EPARAM);
        }
        user(account);
        Set<String> list = me().blacklist;
        if (black ? list.add(account) : list.remove(account)) {
            List<String> one = Collections.singletonList(account);
            changedBlackList(black ? one : null, black ? null : one);
        }
        return Answer.ok(null);
    }

    // ---------------------------------------------------------------- messages, sessions

    private static String key(String id, SessionTypeEnum type) {
        return type + "/" + id;
    }

    private static RecentImpl recent(Box b, String id, SessionTypeEnum type) {
        String k = key(id, type);
        RecentImpl r = b.recents.get(k);
        if (r == null) {
            r = new RecentImpl(id, type);
            b.recents.put(k, r);
        }
        return r;
    }

    private static void store(String owner, MessageImpl m) {
        Box b = box(owner);
        String k = key(m.sessionId, m.sessionType);
        List<MessageImpl> list = b.sessions.get(k);
        if (list == null) {
            list = new ArrayList<>();
            b.sessions.put(k, list);
        }
        list.add(m);
        RecentImpl r = recent(b, m.sessionId, m.sessionType);
        r.last = m;
        if (m.direct == com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum.In
                && !(isMe(owner) && m.sessionId.equals(chattingId) && m.sessionType == chattingType)) {
            r.unread++;
        }
        if (isMe(owner)) {
            recentContacts.notify(Collections.<RecentContact>singletonList(r));
        }
    }

    /**
     * Sends a message of the acting account: it is kept in the sender's session and every
     * receiver's (the peer, or the team's other members) and reaches the logged-in account's
     * observers. A peer whose blacklist holds the sender refuses it.
     */
    public static synchronized Answer<Void> send(IMMessage message) {
        String from = account();
        if (!(message instanceof MessageImpl)) {
            return Answer.failed(ResponseCode.RES_EPARAM);
        }
        MessageImpl m = (MessageImpl) message;
        if (from == null) {
            m.status = MsgStatusEnum.fail;
            return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        m.fromAccount = from;
        m.time = System.currentTimeMillis();
        List<String> receivers = new ArrayList<>();
        int code = ResponseCode.RES_SUCCESS;
        if (m.sessionType == SessionTypeEnum.Team) {
            TeamImpl t = teams.get(m.sessionId);
            if (t == null || t.dismissed) {
                code = ResponseCode.RES_ENONEXIST;
            } else if (t.member(from) == null) {
                code = ResponseCode.RES_ENO_PRIVILEGE;
            } else {
                for (MemberImpl member : t.members.values()) {
                    if (member.inTeam && !member.account.equals(from)) {
                        receivers.add(member.account);
                    }
                }
            }
        } else if (m.sessionType == SessionTypeEnum.P2P && !TextUtils.isEmpty(m.sessionId)) {
            user(m.sessionId);
            if (box(m.sessionId).blacklist.contains(from)) {
                code = ResponseCode.RES_IN_BLACK_LIST;
            } else if (!m.sessionId.equals(from)) {
                receivers.add(m.sessionId);
            }
        } else {
            code = ResponseCode.RES_EPARAM;
        }
        m.status = code == ResponseCode.RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail;
        if (!isStored(from, m)) {
            store(from, m);
        } else if (isMe(from)) {
            recentContacts.notify(Collections.<RecentContact>singletonList(recent(box(from), m.sessionId, m.sessionType)));
        }
        if (isMe(from)) {
            msgStatus.notify(m);
        }
        for (String r : receivers) {
            MessageImpl copy = m.receivedCopy();
            store(r, copy);
            if (isMe(r)) {
                incoming.notify(Collections.<IMMessage>singletonList(copy));
            }
        }
        return code == ResponseCode.RES_SUCCESS ? Answer.<Void>ok(null) : Answer.<Void>failed(code);
    }

    private static boolean isStored(String owner, MessageImpl m) {
        List<MessageImpl> list = box(owner).sessions.get(key(m.sessionId, m.sessionType));
        return list != null && list.contains(m);
    }

    /** The newest messages before toTime (0: now), at most limit, oldest first. */
    public static synchronized List<IMMessage> history(String id, SessionTypeEnum type, long toTime, int limit) {
        List<MessageImpl> list = me().sessions.get(key(id, type));
        List<IMMessage> out = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1; i >= 0 && out.size() < limit; i--) {
                MessageImpl m = list.get(i);
                if (toTime <= 0 || m.time < toTime) {
                    out.add(0, m);
                }
            }
        }
        return out;
    }

    public static synchronized void clearHistory(String id, SessionTypeEnum type) {
        Box b = me();
        b.sessions.remove(key(id, type));
        RecentImpl r = b.recents.get(key(id, type));
        if (r != null) {
            r.last = null;
            r.unread = 0;
            recentContacts.notify(Collections.<RecentContact>singletonList(r));
        }
    }

    public static synchronized void deleteMessage(IMMessage message) {
        List<MessageImpl> list = me().sessions.get(key(message.getSessionId(), message.getSessionType()));
        if (list != null) {
            list.remove(message);
            RecentImpl r = me().recents.get(key(message.getSessionId(), message.getSessionType()));
            if (r != null && r.last == message) {
                r.last = list.isEmpty() ? null : list.get(list.size() - 1);
                recentContacts.notify(Collections.<RecentContact>singletonList(r));
            }
        }
    }

    public static synchronized void updateStatus(IMMessage message) {
        msgStatus.notify(message);
    }

    public static synchronized void setChatting(String id, SessionTypeEnum type) {
        chattingId = id;
        chattingType = type == null ? SessionTypeEnum.None : type;
        if (id != null && type != SessionTypeEnum.None) {
            clearUnread(id, type);
        }
    }

    public static synchronized void clearUnread(String id, SessionTypeEnum type) {
        RecentImpl r = me().recents.get(key(id, type));
        if (r != null && r.unread > 0) {
            r.unread = 0;
            recentContacts.notify(Collections.<RecentContact>singletonList(r));
        }
    }

    public static synchronized int totalUnread() {
        int count = 0;
        for (RecentImpl r : me().recents.values()) {
            count += r.unread;
        }
        return count;
    }

    /** The sessions that have a message, newest first. */
    public static synchronized List<RecentContact> recents() {
        List<RecentContact> out = new ArrayList<>();
        for (RecentImpl r : me().recents.values()) {
            if (r.last != null) {
                out.add(r);
            }
        }
        Collections.sort(out, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return out;
    }

    public static synchronized void updateRecent(RecentContact recent) {
        if (recent instanceof RecentImpl) {
            recentContacts.notify(Collections.singletonList(recent));
        }
    }

    public static synchronized void deleteRecent(String id, SessionTypeEnum type) {
        me().recents.remove(key(id, type));
    }

    /** Tells the sender of the session's messages that the logged-in account has read them. */
    public static synchronized Answer<Void> sendReceipt(String sessionId, IMMessage message) {
        String me = account();
        if (me == null || message == null) {
            return Answer.failed(ResponseCode.RES_EPARAM);
        }
        // The IM service hands a read receipt to the peer who sent the messages. Here a receipt
        // reaches the observers only when sessionId is the logged-in account itself. For any other
        // sessionId nothing is stored or sent, and the answer is still success.
        if (isMe(sessionId)) {
            receipts.notify(Collections.singletonList(new MessageReceipt(me, message.getTime())));
        }
        return Answer.ok(null);
    }

    // ---------------------------------------------------------------- system notices

    public static synchronized List<SystemMessage> systemMessages(List<SystemMessageType> types, int offset, int limit) {
        List<SystemMessage> out = new ArrayList<>();
        List<SystemMessageImpl> all = me().system;
        int skipped = 0;
        for (int i = all.size() - 1; i >= 0 && out.size() < limit; i--) {
            SystemMessageImpl m = all.get(i);
            if (types == null || types.contains(m.type)) {
                if (skipped++ >= offset) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    public static synchronized void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessageImpl m : me().system) {
            if (m.messageId == messageId) {
                m.status = status;
            }
        }
    }

    public static synchronized void resetSystemUnread(List<SystemMessageType> types) {
        for (SystemMessageImpl m : me().system) {
            if (types == null || types.contains(m.type)) {
                m.unread = false;
            }
        }
    }

    // ---------------------------------------------------------------- teams

    private static TeamImpl myTeam(String teamId) {
        TeamImpl t = teams.get(teamId);
        return t != null && !t.dismissed && t.member(account()) != null ? t : null;
    }

    public static synchronized Answer<Team> createTeam(String name, List<String> accounts) {
        String me = account();
        if (me == null) {
            return Answer.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        // Team ids count up from 10001 within this process and are not set back by reset(),
        // whereas the IM service hands out its own team ids.
        TeamImpl t = new TeamImpl(String.valueOf(++lastTeamId), me);
        t.name = name;
        t.add(me, TeamMemberType.Owner);
        if (accounts != null) {
            for (String a : accounts) {
                if (!TextUtils.isEmpty(a) && t.member(a) == null) {
                    user(a);
                    t.add(a, TeamMemberType.Normal);
                }
            }
        }
        teams.put(t.id, t);
        changedTeams(t, false);
        return Answer.ok((Team) t);
    }

    public static synchronized List<Team> myTeams() {
        List<Team> out = new ArrayList<>();
        for (TeamImpl t : teams.values()) {
            if (t.isMyTeam()) {
                out.add(t);
            }
        }
        return out;
    }

    public static synchronized Team team(String teamId) {
        return teamId == null ? null : teams.get(teamId);
    }

    public static synchronized List<TeamMember> members(String teamId) {
        List<TeamMember> out = new ArrayList<>();
        TeamImpl t = teams.get(teamId);
        if (t != null && !t.dismissed) {
            for (MemberImpl m : t.members.values()) {
                if (m.inTeam) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    public static synchronized TeamMember member(String teamId, String account) {
        TeamImpl t = teams.get(teamId);
        return t == null || t.dismissed ? null : t.member(account);
    }

    public static synchronized Answer<Void> updateTeam(String teamId, TeamFieldEnum field, Object value) {
        TeamImpl t = myTeam(teamId);
        if (t == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        String text = value == null ? null : String.valueOf(value);
        switch (field) {
            case Name:
                t.name = text;
                break;
            case ICON:
                t.icon = text;
                break;
            default:
                t.announcement = text;
                break;
        }
        changedTeams(t, false);
        return Answer.ok(null);
    }

    public static synchronized Answer<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum type) {
        TeamImpl t = myTeam(teamId);
        if (t == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        t.member(account()).notifyType = type;
        changedTeams(t, false);
        return Answer.ok(null);
    }

    public static synchronized Answer<Void> updateMemberNick(String teamId, String account, String nick) {
        TeamImpl t = myTeam(teamId);
        MemberImpl m = t == null ? null : t.member(account);
        if (m == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        m.teamNick = nick;
        changedMembers(Collections.<TeamMember>singletonList(m), null);
        return Answer.ok(null);
    }

    /** Adds the accounts to the team; answers the ones that could not join (none here). */
    public static synchronized Answer<List<String>> addMembers(String teamId, List<String> accounts) {
        TeamImpl t = myTeam(teamId);
        if (t == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        List<TeamMember> added = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                if (!TextUtils.isEmpty(a) && t.member(a) == null) {
                    user(a);
                    added.add(t.add(a, TeamMemberType.Normal));
                }
            }
        }
        changedMembers(added, null);
        changedTeams(t, false);
        return Answer.ok((List<String>) new ArrayList<String>());
    }

    public static synchronized Answer<Void> removeMembers(String teamId, List<String> accounts) {
        TeamImpl t = myTeam(teamId);
        if (t == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        MemberImpl me = t.member(account());
        if (me.type == TeamMemberType.Normal) {
            return Answer.failed(ResponseCode.RES_ENO_PRIVILEGE);
        }
        List<TeamMember> removed = new ArrayList<>();
        for (String a : accounts) {
            MemberImpl m = t.member(a);
            if (m != null && m.type != TeamMemberType.Owner) {
                m.inTeam = false;
                removed.add(m);
            }
        }
        changedMembers(null, removed);
        changedTeams(t, false);
        return Answer.ok(null);
    }

    public static synchronized Answer<Void> quitTeam(String teamId) {
        TeamImpl t = myTeam(teamId);
        if (t == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        MemberImpl me = t.member(account());
        if (me.type == TeamMemberType.Owner && t.getMemberCount() > 1) {
            return Answer.failed(ResponseCode.RES_ENO_PRIVILEGE);
        }
        me.inTeam = false;
        changedTeams(t, true);
        return Answer.ok(null);
    }

    public static synchronized Answer<Void> dismissTeam(String teamId) {
        TeamImpl t = myTeam(teamId);
        if (t == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        if (t.member(account()).type != TeamMemberType.Owner) {
            return Answer.failed(ResponseCode.RES_ENO_PRIVILEGE);
        }
        t.dismissed = true;
        changedTeams(t, true);
        return Answer.ok(null);
    }

    /** Makes account the owner; the old owner becomes a member, or leaves if quit. */
    public static synchronized Answer<List<TeamMember>> transferTeam(String teamId, String account, boolean quit) {
        TeamImpl t = myTeam(teamId);
        MemberImpl next = t == null ? null : t.member(account);
        if (next == null) {
            return Answer.failed(ResponseCode.RES_ENONEXIST);
        }
        MemberImpl me = t.member(account());
        if (me.type != TeamMemberType.Owner || me == next) {
            return Answer.failed(ResponseCode.RES_ENO_PRIVILEGE);
        }
        me.type = TeamMemberType.Normal;
        next.type = TeamMemberType.Owner;
        t.creator = account;
        List<TeamMember> changed = new ArrayList<>();
        changed.add(me);
        changed.add(next);
        changedMembers(changed, null);
        if (quit) {
            me.inTeam = false;
            changedTeams(t, true);
        } else {
            changedTeams(t, false);
        }
        return Answer.ok(changed);
    }

    // ---------------------------------------------------------------- change events for the UI kit

    private interface Event {
        void tell(StoreListener l);
    }

    private static void tell(final Event e) {
        if (listeners.isEmpty()) {
            return;
        }
        final List<StoreListener> targets = new ArrayList<>(listeners);
        Answer.post(new Runnable() {
            @Override
            public void run() {
                for (StoreListener l : targets) {
                    e.tell(l);
                }
            }
        });
    }

    private static List<String> orEmpty(List<String> list) {
        return list == null ? new ArrayList<String>() : list;
    }

    private static void changedFriends(final List<String> updated, final List<String> deleted) {
        tell(new Event() {
            @Override
            public void tell(StoreListener l) {
                l.onFriendsChanged(orEmpty(updated), orEmpty(deleted));
            }
        });
    }

    private static void changedBlackList(final List<String> added, final List<String> removed) {
        tell(new Event() {
            @Override
            public void tell(StoreListener l) {
                l.onBlackListChanged(orEmpty(added), orEmpty(removed));
            }
        });
    }

    private static void changedUsers(final List<String> accounts) {
        tell(new Event() {
            @Override
            public void tell(StoreListener l) {
                l.onUsersChanged(accounts);
            }
        });
    }

    /** Only teams of the logged-in account (or that it just left) are told. */
    private static void changedTeams(final TeamImpl t, final boolean removed) {
        if (!removed && t.member(loggedIn) == null) {
            return;
        }
        tell(new Event() {
            @Override
            public void tell(StoreListener l) {
                List<Team> list = Collections.<Team>singletonList(t);
                l.onTeamsChanged(removed ? new ArrayList<Team>() : list, removed ? list : new ArrayList<Team>());
            }
        });
    }

    private static void changedMembers(final List<TeamMember> updated, final List<TeamMember> removed) {
        tell(new Event() {
            @Override
            public void tell(StoreListener l) {
                l.onTeamMembersChanged(updated == null ? new ArrayList<TeamMember>() : updated,
                        removed == null ? new ArrayList<TeamMember>() : removed);
            }
        });
    }
}

// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.standin.ImStore;
import com.netease.nimlib.standin.StoreListener;

import java.util.List;

/**
 * The kit's state: options, providers, observables, and the chat screens it opens (the app's own
 * MP2PMessageActivity and MTeamMessageActivity, started by name). The observables hear the IM
 * service's changes through ImStore.
 */
public final class NimUIKitImpl {
    /** The app's chat screens. */
    public static final String P2P_SESSION_ACTIVITY = "com.obsalor.xdpx.view.activity.message.MP2PMessageActivity";
    public static final String TEAM_SESSION_ACTIVITY = "com.obsalor.xdpx.view.activity.message.MTeamMessageActivity";

    private static Context context;
    private static String account;
    private static UIKitOptions options = new UIKitOptions();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();
    private static final ContactProvider contactProvider = new ContactProvider();
    private static final TeamProvider teamProvider = new TeamProvider();
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private static final RobotInfoProvider robotInfoProvider = new RobotInfoProvider();
    private static CustomPushContentProvider customPushContentProvider;
    private static LocationProvider locationProvider;
    private static final OnlineStateContentProvider onlineStateContentProvider = new OnlineStateContentProvider() {
        @Override
        public String getSimpleDisplay(String account) {
            return "";
        }

        @Override
        public String getDetailDisplay(String account) {
            return "";
        }
    };

    private NimUIKitImpl() {
    }

    public static void init(Context appContext, UIKitOptions uiKitOptions) {
        context = appContext.getApplicationContext();
        options = uiKitOptions == null ? new UIKitOptions() : uiKitOptions;
        ImStore.addListener(STORE_LISTENER);
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    /** The account logged in to the IM SDK; when none is, the one last set by setAccount. */
    public static String getAccount() {
        String loggedIn = ImStore.account();
        return TextUtils.isEmpty(loggedIn) ? account : loggedIn;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return robotInfoProvider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    /** No presence service here: online state is never shown. */
    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // Opens the app's own chat screen by class name, with a new default customization on each
        // call. The kit instead opens its own P2P chat activity with the common P2P customization
        // the app has set.
        startSession(context, P2P_SESSION_ACTIVITY, account, new DefaultP2PSessionCustomization(), anchor);
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        // As with P2P, the app's team screen is opened by name with a new default customization
        // each time. The kit opens its own team chat activity with the app's common team
        // customization.
        startSession(context, TEAM_SESSION_ACTIVITY, tid, new DefaultTeamSessionCustomization(), anchor);
    }

    /** Opens a chat screen as the app opens it: extras "account", "customization", "anchor". */
    private static void startSession(Context context, String screen, String account, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.setClassName(context, screen);
        intent.putExtra("account", account);
        intent.putExtra("customization", customization);
        intent.putExtra("service", false);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static final StoreListener STORE_LISTENER = new StoreListener() {
        @Override
        public void onFriendsChanged(List<String> addedOrUpdated, List<String> deleted) {
            for (ContactChangedObserver o : contactChangedObservable.observers()) {
                if (!addedOrUpdated.isEmpty()) {
                    o.onAddedOrUpdatedFriends(addedOrUpdated);
                }
                if (!deleted.isEmpty()) {
                    o.onDeletedFriends(deleted);
                }
            }
            if (!addedOrUpdated.isEmpty()) {
                onUsersChanged(addedOrUpdated);
            }
        }

        @Override
        public void onBlackListChanged(List<String> added, List<String> removed) {
            for (ContactChangedObserver o : contactChangedObservable.observers()) {
                if (!added.isEmpty()) {
                    o.onAddUserToBlackList(added);
                }
                if (!removed.isEmpty()) {
                    o.onRemoveUserFromBlackList(removed);
                }
            }
        }

        @Override
        public void onUsersChanged(List<String> accounts) {
            for (UserInfoObserver o : userInfoObservable.observers()) {
                o.onUserInfoChanged(accounts);
            }
        }

        @Override
        public void onTeamsChanged(List<Team> updated, List<Team> removed) {
            for (TeamDataChangedObserver o : teamChangedObservable.teamObservers()) {
                if (!updated.isEmpty()) {
                    o.onUpdateTeams(updated);
                }
                for (Team t : removed) {
                    o.onRemoveTeam(t);
                }
            }
        }

        @Override
        public void onTeamMembersChanged(List<TeamMember> updated, List<TeamMember> removed) {
            for (TeamMemberDataChangedObserver o : teamChangedObservable.memberObservers()) {
                if (!updated.isEmpty()) {
                    o.onUpdateTeamMember(updated);
                }
                if (!removed.isEmpty()) {
                    o.onRemoveTeamMember(removed);
                }
            }
        }
    };
}

/*
 * Loads a list from apiServer.getinviteList as an InviteFriendBean and sends AdoptFriend or
 * IgnoreFriend requests to the adoptfriendApply, ignorefriend and deletefriendApply endpoints,
 * reporting each to INewfriend. The three request methods take a list position, which the
 * subscriber captures and returns unchanged only in the matching success callback. Every chain
 * requests on io, observes on the main thread and is bound to the activity's DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.bean.IgnoreFriend;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.AdoptFriend;
import com.obsalor.xdpx.view.activity.message.bean.InviteFriendBean;
import com.obsalor.xdpx.view.view_interface.INewfriend;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewFriendPresenter extends BaseActivityPresenter<INewfriend> {

    public NewFriendPresenter(){}

    /**
     * getView() is dereferenced while composing, so the view must be attached first.
     */
    public void getuserfriend(final Context context) {
        apiServer.getinviteList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<InviteFriendBean>())
                .onErrorResumeNext(new HttpResponseFunc<InviteFriendBean>())
                .compose(getView().<InviteFriendBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<InviteFriendBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures arrive as the ApiException msg or, for any other Throwable, the
                        // fixed fallback text meaning data parsing failed.
                        if (e instanceof ApiException){
                            getView().getnewfriendlistFailed(((ApiException)e).msg);
                        }else{
                            getView().getnewfriendlistFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(InviteFriendBean inviteFriendBean) {
                        // A null bean is dropped: neither the success nor the failure callback
                        // runs, and onCompleted does nothing. The view hears nothing for that
                        // response.
                        if (inviteFriendBean != null) {
                            getView().getnewfriendlistSuccess(inviteFriendBean);
                        }
                    }
                });
    }

    /**
     * 接受好友邀请
     * @param context
     * @param param
     */
    public void adoptFriend(final Context context, AdoptFriend param, final int position) {
        // position is final so the anonymous Subscriber can capture it. It is not sent in the
        // request, only handed back on success.
        apiServer.adoptfriendApply(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            // On failure the position is not reported, so the view receives only
                            // the message.
                            getView().adoptfriendFailed(((ApiException)e).msg);
                        }else{
                            getView().adoptfriendFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String userinfoBeen) {
                        // The String result from ResponseNewAction is ignored; only position is
                        // passed back.
                        getView().adoptfriendSuccess(position);
                    }
                });
    }

    /**
     * 忽略请求
     * @param context
     */
    public void ignorefriend(final Context context, IgnoreFriend param, final int position) {
        // Follows the same pattern as adoptFriend: position returns through IgnoreSuccess only
        // when the call succeeds.
        apiServer.ignorefriend(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failure text follows the same ApiException-or-fallback rule as the other
                    // calls.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().IgnoreFailed(((ApiException)e).msg);
                        }else{
                            getView().IgnoreFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String userinfoBeen) {

                        getView().IgnoreSuccess(position);
                    }
                });
    }

    /**
     * 删除请求
     * @param context
     * @param param
     */
    public void deletefriendApply(final Context context, AdoptFriend param, final int position) {
        // Sends an AdoptFriend parameter, the same type adoptFriend uses, to deletefriendApply.
        // The presenter does not remove the item itself.
        apiServer.deletefriendApply(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            // Delete failures report the ApiException msg or the fallback text,
                            // without position.
                            getView().deletefriendFailed(((ApiException)e).msg);
                        }else{
                            getView().deletefriendFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String userinfoBeen) {
                        // position is returned exactly as passed in; for example, a call with
                        // position 3 yields deletefriendSuccess(3).
                        getView().deletefriendSuccess(position);
                    }
                });
    }
}

/*
 * Asks the server whether the current user has created a group and reports a true or false answer,
 * or an error message, to the activity's ISeesionActivityView. The request runs on the IO
 * scheduler, the result is handled on the main thread, and the stream ends when the activity emits
 * DESTROY.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.IsCreatGroup;
import com.obsalor.xdpx.view.view_interface.ISeesionActivityView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeesionActivityPresenter extends BaseActivityPresenter<ISeesionActivityView> {

    /**
     * 查询用户是否创建了群
     * @param context
     */

    public void getIsCreatTeam(Context context){
        apiServer.getIscreatTeam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<IsCreatGroup>())
                .onErrorResumeNext(new HttpResponseFunc<IsCreatGroup>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<IsCreatGroup>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().getiscreatTeamFailed(((ApiException)e).msg);
                        }else {
                            getView().getiscreatTeamFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(IsCreatGroup isCreatGroup) {
                        // The flag is passed straight through: true from getIsCreateGroup gives
                        // getiscreatTeamSuccess(true), and false gives false. A user with no group
                        // is a success with false, not a call to the failure path.
                        if (isCreatGroup.getIsCreateGroup()){
                            getView().getiscreatTeamSuccess(true);
                        }else {
                            getView().getiscreatTeamSuccess(false);
                        }

                    }
                });
    }
}

/*
 * Runs the same group-creation check for a fragment. It extends BaseFragmentPresenter and reports
 * to ISeesionView, with a true or false answer on success and a message on failure. The request
 * runs on the IO scheduler and the result is handled on the main thread.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.IsCreatGroup;
import com.obsalor.xdpx.view.view_interface.ISeesionView;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeesionPresenter extends BaseFragmentPresenter<ISeesionView> {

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
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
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
                        // The boolean is forwarded unchanged, and a false answer still goes to
                        // getiscreatTeamSuccess rather than to the failure callback.
                        if (isCreatGroup.getIsCreateGroup()){
                            getView().getiscreatTeamSuccess(true);
                        }else {
                            getView().getiscreatTeamSuccess(false);
                        }

                    }
                });
    }
}

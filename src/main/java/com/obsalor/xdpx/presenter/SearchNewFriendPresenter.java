/*
 * Looks up a user by phone, account id or name and sends a friend invitation, reporting each
 * result to the ISearchNewFriend view. Both methods build the same RxJava chain. The request runs
 * on the IO scheduler, and the reply is mapped and handled on the main thread. Errors go through
 * HttpResponseFunc, and the stream is bound to the activity's DESTROY event before it is
 * subscribed.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.InvitefriendParam;
import com.obsalor.xdpx.view.activity.message.bean.SearchNewFriendBean;
import com.obsalor.xdpx.view.view_interface.ISearchNewFriend;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchNewFriendPresenter extends BaseActivityPresenter<ISearchNewFriend> {

    /**
     * 查询用户好友信息
     * @param context
     * @param phone
     */
    public void getuserfriend(Context context, String phone, String targetAccid, String name) {
        // All three search values go to the server as given. Because map comes after observeOn,
        // the reply is converted to SearchNewFriendBean on the main thread, not the IO thread.
        apiServer.getuserfriend(phone, targetAccid, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<SearchNewFriendBean>())
                .onErrorResumeNext(new HttpResponseFunc<SearchNewFriendBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<SearchNewFriendBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException supplies its own msg for the view. Any other
                        // throwable is shown with the fixed parse-failure text.
                        if (e instanceof ApiException){
                            getView().qureuserFailed(((ApiException)e).msg);
                        }else {
                            getView().qureuserFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(SearchNewFriendBean searchNewFriendBean) {
                        // A null bean is dropped without notice, so in that case neither
                        // qureuserSuccess nor qureuserFailed is called.
                        if (searchNewFriendBean != null){
                            getView().qureuserSuccess(searchNewFriendBean);
                        }
                    }
                });
    }


    /**
     * 请求添加好友
     * @param context
     * @param invitefriendParam
     */
    public void setInvitefriend(final Context context, InvitefriendParam invitefriendParam, final String type){

        // The mapped String reply is not read. On success the caller's type is passed back
        // unchanged to setinvitefraendSuccess, and type itself is never sent to the server.
        apiServer.invitefriend( invitefriendParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().setinvitefraendFialed(((ApiException)e).msg);
                        }else {
                            getView().setinvitefraendFialed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().setinvitefraendSuccess(type);
                    }
                });
    }

}

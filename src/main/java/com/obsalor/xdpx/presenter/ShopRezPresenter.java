/*
 * Sends an application form to the server through one of two calls and uploads an image for it,
 * reporting each outcome to the attached IShopRezView. autoApply and commit build the same Rx
 * chain over different api calls: subscribe on IO, map the raw response with ResponseNewAction,
 * let HttpResponseFunc handle errors, and bind to the fragment's DESTROY event. Each then turns
 * the single String result into applySuccess, or any error into applyFailed. UpImage works outside
 * Rx and relies on callbacks from FileUploadUtils.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.activity.mine.bean.UpDataBean;
import com.obsalor.xdpx.view.view_interface.IShopRezView;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopRezPresenter extends BaseFragmentPresenter<IShopRezView> {
    public void autoApply(final Context context , UpDataBean bean){
        // The map step sits after observeOn, so ResponseNewAction runs on the main thread; only
        // the network subscription happens on the IO scheduler.
        apiServer.autoApply(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException's msg reaches the view. Every other error is
                        // replaced by one fixed message, so its cause is not shown.
                        if(e instanceof ApiException ){
                            getView().applyFailed(((ApiException)e).msg);
                        }else {
                            getView().applyFailed("数据解析失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onNext(String result) {
                        // The String payload is dropped, because applySuccess takes no argument.
                        getView().applySuccess( );

                    }
                });
    }







/**
 * Same flow as autoApply, but through commitautoApply. Both report to applySuccess and applyFailed,
 * so the view cannot tell which call answered.
 */
public void commit(final Context context , UpDataBean bean){
    // The bean goes to commitautoApply unchanged. getView() must be non-null here because
    // bindEvent is fetched while the chain is assembled.
    apiServer.commitautoApply(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(new ResponseNewAction())
            .onErrorResumeNext(new HttpResponseFunc())
            .compose(getView().bindEvent(FragmentEvent.DESTROY))
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if(e instanceof ApiException ){
                        getView().applyFailed(((ApiException)e).msg);
                    }else {
                        getView().applyFailed("数据解析失败，请稍后重试");
                    }

                }

                @Override
                public void onNext(String result) {
                        getView().applySuccess( );



                }
            });
}


/**
 * Only an upload or compression failure and the single-result success reach the view. Progress and
 * the list callback do nothing, so the view hears nothing in those cases.
 */
public void UpImage(String filePath, final int  flag) {
    // convertAllFile turns the path into a LocalNetBean before the upload starts; the listener
    // below receives the outcome later.
    LocalNetBean compressFiles = FileUploadUtils.convertAllFile(filePath);
    FileUploadUtils.tinyAndUploadSingle(compressFiles, new TinyUploadListener() {
        @Override
        public void onTinyFailed() {
            getView().upimageFailed();
        }
        @Override
        public void onUpload(int cur, int total) {
        }
        @Override
        public void onUploadQiNiuFailed() {
            getView().upimageFailed();
        }
        @Override
        public void onUploadQiNiuSuccessSingle(LocalNetBean netRes) {
            // flag is passed back untouched, so the view can match the uploaded result to its
            // request; neither failure callback carries the flag.
            getView().upimageSuccess(netRes,flag);
        }

        @Override
        public void onUploadQiNiuSuccess(List<LocalNetBean> netRes) {

        }
    });
}

}

/*
 * Uploads a set of images and submits a merchant application for a fragment implementing
 * ISdrzView. UpImage compresses and uploads a list of paths and returns the uploaded list with the
 * caller's flag; autoApply and commit send an UpDataBean through two different server calls.
 * Requests run on the IO scheduler, deliver on the main thread and are bound to
 * FragmentEvent.DESTROY.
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
import com.obsalor.xdpx.view.view_interface.ISdrzView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SdrzPresenter extends BaseFragmentPresenter<ISdrzView> {

    /**
     * 七牛上传图片
     */
    public void UpImage(final List<String> paths, final int flag) {
        // Only the list success is forwarded; progress and single-file success are ignored.
        FileUploadUtils.tinyAndUpload(FileUploadUtils.convertAllFiles(paths), true,new TinyUploadListener() {


            @Override
            public void onTinyFailed() {
                // Compression and upload failures both call upFailed with the same empty text, so
                // the view cannot tell them apart.
                getView().upFailed("");
            }

            @Override
            public void onUpload(int current, int total) {

            }

            @Override
            public void onUploadQiNiuSuccess(List<LocalNetBean> datas) {
                // flag is passed back unchanged with the uploaded list, so a caller running
                // several batches can tell which one finished.
                getView().upSuccess(datas,flag);
            }

            @Override
            public void onUploadQiNiuSuccessSingle(LocalNetBean data) {
            }

            @Override
            public void onUploadQiNiuFailed() {
                getView().upFailed("");
            }
        });
    }




    /**
     * 新增、修改商户经营认证商户入驻申请
     */
    public void autoApply(Context context, UpDataBean param) {
        // The returned string is ignored; failure passes an ApiException's msg or a fixed
        // parse-failure message to applyFailed.
        apiServer.autoApply(param)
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
                        if (e instanceof ApiException) {
                            getView().applyFailed(((ApiException) e).msg);
                        } else {
                            getView().applyFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        getView().applySuccess();
                    }
                });
    }

    /**
     * 新增、修改商户经营认证商户入驻申请
     */
    public void commit(Context context, UpDataBean param) {
        // Same handling as autoApply, but the application is sent through commitautoApply.
        apiServer.commitautoApply(param)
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
                        if (e instanceof ApiException) {
                            getView().applyFailed(((ApiException) e).msg);
                        } else {
                            getView().applyFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // commit and autoApply both end in applySuccess and applyFailed, so the
                        // view cannot tell from the callback which request finished.
                        getView().applySuccess();
                    }
                });
    }



}

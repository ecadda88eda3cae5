/*
 * Changes the user's or the shop's head image in two stages. UpImage first compresses and uploads
 * a local image through FileUploadUtils, then sends the resulting URL to the server. modifyhead
 * and modifyshophead build the same RxJava chain and differ only in the apiServer call. Both
 * report to upHeadSuccess or upHeadFailed, so the view sees a single outcome whichever path ran.
 * The String value the request yields on success is ignored; only its arrival matters.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.view_interface.IModifyHeadView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 头像 PRESENTER
 */
public class ModifyHeadPresenter extends BaseActivityPresenter<IModifyHeadView> {


    public void modifyhead(Context context, Map<String, String> map) {

        // The request runs on the IO scheduler, while the ResponseNewAction mapping and every
        // callback run on the main thread because observeOn precedes them. compose binds the
        // stream to the view's bindEvent for ActivityEvent.DESTROY.
        apiServer.modifyhead(map).subscribeOn(Schedulers.io())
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
                        // Server-side failures arriving as ApiException show their own msg.
                        // Everything else shows the generic parse-failure message.
                        if (e instanceof ApiException) {
                            getView().upHeadFailed(((ApiException) e).msg);
                        } else {
                            getView().upHeadFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().upHeadSuccess();
                    }
                });
    }


    public void modifyshophead(Context context, Map<String, String> map) {

        // Same chain as modifyhead, but sent through apiServer.modifycshophead.
        apiServer.modifycshophead(map).subscribeOn(Schedulers.io())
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
                        if (e instanceof ApiException) {
                            getView().upHeadFailed(((ApiException) e).msg);
                        } else {
                            getView().upHeadFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().upHeadSuccess();
                    }
                });
    }

    /**
     * type selects the target after the upload finishes. A value of 0 sends the URL to modifyhead,
     * and any other value, such as 1, sends it to modifyshophead. The images string is converted
     * with FileUploadUtils.convertAllFile before compression and upload.
     */
    public void UpImage(final Context mContext, String images, final int type) {
        FileUploadUtils.tinyAndUploadSingle(FileUploadUtils.convertAllFile(images), new TinyUploadListener() {
            @Override
            public void onTinyFailed() {
                // Compression failure and upload failure both show the same "head image upload
                // failed" message. In either case no server request is made.
                getView().upHeadFailed("头像上传失败，请稍后重试");
            }

            @Override
            public void onUploadQiNiuSuccess(List<LocalNetBean> allImageURL) {

            }

            /**
             * 上传七牛成单张  成功
             */
            @Override
            public void onUploadQiNiuSuccessSingle(LocalNetBean allImageURL) {
                // The map holds a single entry, logo, set to the uploaded file's URL. This one map
                // is the request body for both head update methods.
                Map<String, String> map = new HashMap<>();
                map.put("logo", allImageURL.getUrl());
                if(type==0)
                modifyhead(mContext, map);
                else modifyshophead(mContext, map);
            }

            @Override
            public void onUpload(int res, int total) {

            }

            @Override
            public void onUploadQiNiuFailed() {
                getView().upHeadFailed("头像上传失败，请稍后重试");
            }
        });

    }




}

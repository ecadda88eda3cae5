/*
 * Backs a repair-and-maintenance certification form in a fragment: an identity picker, single
 * image upload, loading the user's info, and creating or updating the certification on the server.
 * Server calls run on the IO scheduler, deliver on the main thread and are bound to
 * FragmentEvent.DESTROY through the view's bindEvent. Each reports to IRepairView, passing an
 * ApiException's msg on failure or a fixed parse-failure message for any other error.
 */
package com.obsalor.xdpx.presenter;

import android.app.Activity;
import android.content.Context;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.requst.requstparam.RepairParam;
import com.obsalor.xdpx.utils.IdentityUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.view_interface.IRepairView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairPresenter extends BaseFragmentPresenter<IRepairView> {

    /**
     * 身份三级联动选择
     */
    public void getIdentity(Context context) {
        // The context is cast to Activity, so callers must pass an Activity rather than another
        // Context. The picked Province, City and County are forwarded unchanged, and onFile maps
        // to onGetRoleFailed.
        IdentityUtils.newInstance().seletIdent((Activity) context,true, "", new IdentityUtils.IdentityCallback() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                getView().onGetRoleSuccess(province, city, county);
            }

            @Override
            public void onFile() {
                getView().onGetRoleFailed();
            }
        });
    }

    /**
     * 新增维修保养认证
     */
    public void uploadToService(RepairParam param) {
        // Creates a new certification; the response carries no data the view needs, only the
        // confirmation is forwarded.
        apiServer.putrepairAuth(param)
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
                            getView().onCommitPromotionFailed(((ApiException) e).msg);
                        } else {
                            getView().onCommitPromotionFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().onCommitPromotionAuthSuccess();
                    }
                });
    }

    /**
     * 修改维修保养认证
     */
    public void updaterepairAuth(RepairParam param) {
        // Shares its callbacks with uploadToService, so the view gets the same success and failure
        // calls for create and update and must track which one it started.
        apiServer.updaterepairAuth(param)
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
                            getView().onCommitPromotionFailed(((ApiException) e).msg);
                        } else {
                            getView().onCommitPromotionFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().onCommitPromotionAuthSuccess();
                    }
                });
    }

    /**
     * 七牛上传图片
     */
    public void UpImage(String path, final int flag) {
        // Compresses and uploads one file. Only the single-file success and the compression or
        // upload failure reach the view; progress and list success are not forwarded.
        FileUploadUtils.tinyAndUploadSingle(FileUploadUtils.convertAllFile(path), new TinyUploadListener() {
            @Override
            public void onTinyFailed() {
                getView().upimageFailed();
            }

            @Override
            public void onUpload(int current, int total) {

            }

            @Override
            public void onUploadQiNiuSuccess(List<LocalNetBean> datas) {

            }

            @Override
            public void onUploadQiNiuSuccessSingle(LocalNetBean data) {
                // flag is returned unchanged with the uploaded file, letting a caller that starts
                // several uploads tell which result belongs to which request.
                getView().upimageSuccess(data,flag);
            }

            @Override
            public void onUploadQiNiuFailed() {
                getView().upimageFailed();
            }
        });
    }

    /**
     * 获取客户信息
     */
    public void getuserInfo() {
        // The MyInfo result is handed to the view as is, with no local storage.
        apiServer.getuserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MyInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<MyInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getuserinfoFailed(((ApiException) e).msg);
                        } else {
                            getView().getuserinfoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(MyInfo userInfo) {
                        getView().getuserinfoSuccess(userInfo);
                    }
                });
    }

}

/*
 * Drives the store-verification screen: it reports the device location and a picked region to the
 * view, loads an existing verification detail, and submits a new one. Submission runs in two
 * stages: tinyUpload hands the local pictures to FileUploadUtils, and only when that listener
 * reports full success does generateParam sort the returned URLs into three picture groups and
 * uploadToService post the built CommitPromotionAuth. Results go back through getView() callbacks.
 * Network calls run on the io scheduler, are delivered on the main thread, and are bound to the
 * activity's DESTROY event.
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
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstparam.CommitPromotionAuth;
import com.obsalor.xdpx.utils.IdentityUtils;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.view_interface.IPromotionAuthenticView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明：车惠认证prsenter
 */
public class PromotionAuthenticPresenter extends BaseActivityPresenter<IPromotionAuthenticView>{

    /**
     * The context is kept on the base class and must be an Activity for getIdentity, which casts
     * it.
     */
    public PromotionAuthenticPresenter(Context context) {
        super.context = context;
    }

    /**
     * 定位当前位置
     */
    public void location() {
        // Results arrive only through this callback, which forwards the LocationBean to the view
        // unchanged.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean locationBean) {
                getView().onLocationSuccess(locationBean);
            }
        });
    }

    /**
     * 获取身份信息
     * @param areaId
     */
    public void getIdentity(String areaId){
        // Casts the stored context to Activity, so a non-Activity context throws
        // ClassCastException here; the false flag and areaId are passed to IdentityUtils as given.
        IdentityUtils.newInstance().seletIdent((Activity) context, false, areaId, new IdentityUtils.IdentityCallback() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                getView().onGetRoleSuccess(province,city,county);
            }

            @Override
            public void onFile() {
                // A failure carries no detail, so the view only learns that picking failed.
                getView().onGetRoleFailed();
            }
        });
    }

    /**
     * 获取认证详情
     * @param autoRepairUserId
     */
    public void getProcessingDetail(int autoRepairUserId){
        // Because observeOn comes before map, ResponseStringNewFunc unwraps the reply on the main
        // thread; errors from the call or the unwrap are handed to HttpResponseFunc, and whatever
        // error it resumes with reaches onError.
        apiServer.getProcessingDetail(autoRepairUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<CommitPromotionAuth>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))

                .subscribe(new Subscriber<CommitPromotionAuth>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException carries a server message that is shown as is; any other
                        // throwable becomes the fixed parse-failure text.
                        if (e instanceof ApiException) {
                            getView().onGetProcessingDetailFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetProcessingDetailFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(CommitPromotionAuth commitPromotionAuth) {
                        getView().onGetProcessingDetailSuccess(commitPromotionAuth);
                    }
                });
    }

    /**
     * 上传数据到服务器
     * @param commitPromotionAuth
     */
    public void uploadToService(CommitPromotionAuth commitPromotionAuth) {
        // ResponseNewAction maps the reply to a String; its value is unused, and success alone
        // triggers the view callback.
        apiServer.commitPromotionAuth(commitPromotionAuth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))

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
     * 上传七牛云并上传服务器
     * @param netBeanList
     */
    public void tinyUpload(List<LocalNetBean> netBeanList,final int identifyId,final int repairId,final String province,
                           final String city,final String area,final String address,final double latitude,final double longitude) {
        // Pictures are processed and sent to Qiniu first; the server commit starts only from the
        // all-success callback, so a failed upload or processing step never reaches
        // uploadToService.
        FileUploadUtils.tinyAndUpload(netBeanList, false, new TinyUploadListener() {
            @Override
            public void onUploadQiNiuSuccess(List<LocalNetBean> netBeanList) {
                // generateParam reads each bean's URL from the list the listener hands back, not
                // from the list passed in; the other values are the ones captured from the
                // tinyUpload call.
                uploadToService(generateParam(netBeanList,identifyId,repairId,province,city,area,address,latitude,longitude));
            }

            @Override
            public void onUpload(int total, int position) {
                // total and position are forwarded as given, for the view to show progress.
                getView().onUploadProgress(total,position);
            }

            @Override
            public void onUploadQiNiuFailed() {
                getView().onUploadFailed();
            }

            @Override
            public void onTinyFailed() {
                getView().onTinyFailed();
            }

            @Override
            public void onUploadQiNiuSuccessSingle(LocalNetBean localNetBean) {

            }
        });

    }

    /**
     * Builds the submit request: both ids, one address block with coordinates, and exactly three
     * image groups in the order DOOR, RECEPTION, ROOM, each typed by its enum constant's name().
     */
    public CommitPromotionAuth generateParam(List<LocalNetBean> netBeanList,int identifyId,int repairId,String province,String city,
                                             String area,String address,double latitude,double longitude){

        CommitPromotionAuth commitPromotionAuth = new CommitPromotionAuth();
        commitPromotionAuth.setIdentityId(identifyId);
        commitPromotionAuth.setAutoRepairUserId(repairId);

        CommitPromotionAuth.AuthAddressBean AuthAddressBean = new CommitPromotionAuth.AuthAddressBean();
        AuthAddressBean.setProvinceName(province);
        AuthAddressBean.setCityName(city);
        AuthAddressBean.setRegionName(area);
        AuthAddressBean.setAddress(address);
        AuthAddressBean.setLatitude(latitude);
        AuthAddressBean.setLongitude(longitude);
        commitPromotionAuth.setAuthAddress(AuthAddressBean);

        CommitPromotionAuth.ImageListBean doorImages = new CommitPromotionAuth.ImageListBean();
        doorImages.setImgType(PictureAddressEnum.DOOR.name());
        List<String> doorUrls = new ArrayList<>();

        CommitPromotionAuth.ImageListBean receptionImages = new CommitPromotionAuth.ImageListBean();
        receptionImages.setImgType(PictureAddressEnum.RECEPTION.name());
        List<String> receptionUrls = new ArrayList<>();

        CommitPromotionAuth.ImageListBean roomImages = new CommitPromotionAuth.ImageListBean();
        roomImages.setImgType(PictureAddressEnum.ROOM.name());
        List<String> roomUrls = new ArrayList<>();

        // A null or empty list still yields all three groups, each holding an empty URL list.
        if(netBeanList != null && netBeanList.size() > 0){
            for(LocalNetBean bean : netBeanList){
                // Each bean's address enum must be non-null, since equals is called on it; beans
                // with any other enum value are dropped. Example: DOOR a, ROOM b, DOOR c gives
                // door [a, c], reception [], room [b], keeping input order.
                if(bean.getAddressEnum().equals(PictureAddressEnum.DOOR)){
                    doorUrls.add(bean.getUrl());
                }

                if(bean.getAddressEnum().equals(PictureAddressEnum.RECEPTION)){
                    receptionUrls.add(bean.getUrl());
                }

                if(bean.getAddressEnum().equals(PictureAddressEnum.ROOM)){
                    roomUrls.add(bean.getUrl());
                }
            }
        }

        doorImages.setImages(doorUrls);
        receptionImages.setImages(receptionUrls);
        roomImages.setImages(roomUrls);

        List<CommitPromotionAuth.ImageListBean> list = new ArrayList<>();
        list.add(doorImages);
        list.add(receptionImages);
        list.add(roomImages);

        commitPromotionAuth.setImageList(list);

        return commitPromotionAuth;

    }
}

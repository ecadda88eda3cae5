/*
 * Refreshes the login token, then reloads the session profile, caching both in SPUtils for the
 * account-switch view. getSessionInfo starts from refreshtoken only after the token data is saved,
 * so a successful switch always runs the two requests in that order. refreshTokenSuccess is
 * reported only once both succeed and every session field is stored. A failure in either step
 * reports refreshTokenFailed. Both steps run the request on the IO scheduler, handle results on
 * the main thread and compose with the view's DESTROY binding.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.Freshtoken;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.view_interface.IAccountSwitchView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSwitchPresenter extends BaseActivityPresenter<IAccountSwitchView> {

    public void refreshtoken(final Context context) {
        apiServer.dorefreshtoken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<Freshtoken>())
                .onErrorResumeNext(new HttpResponseFunc<Freshtoken>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Freshtoken>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException first signals failure and then shows its message. Both
                        // branches of the code check show exception.msg, so a "401" code looks the
                        // same to the user as any other code.
                        if (e instanceof ApiException) {
                            getView().refreshTokenFailed();
                            ApiException exception = (ApiException) e;
                            if ("401".equals(exception.code)) {
                                getView().showMessage(exception.msg);
                            } else {
                                getView().showMessage(exception.msg);
                            }
                        } else {
                            // Errors that are not an ApiException only signal failure, and no
                            // message is shown.
                            getView().refreshTokenFailed();

                        }
                    }

                    @Override
                    public void onNext(Freshtoken result) {
                        // The token fields are written before the session request starts, and that
                        // request starts only after the refresh has succeeded.
                        savetoken(context, result);
                        getSessionInfo(context);
                    }
                });

    }

    /**
     * Writes the five token fields, and getJwtToken() must be non-null here. getSessionInfo later
     * writes userId and mobile again, so its values are the ones that remain.
     */
    private void savetoken(Context context, Freshtoken result) {
        SPUtils.put("userId", result.getUserId());
        SPUtils.put("nickName", result.getNickName());
        SPUtils.put("mobile", result.getMobile());
        SPUtils.put("token", result.getJwtToken().getToken());
        SPUtils.put("expirationTime", result.getJwtToken().getExpirationTime());
    }

    public void getSessionInfo(final Context context) {
        apiServer.getSessionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<SessionInfo>())
                .onErrorResumeNext(new HttpResponseFunc<SessionInfo>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<SessionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whether an ApiException or not, reports refreshTokenFailed
                        // and shows no message.
                        if (e instanceof ApiException) {
                            getView().refreshTokenFailed();
                        } else {
                            getView().refreshTokenFailed();

                        }
                    }

                    @Override
                    public void onNext(SessionInfo result) {
                        // Copies each SessionInfo field under its own key. Some keys differ from
                        // their getters: isExcellent goes to "autoisVip", getLogo to "headImage",
                        // getDetailAddress to "address" and getAccid to "accId".
                        SPUtils.put("autoSellerEnter",result.isAutoSellerEnter());
                        SPUtils.put("autoSellerPass",result.isAutoSellerPass());
                        SPUtils.put("merchantComplete",result.isMerchantComplete());
                        SPUtils.put("mobile",result.getMobile());
                        SPUtils.put("name",result.getName());
                        SPUtils.put("userId",result.getUserId());
                        SPUtils.put("autoisVip",result.isExcellent());
                        SPUtils.put("identityParentName",result.getIdentityParentName());
                        SPUtils.put("identitySubName",result.getIdentitySubName());
                        SPUtils.put("autoSellerName",result.getAutoSellerName());
                        SPUtils.put("headImage",result.getLogo());
                        SPUtils.put("autoSellerId",result.getAutoSellerId());
                        SPUtils.put("accId",result.getAccid());
                        SPUtils.put("status",result.getStatus());
                        SPUtils.put("address",result.getDetailAddress());
                        SPUtils.put("manageScope",result.getManageScope());
                        SPUtils.put("allowQuote",result.isAllowQuote());
                        SPUtils.put("allowChat",result.isAllowChat());
                        SPUtils.put("allowAddFriend",result.isAllowAddFriend());
                        SPUtils.put("repairEnter",result.isRepairEnter());
                        SPUtils.put("repairPass",result.isRepairPass());
                        // For any identity that has an address, the province name is cached under
                        // "autoprovince_mine", whichever branch below is taken.
                        if (result.getAddress() != null ){
                            SPUtils.put("autoprovince_mine",result.getAddress().getProvinceName());
                        }

                        // getIdentityParentName() must be non-null. The "配件商" branch is taken
                        // only when getAddress() is non-null.
                        if (result.getIdentityParentName().equals("配件商") && result.getAddress() != null) {
                            SPUtils.put("autoprovinceid", result.getAddress().getProvinceId());
                            SPUtils.put("autoprovince", result.getAddress().getProvinceName());
                            SPUtils.put("autocityid", result.getAddress().getCityId());
                            SPUtils.put("autocity", result.getAddress().getCityName());
                            SPUtils.put("autoregionid", result.getAddress().getRegionId());
                            SPUtils.put("autoregion", result.getAddress().getRegionName());
                        } else {
                            // Any other identity, or one with no address, gets the fixed default
                            // province id and name, with city and region ids and names cleared to
                            // empty strings.
                            SPUtils.put("autoprovinceid", "330000");
                            SPUtils.put("autoprovince", "浙江省");
                            SPUtils.put("autocityid", "");
                            SPUtils.put("autocity", "");
                            SPUtils.put("autoregionid", "");
                            SPUtils.put("autoregion", "");
                        }

                        // Success is reported only after every key above has been written.
                        getView().refreshTokenSuccess();
                    }
                });

    }

}

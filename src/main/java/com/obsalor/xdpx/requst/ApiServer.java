/*
 * Declares the Retrofit HTTP contract the app uses to reach its backend services: accounts and
 * login, merchant and shop profiles, goods, areas and vehicle catalogs, messaging friends, labels
 * and system notices, upload tokens, enquiries and quotes, orders, refunds, wallet and WeChat.
 * Retrofit turns each abstract method into one request. The annotation supplies the verb and path,
 * @Query and @Path arguments fill in the URL, and the @Body argument is serialized as the request
 * body. Relative paths resolve against the base URL of the Retrofit instance, but the two WeChat
 * methods carry absolute URLs. Nearly every method returns an RxJava 1 Observable of BaseResponse,
 * so nothing is sent until a subscriber attaches, and the interface keeps no state between calls.
 */
package com.obsalor.xdpx.requst;

import com.obsalor.xdpx.bean.AddressParam;
import com.obsalor.xdpx.bean.IgnoreFriend;
import com.obsalor.xdpx.bean.IsServiceBean;
import com.obsalor.xdpx.requst.requstEntity.AccountInfoBean;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.AlipayAmount;
import com.obsalor.xdpx.requst.requstEntity.AuthenticationProcessingBean;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstEntity.AutoPaper;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.DataBean;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.requst.requstEntity.Freshtoken;
import com.obsalor.xdpx.requst.requstEntity.HomeBannerBean;
import com.obsalor.xdpx.requst.requstEntity.HomeInquiryBean;
import com.obsalor.xdpx.requst.requstEntity.HomeNewsBean;
import com.obsalor.xdpx.requst.requstEntity.HotCityData;
import com.obsalor.xdpx.requst.requstEntity.IdentityBean;
import com.obsalor.xdpx.requst.requstEntity.ImBean;
import com.obsalor.xdpx.requst.requstEntity.IsCreatGroup;
import com.obsalor.xdpx.requst.requstEntity.ManageScopeData;
import com.obsalor.xdpx.requst.requstEntity.MyPromotionCodeBean;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstEntity.PhoneUser;
import com.obsalor.xdpx.requst.requstEntity.PromotionRecordBean;
import com.obsalor.xdpx.requst.requstEntity.PromotionScanResultBean;
import com.obsalor.xdpx.requst.requstEntity.PromotionTabNumBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.ScanLoginBean;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.ShopBannerBean;
import com.obsalor.xdpx.requst.requstEntity.ShopDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.SwitchService;
import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.requst.requstEntity.UserInfo;
import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.requst.requstEntity.WalletRecordBean;
import com.obsalor.xdpx.requst.requstEntity.WithdrawRecordBean;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.requst.requstparam.AddShopingParam;
import com.obsalor.xdpx.requst.requstparam.AdoptFriend;
import com.obsalor.xdpx.requst.requstparam.AgreeRefundAndGoodsParam;
import com.obsalor.xdpx.requst.requstparam.AollowParam;
import com.obsalor.xdpx.requst.requstparam.ApplyinvolveParam;
import com.obsalor.xdpx.requst.requstparam.AutoPaperParam;
import com.obsalor.xdpx.requst.requstparam.BannerLiseParam;
import com.obsalor.xdpx.requst.requstparam.BindMobileParam;
import com.obsalor.xdpx.requst.requstparam.BindWeChatParam;
import com.obsalor.xdpx.requst.requstparam.BindZhiFuBaoParam;
import com.obsalor.xdpx.requst.requstparam.CommitPromotionAuth;
import com.obsalor.xdpx.requst.requstparam.ComplainParam;
import com.obsalor.xdpx.requst.requstparam.ConfirmPcLoginParam;
import com.obsalor.xdpx.requst.requstparam.ConfirmReceipt;
import com.obsalor.xdpx.requst.requstparam.CreateorderParam;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.GetTopUpTradeInfoParam;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.requst.requstparam.InvitefriendParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithCodeParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithPwdParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithWeChatParam;
import com.obsalor.xdpx.requst.requstparam.ModifyKuParam;
import com.obsalor.xdpx.requst.requstparam.ModifyMobileParam;
import com.obsalor.xdpx.requst.requstparam.ModifyPwdParam;
import com.obsalor.xdpx.requst.requstparam.ModifyShopInfoParam;
import com.obsalor.xdpx.requst.requstparam.MultiNewOrderParam;
import com.obsalor.xdpx.requst.requstparam.MultiOrderParam;
import com.obsalor.xdpx.requst.requstparam.OrderGenerateParam;
import com.obsalor.xdpx.requst.requstparam.OrderListPayParam;
import com.obsalor.xdpx.requst.requstparam.OrderPayParam;
import com.obsalor.xdpx.requst.requstparam.OrderPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderRefundPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderTradeNoParam;
import com.obsalor.xdpx.requst.requstparam.PaymentOrderParam;
import com.obsalor.xdpx.requst.requstparam.PaypassParam;
import com.obsalor.xdpx.requst.requstparam.RefundParam;
import com.obsalor.xdpx.requst.requstparam.RefusalParam;
import com.obsalor.xdpx.requst.requstparam.RefuseRefundParam;
import com.obsalor.xdpx.requst.requstparam.RegisterParam;
import com.obsalor.xdpx.requst.requstparam.RepairParam;
import com.obsalor.xdpx.requst.requstparam.ScanResult;
import com.obsalor.xdpx.requst.requstparam.SendWeChatBean;
import com.obsalor.xdpx.requst.requstparam.SetPayPwdParam;
import com.obsalor.xdpx.requst.requstparam.SubmitRefundApplyParam;
import com.obsalor.xdpx.requst.requstparam.SubmitWithdrawApplyParam;
import com.obsalor.xdpx.requst.requstparam.SystemReadParam;
import com.obsalor.xdpx.requst.requstparam.UpdatePayPwdParam;
import com.obsalor.xdpx.requst.requstparam.WxfollowParam;
import com.obsalor.xdpx.utils.QiNiu.QiniuBatchBean;
import com.obsalor.xdpx.view.activity.autoSeller.ResultEnum;
import com.obsalor.xdpx.view.activity.enquiry.ImInquiryParams;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryFastParam;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryPreciseParam;
import com.obsalor.xdpx.view.activity.enquiry.param.QuoteFastParam;
import com.obsalor.xdpx.view.activity.enquiry.param.QuotePreciseCommitParam;
import com.obsalor.xdpx.view.activity.message.bean.AddMsgTabBean;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.obsalor.xdpx.view.activity.message.bean.GetShopBean;
import com.obsalor.xdpx.view.activity.message.bean.InviteFriendBean;
import com.obsalor.xdpx.view.activity.message.bean.IsAllowChatBean;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.message.bean.MsgTabBean;
import com.obsalor.xdpx.view.activity.message.bean.OrderQuoteBean;
import com.obsalor.xdpx.view.activity.message.bean.SearchNewFriendBean;
import com.obsalor.xdpx.view.activity.message.bean.ServiceListBean;
import com.obsalor.xdpx.view.activity.message.bean.TabRemarkBean;
import com.obsalor.xdpx.view.activity.message.bean.UnReadCountBean;
import com.obsalor.xdpx.view.activity.mine.bean.AuditBean;
import com.obsalor.xdpx.view.activity.mine.bean.CallRecordBean;
import com.obsalor.xdpx.view.activity.mine.bean.DisplayQrBean;
import com.obsalor.xdpx.view.activity.mine.bean.MineCountBean;
import com.obsalor.xdpx.view.activity.mine.bean.MyCompanyBean;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;
import com.obsalor.xdpx.view.activity.mine.bean.UpDataBean;
import com.obsalor.xdpx.view.activity.mine.bean.WxFollowBean;
import com.obsalor.xdpx.view.activity.my.bean.BilldetailsBean;
import com.obsalor.xdpx.view.activity.my.wallet.adapter.Wallerlistbean;
import com.obsalor.xdpx.view.activity.order.bean.AftersaleBean;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.view.activity.order.bean.OrderNumBean;
import com.obsalor.xdpx.view.activity.order.bean.RefundResult;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;
import com.obsalor.xdpx.view.activity.shopping.bean.AddShopingBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopListBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPartBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;
import com.obsalor.xdpx.vin.VinData;
import com.obsalor.xdpx.vin.VinHistoryData;
import com.obsalor.xdpx.wxapi.WxData;
import com.obsalor.xdpx.wxapi.WxUserInfoData;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Only a Retrofit proxy from Retrofit.create implements this interface, so each method must keep a
 * valid verb annotation and annotated parameters, or Retrofit rejects the method when it parses
 * it. Several methods share a verb and path and differ only in parameters or declared result type:
 * getEnquiryList and getEnquirymoList, enquiry_index and getInquiry, getalltime and
 * getIntervalTime, getAutoPages and getAutoPage. The four refund confirm methods even share one
 * RefundParam body, so they build identical requests. The invitefriend path begins with a slash,
 * so it resolves from the host root instead of beneath the base URL's path.
 */
public interface ApiServer {

    /**
     * 短信登录
     */
    @POST("user-sys/user/mobile/login/code")
    Observable<BaseResponse<UserInfo>> loginWithCode(@Body LoginWithCodeParam loginParam);

    /**
     * 密码登录
     */
    @POST("user-sys/user/pwd/login")
    Observable<BaseResponse<UserInfo>> loginWithPwd(@Body LoginWithPwdParam loginParam);
    /**
     * 注册
     */
    @POST("user-sys/user/account/mobile/register")
    Observable<BaseResponse<UserInfo>> register(@Body RegisterParam registerParam);

    /**
     * 忘记密码
     */
    @POST("user-sys/user/pwd/reset")
    Observable<BaseResponse<DataBean>> modifyPwd(@Body ModifyPwdParam pwdParam);


    /**
     * 获取登录验证码
     */
    @POST("user-sys/user/mobile/login/send/code")
    Observable<BaseResponse> getLoginCode(@Body GetCodeParam codeParam);


    /**
     * 获取忘记密码验证码
     */
    @POST("user-sys/user/pwd/reset/send/code")
    Observable<BaseResponse> getForgetPwdCode(@Body GetCodeParam codeParam);

    /**
     * 获取注册的验证码
     */
    @POST("user-sys/user/account/mobile/sms/code")
    Observable<BaseResponse> getCodeForRegisModify(@Body GetCodeParam codeParam);

    /**
     * 获取图片验证码
     */
    @GET("user-sys/user/account/mobile/picture/code/create")
    Observable<BaseResponse<String>> getimgCode(@Query("mobile") String mobile);


    /**
     * 我的公司
     */
    @GET("merchant/merchant/company/details")
    Observable<BaseResponse<MyCompanyBean>> getMyCompany();
    /**
     * Requests the child tree beneath one car brand. brandId is a primitive int, so it is always
     * appended and can never be left out. A brand id of 12 yields
     * vehicle/base/car/brand/children/tree?brandId=12 relative to the base URL, and 0 is sent
     * literally rather than treated as absent. The payload is decoded into a list of ShopCarBean,
     * so the server's array must fit that bean. Like every Observable here, the GET is issued on
     * subscription, and subscribing twice sends it twice.
     */
    @GET("vehicle/base/car/brand/children/tree")
    Observable<BaseResponse<List<ShopCarBean>>> getSeriesList(@Query("brandId") int brandId);
    /**
     * Fetches the app brand list with no parameters, so the URL is always the bare path
     * vehicle/base/car/brand/app. Responses can vary only with server state or with headers the
     * client adds. The elements are BrandData from the enquiry bean package, which is not the
     * ShopCarBean type that getSeriesList returns. Results of the two brand calls therefore cannot
     * be mixed in one typed list. brand_serie_app, further down, hits a neighbouring path under
     * the same brand prefix and decodes into BrandBody, a third shape.
     */
    @GET("vehicle/base/car/brand/app")
    Observable<BaseResponse<List<BrandData>>> getBrandList();
    /**
     * 获取零件分类列表
     */
    @GET("quote/basic/part/classify/list/type")
    Observable<BaseResponse<List<ClassifyBody.ClassifyData>>> getClassify(@Query("type") String type);

    /**
     * 修改手机号
     */
    @POST("user-sys/user/account/mobile/update")
    Observable<BaseResponse> modifyMobile(@Body ModifyMobileParam mobileParam);

    /**
     * 获取绑定手机号的验证码
     */
    @POST("user-sys/user/wechat/app/binding/mobile/send/code")
    Observable<BaseResponse> getCodeForBindMobile(@Body GetCodeParam codeParam);
    /**
     * 获取用户绑定情况
     */
    @GET("user-sys/user/account/security/user/info")
    Observable<BaseResponse<AccountInfoBean>> getUserInfo();

    /**
     * 用户微信登录
     */
    @POST("user-sys/user/wechat/app/login")
    Observable<BaseResponse<UserInfo>> loginWithWeChat(@Body LoginWithWeChatParam loginParam);
    /**
     * 绑定微信
     */
    @POST("user-sys/user/wechat/app/binding")
    Observable<BaseResponse> bindWeChat(@Body BindWeChatParam bindParam);

    /**
     * 绑定手机号
     */
    @POST("user-sys/user/wechat/app/binding/mobile")
    Observable<BaseResponse<UserInfo>> bindMobile(@Body BindMobileParam bindParam);
    /**
     * 解绑微信
     */
    @POST("user-sys/user/wechat/app/relieve")
    Observable<BaseResponse> unbindWeChat(@Body GetCodeParam codeParam);

    /**
     * 获取解绑微信的验证码
     */
    @POST("user-sys/user/wechat/app/relieve/send/code")
    Observable<BaseResponse> unbindWeChatCode(@Body GetCodeParam codeParam);



    /**
     * 我的二维码
     */

    @GET("merchant/merchant/get/my/qrcode")
    Observable<BaseResponse<DisplayQrBean>> getuserQRcode();

    /**
     * 我的信息
     */

    @GET("merchant/merchant/details")
    Observable<BaseResponse<MyInfo>> getuserInfo();

    /**
     * 会话信息
     */
    @GET("merchant/merchant/session/info")
    Observable<BaseResponse<SessionInfo>> getSessionInfo();

    /**
     * 刷新活跃状态
     */
    @POST("merchant/merchant/refresh/active")
    Observable<BaseResponse> refreshactive();

    /**
     * 获取报价经营范围
     */
    @GET("merchant/merchant/quote/manage/scope")
    Observable<BaseResponse<ManageScopeData>> user_manage_scope();


    /**
     * 修改名称
     */

    @POST("merchant/merchant/update/name")
    Observable<BaseResponse> modifyname(@Body Map<String, String> params);

    /**
     * 修改经营范围
     */
    @POST("merchant/merchant/update/manage/scope")
    Observable<BaseResponse> modifyscopeBean(@Body Map<String, Object> params);

    /**
     * 设置QQ
     */
    @POST("merchant/merchant/update/qq")
    Observable<BaseResponse> modifyQQ(@Body Map<String, String> params);
    /**
     * 设置微信
     */
    @POST("merchant/merchant/update/wechat")
    Observable<BaseResponse> modifyWX(@Body Map<String, String> params);

    /**
     * 设置详细地址
     */
    @POST("merchant/merchant/update/detail/address")
    Observable<BaseResponse> modifyaddres(@Body AddressParam addressParam);

    /**
     * 设置头像
     */
    @POST("merchant/merchant/update/logo")
    Observable<BaseResponse> modifyhead(@Body Map<String, String> params);


    /**
     * 地址列表
     */
    @GET("merchant/merchant/consignee/address/list")
    Observable<BaseResponse<List<AddressData>>> address_list();

    /**
     * 默认地址
     */
    @GET("merchant/merchant/consignee/address/default")
    Observable<BaseResponse<AddressData>> address_default();

    /**
     * 地址详情
     */
    @GET("merchant/merchant/consignee/address")
    Observable<BaseResponse<AddressData>> address(@Query("id") int id);

    /**
     * 保存地址
     */
    @POST("merchant/merchant/consignee/address/save")
    Observable<BaseResponse> address_save(@Body AddressData addressData);

    /**
     * 删除地址
     */
    @POST("merchant/merchant/consignee/address/delete")
    Observable<BaseResponse> address_delete(@Body IdParam idParam);

    /**
     * 获取身份列表
     */
    @GET("merchant/identity/tree")
    Observable<BaseResponse<List<IdentityBean>>> getIdentities();

    /**
     * 获取品牌专营列表
     */
    @GET("vehicle/index/category/have/seller/all/tree")
    Observable<BaseResponse<List<DealerBean.DataBean>>> getIndexBrand(@Query("categoryId") int parentId);

    /**
     * 获取有商家的经营范围品牌树
     */
    @GET("vehicle/seller/manage/scope/have/seller/all/tree")
    Observable<BaseResponse<List<DealerBean.DataBean>>> getAllBrand();

    /**
     * 编辑店铺基本信息
     */
    @POST("merchant/i/auto/seller/base/modify")
    Observable<BaseResponse> modifyShopBaseInfo(@Body ModifyShopInfoParam infoParam);

    /**
     * 获取我的汽配店(等同于店铺详情)
     */
    @GET("merchant/i/auto/seller/details")
    Observable<BaseResponse<MyShopBean>> getautoApply();

    /**
     * 获取我的汽配店审核状态
     */
    @GET("merchant/i/auto/seller/audit/page")
    Observable<BaseResponse<AuditBean>> getauditlist(@Query("pageNo") int pageNo , @Query("pageSize") String pageSize);

    /**
     * 获取汽修审核状态
     */
    @GET("merchant/i/auto/part/store")
    Observable<BaseResponse<AuditBean>> getrepairlist(@Query("pageNo") int pageNo , @Query("pageSize") String pageSize);

    /**
     * 获取汽修详情（是否申请过汽修）
     */
    @GET("merchant/employee/merchant/auth/message")
    Observable<BaseResponse<AuthenticationProcessingBean>> getRepairDetail();

    /**
     * 提交汽修认证
     */
    @POST("merchant/employee/merchant/oneself/auto")
    Observable<BaseResponse> putrepairAuth(@Body RepairParam repairParam);

    /**
     * 修改汽修认证
     */
    @POST("merchant/employee/merchant/oneself/auto/update")
    Observable<BaseResponse> updaterepairAuth(@Body RepairParam repairParam);

    /**
     * 申请为商家
     */
    @POST("merchant/i/auto/seller/apply")
    Observable<BaseResponse> autoApply(@Body UpDataBean upDataBean);

    /**
     * 重新申请为商家
     */
    @POST("merchant/i/auto/seller/modify/commit")
    Observable<BaseResponse> commitautoApply(@Body UpDataBean upDataBean);


    /**
     * 投诉反馈
     */
    @POST("merchant/feedback/add")
    Observable<BaseResponse> complain(@Body ComplainParam complainParam);

    /**
     * 获取店铺短信验证码
     */
    @POST("merchant/i/auto/seller/sms/verif/code")
    Observable<BaseResponse> getautoCode(@Body GetCodeParam codeParam);

    /**
     * 修改店铺电话
     */
    @POST("merchant/i/auto/seller/update/mobile")
    Observable<BaseResponse> modifycphone(@Body Map<String, String> params);
    /**
     * 设置店铺头像
     */
    @POST("merchant/i/auto/seller/update/logo")
    Observable<BaseResponse> modifycshophead(@Body Map<String, String> params);

    /**
     * 获取回退资料填写
     */
    @POST("merchant/i/auto/seller/back/paper")
    Observable<BaseResponse<AutoPaper>> getautoPaper(@Body AutoPaperParam paperParam);

    /**
     * 设置是否允许他人添加好友
     */
    @POST("im/netease/user/allow/other/add")
    Observable<BaseResponse> settingAollow (@Body AollowParam aollowParam);
    /**
     * 获取是否允许他人添加好友
     */
    @GET("im/netease/user/allow/other/add/check")
    Observable<BaseResponse<Boolean>> getAollow(@Query("userId") int userId);

    /**
     * 刷新token
     */
    @POST("user-sys/user/token/refresh")
    Observable<BaseResponse<Freshtoken>> dorefreshtoken();


    /**
     * 获取推广认证各状态数量
     */
    @GET("merchant/auto/repair/auth/employee/count/status")
    Observable<BaseResponse<PromotionTabNumBean>> getPromotionTabNum();

    /**
     * 推广认证记录列表
     */
    @GET("merchant/auto/repair/auth/employee/auth/page")
    Observable<BaseResponse<PromotionRecordBean>> getPromotionRecordsPage(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize
            , @Query("status") String status
    );
    /**
     * 推广扫码结果
     */
    @POST("merchant/auto/repair/auth/employee/scan")
    Observable<BaseResponse<PromotionScanResultBean>> getPromotionScanResult(@Body ScanResult scanResult
    );


    /**
     * 提交推广认证
     */
    @POST("merchant/auto/repair/auth/employee/auth/commit")
    Observable<BaseResponse> commitPromotionAuth(@Body CommitPromotionAuth authParam);

    /**
     * 获取推广认证详情
     */
    @GET("merchant/auto/repair/auth/employee/detail")
    Observable<BaseResponse<CommitPromotionAuth>> getProcessingDetail(@Query("autoRepairUserId") int autoRepairUserId);
    /**
     * 获取我的推广二维码
     */
    @GET("merchant/auto/repair/auth/employee/spread/qrcode")
    Observable<BaseResponse<MyPromotionCodeBean>> getMyPromotionCode();
    /**
     * Loads the area hierarchy from vehicle/base/area/all/three into a list of ProvinceData. The
     * buyer tree and both merchant tree calls return the same element type, so code written
     * against ProvinceData accepts any of their results. This path has no buyer or merchant
     * qualifier. Unlike area_parent, it takes no parentId, so a single request returns the whole
     * structure instead of one level per call. With no parameters, the request can be repeated
     * freely, and each subscription sends a fresh GET.
     */
    @GET("vehicle/base/area/all/three")
    Observable<BaseResponse<List<ProvinceData>>> getCityList();

    /**
     * Posts an AddShopingParam as the body to shop/i/goods/addorupdate. One path serves both
     * creating and editing, and the URL is identical in both cases, so anything that tells them
     * apart must travel inside the body. A null argument fails with IllegalArgumentException
     * instead of being sent. The result is the raw BaseResponse with no payload type, so the
     * caller gets only the envelope back. modifyku, just below, changes stock through its own
     * ModifyKuParam body on a separate path.
     */
    @POST("shop/i/goods/addorupdate")
    Observable<BaseResponse> updatashop(@Body AddShopingParam shopParam);

    /**
     * 修改库存
     */
    @POST("shop/i/goods/stock/modify")
    Observable<BaseResponse> modifyku(@Body ModifyKuParam kuParam);


    /**
     * Reads the goods classification tree from shop/basic/classify/tree/dept, passing depth as a
     * query value. depth is a primitive int, so it is always present: depth 2 becomes
     * shop/basic/classify/tree/dept?depth=2. Zero or a negative number is sent unchanged, because
     * the interface applies no range check, and the server alone decides how to treat such values.
     * The nodes decode into ShopPartBean. Each subscription repeats the request, so keeping the
     * tree across screens means holding the decoded list rather than resubscribing.
     */
    @GET("shop/basic/classify/tree/dept")
    Observable<BaseResponse<List<ShopPartBean>>> getShopingpart(@Query("depth") int depth);

    @GET("shop/basic/spec/extra/classifyId")
    Observable<BaseResponse<List<SpecsBean>>> getSpacslist(@Query("classifyId") int classifyId);

    /**
     * Fetches one goods record from shop/i/goods/id, passing the id as a query value: goodsId 305
     * gives shop/i/goods/id?goodsId=305, where id in the path is literal text. The payload decodes
     * into AddShopingBean, a different declared type from the AddShopingParam that updatashop
     * accepts. A loaded record cannot be handed straight back to updatashop unless it is also an
     * AddShopingParam, so a load-then-save flow must build the param object itself. goodsId is a
     * primitive int and always appears.
     */
    @GET("shop/i/goods/id")
    Observable<BaseResponse<AddShopingBean>> getshopDetails(@Query("goodsId") int goodsId);

    /**
     * Pages the merchant's goods. pageNo and pageSize are ints and always appear, while putaway,
     * status and keyword are Strings that Retrofit omits from the URL when null, which is how a
     * caller drops a filter. For pageNo 1, pageSize 20, putaway "1", status null and keyword
     * "brake pad", the request becomes
     * shop/i/goods/page?pageNo=1&pageSize=20&putaway=1&keyword=brake%20pad, with the space
     * percent-encoded by Retrofit. An empty string is not null: it still sends status= with an
     * empty value.
     */
    @GET("shop/i/goods/page")
    Observable<BaseResponse<ShopListBean>> getmyshopPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("putaway") String putaway,
                                                         @Query("status") String status, @Query("keyword") String keyword);

    /**
     * Returns the scope brand tree at vehicle/seller/manage/scope/all/tree, decoded into the same
     * DealerBean.DataBean list as getAllBrand and getIndexBrand. getAllBrand's path contains an
     * extra have/seller segment and this one does not. getIndexBrand adds a categoryId filter on
     * an index path. Because all three share one Java type, the compiler cannot catch a call to
     * the wrong one. Only the path in the annotation decides which tree comes back.
     */
    @GET("vehicle/seller/manage/scope/all/tree")
    Observable<BaseResponse<List<DealerBean.DataBean>>> getBrandAll();

    /**
     * Lists buyer cities as a flat List<CityData> from vehicle/base/area/open/city/buyer. The next
     * method adds /tree to the same path and declares ProvinceData elements instead. The two buyer
     * calls therefore hand back different element types, and code that walks provinces cannot take
     * this flat list. Neither call takes a parameter, so each always requests the same URL.
     */
    @GET("vehicle/base/area/open/city/buyer")
    Observable<BaseResponse<List<CityData>>> area_buyer();
    /**
     * Requests vehicle/base/area/open/city/buyer/tree and decodes it as ProvinceData, the element
     * type also returned by getCityList and both merchant tree calls. Because those declarations
     * match, a caller can switch between them by changing only the method it invokes. The
     * difference then lies entirely in the server path reached. No query values are sent, so the
     * URL never varies between calls.
     */
    @GET("vehicle/base/area/open/city/buyer/tree")
    Observable<BaseResponse<List<ProvinceData>>> area_buyer_tree();

    /**
     * 热门城市
     */
    @GET("vehicle/base/area/hot/city")
    Observable<BaseResponse<HotCityData>> area_hot_city();

    /**
     * 热门城市列表
     */
    @GET("vehicle/base/area/hot/city/list")
    Observable<BaseResponse<List<CityData>>> area_hotlist();

    /**
     * The merchant counterpart of area_buyer: vehicle/base/area/open/city/merchant, returning a
     * flat List<CityData> with no parameters. It pairs with the merchant tree methods below the
     * same way area_buyer pairs with area_buyer_tree: flat CityData here, nested ProvinceData
     * there.
     */
    @GET("vehicle/base/area/open/city/merchant")
    Observable<BaseResponse<List<CityData>>> area_merchant();

    /**
     * Despite old in its name, this method requests vehicle/base/area/open/city/merchant/tree, the
     * path without the /old suffix. The next method, area_merchant_tree, is the one bound to
     * .../tree/old. Both return List<ProvinceData>, so exchanging one call for the other silently
     * changes which endpoint is hit and raises no compile error. Choose between them by the path
     * in the annotation, not by the method name.
     */
    @GET("vehicle/base/area/open/city/merchant/tree")
    Observable<BaseResponse<List<ProvinceData>>> area_merchant_treeold();

    /**
     * Bound to vehicle/base/area/open/city/merchant/tree/old, although the name carries no old.
     * The declared result is identical to area_merchant_treeold, so the only difference between
     * the two methods is the server endpoint they reach. Nothing in the types or parameters
     * distinguishes them.
     */
    @GET("vehicle/base/area/open/city/merchant/tree/old")
    Observable<BaseResponse<List<ProvinceData>>> area_merchant_tree();

    /**
     * Loads one level of areas beneath a parent: a parentId of 5 gives
     * vehicle/base/area/parent?parentId=5. parentId is a primitive int, so it is always sent, and
     * a 0 goes out literally. Walking a hierarchy this way costs one request per level, while
     * getCityList delivers the whole structure in a single reply. The result is flat CityData
     * regardless of depth, and the interface adds no handling for a parent that has no children.
     */
    @GET("vehicle/base/area/parent")
    Observable<BaseResponse<List<CityData>>> area_parent(@Query("parentId") int parentId);


    /**
     * Deletes goods in one request by posting the id list itself as the body, so ids 3 and 8
     * travel as a two-element list encoded by the configured converter. Nothing checks the list
     * here: an empty list is still sent, duplicate ids go out unchanged, and a null list fails
     * with IllegalArgumentException instead of being sent. The four batch calls that follow share
     * this List<Integer> body and differ only in path, so passing ids to the wrong one compiles
     * and runs.
     */
    @POST("shop/i/goods/batch/delete")
    Observable<BaseResponse> deletedata(@Body List<Integer> gids);

    /**
     * Submits the listed goods for audit at shop/i/goods/batch/submit/audit, with the same body
     * contract as deletedata: the ids form the whole body. The raw BaseResponse declares no
     * payload type, so no per-id result reaches the caller as a Java type, only the envelope of
     * the whole batch. Repeating the call with the same ids sends a second identical request,
     * since the interface keeps no record of what it already submitted.
     */
    @POST("shop/i/goods/batch/submit/audit")
    Observable<BaseResponse> putaudit(@Body List<Integer> gids);

    /**
     * Puts the listed goods on sale via shop/i/goods/batch/putaway. Its opposite, downputaway,
     * posts to shop/i/goods/batch/stock/out. The up/down method names map to two separate paths,
     * not to one path with a flag, so the direction is chosen by which method is called.
     */
    @POST("shop/i/goods/batch/putaway")
    Observable<BaseResponse> upputaway(@Body List<Integer> gids);

    /**
     * Takes the listed goods off sale through shop/i/goods/batch/stock/out. The id list goes out
     * exactly as passed. Ids that are already off sale still produce a request, because the
     * interface holds no item state and leaves that decision to the server.
     */
    @POST("shop/i/goods/batch/stock/out")
    Observable<BaseResponse> downputaway(@Body List<Integer> gids);

    /**
     * Posts the ids to shop/i/goods/batch/recover. Like the other batch calls, it sends a single
     * request for the whole list regardless of size, so a large selection becomes one large body
     * rather than many calls. No limit on list length is applied here.
     */
    @POST("shop/i/goods/batch/recover")
    Observable<BaseResponse> recover(@Body List<Integer> gids);

    /**
     * Fetches the shop banner list from merchant/i/auto/seller/banner/list as ShopBannerBean
     * entries. The method takes no shop id, so the URL is identical for every caller. Anything
     * that selects which shop's banners come back must travel outside this method's parameters.
     */
    @GET("merchant/i/auto/seller/banner/list")
    Observable<BaseResponse<List<ShopBannerBean>>> getShopBannerList();

    /**
     * Saves banners by posting a List<String> of image URLs, not ShopBannerBean objects, to
     * merchant/i/auto/seller/banner/modify. The read and write sides declare different types, so a
     * caller starting from getShopBannerList results must build the string list itself before
     * saving. An empty list is sent unchanged, and a null one fails before anything is sent. The
     * reply is the raw BaseResponse with no typed payload.
     */
    @POST("merchant/i/auto/seller/banner/modify")
    Observable<BaseResponse> modifyShopBannerList(@Body List<String> imgUrls);

    /**
     * 用户加好友验证
     */
    @POST("/im/im/user/friend/invite/friend")
    Observable<BaseResponse> invitefriend(@Body InvitefriendParam inviteParam);

    /**
     * 好友申请列表
     */
    @GET("im/im/user/friend/invite/page")
    Observable<BaseResponse<InviteFriendBean>> getinviteList();

    /**
     *好友管理员同意申请
     */
    @POST("im/im/user/friend/invite/confirm")
    Observable<BaseResponse> adoptfriendApply(@Body AdoptFriend adoptFriend);

    /**
     *好友管理员忽略申请
     */
    @POST("im/im/user/friend/invite/ignore")
    Observable<BaseResponse> ignorefriend(@Body IgnoreFriend ignoreFriend);


    /**
     *好友管理员删除申请
     */
    @POST("im/im/user/friend/invite/delete")
    Observable<BaseResponse> deletefriendApply(@Body AdoptFriend adoptFriend);



/**------------------------------------------------系统消息---------------------------------------------------------------*/

    /**
     *系统消息列表
     */
    @GET("im/im/attach/msg/Log/attach/record")
    Observable<BaseResponse<NotificationBean>> getNotificationList(@Query("pageNo") String pageNo , @Query("pageSize") String pageSize
            , @Query("classify") String classify
    );

    /**
     *系统简要消息列表
     */
    @GET("im/im/attach/msg/Log/attach/record/simplification")
    Observable<BaseResponse<NotificationBean>> getSysNotifiList(@Query("pageNo") String pageNo , @Query("pageSize") String pageSize
            , @Query("classifySimplofication") String classifySimplofication
    );

    /**
     *系统未读消息类型统计集合
     */
    @GET("im/im/attach/msg/Log/attach/record/simplification/count/unread")
    Observable<BaseResponse<UnReadCountBean>> getsystemUnreadNum
    ();
    /**
     *设置系统消息全部已读
     */
    @POST("im/im/attach/msg/Log/update/all/read")
    Observable<BaseResponse> setallread();


    /**
     *按id和类型设置系统消息已读
     */
    @POST("im/im/attach/msg/Log/update/read/by/id/type")
    Observable<BaseResponse> systemread(@Body SystemReadParam readParam);

    /**
     *点击系统消息已读
     */
    @POST("im/im/attach/msg/Log/update/read")
    Observable<BaseResponse> setread(@Body Map<String,String> params);


/**------------------------------------------------消息对话---------------------------------------------------------------*/

    /**
     *获取备注
     */
    @GET("im/im/user/remark/{toUserId}")
    Observable<BaseResponse<TabRemarkBean>> getmsgtabremark(@Path("toUserId") long toUserId
    );


    /**
     *获取标签列表
     */
    @GET("im/im/user/label/{toUserId}")
    Observable<BaseResponse<List<MsgTabBean>>> getmsgtablist(@Path("toUserId") long toUserId
    );


    /**
     *更新标签
     */
    @POST("im/im/user/label/custom/add/or/update")
    Observable<BaseResponse> updateMsgTab(@Body AddMsgTabBean msgTabParam);


    /**
     *删除标签
     */
    @DELETE("im/im/user/label")
    Observable<BaseResponse> deleteMsgTab(@Query("id") int id);

    /**
     *清空标签
     */
    @GET("im/im/user/label/custom/clear")
    Observable<BaseResponse> clearMsgTab(@Query("toUserId") long id);




    /**
     *搜索用户
     */
    @GET("im/netease/user/page")
    Observable<BaseResponse<SearchNewFriendBean>> getuserfriend(@Query("pageNo") String pageNo , @Query("pageSize") String pageSize
            , @Query("keyword") String keyword
    );
/**------------------------------------------------七牛---------------------------------------------------------------*/

    /**
     *上传图片生成七牛token
     */
    @POST("tool/oss/qiniu/upToken")
    Observable<BaseResponse<QiniuBatchBean>> qiniu_upToken(@Body List<String> keys);


/**------------------------------------------------询价单---------------------------------------------------------------*/
    /**
     *我的询价列表
     */
    @GET("quote/my/enquiry/page")
    Observable<BaseResponse<BusinessData>> my_equiry_list(@Query("sellerUserId") String currentProvince,@Query("pageNo") int pageNo ,@Query("pageSize") int pageSize
    );

    /**
     *我的询价详情
     */
    @GET("quote/my/enquiry/detail")
    Observable<BaseResponse<EnquiryMyDetailData>> my_enquiry_detail(@Query("enquiryId") int id
    );

    /**
     *询价快速提交
     */
    @POST("quote/my/enquiry/fast/inquiry")
    Observable<BaseResponse> enquiry_fast(@Body EnquiryFastParam enquiryParam);

    /**
     *询价精确提交
     */
    @POST("quote/my/enquiry/precise/inquiry")
    Observable<BaseResponse> enquiry_jingque(@Body EnquiryPreciseParam enquiryParam);

    /**
     *询价快速修改
     */
    @POST("quote/my/enquiry/update/fast")
    Observable<BaseResponse> modify_fast(@Body EnquiryFastParam enquiryParam);


    /**
     *询价精确修改
     */
    @POST("quote/my/enquiry/update/precise")
    Observable<BaseResponse> modify_jingque(@Body EnquiryPreciseParam enquiryParam);
    /**
     *询价单列表
     */
    @GET("quote/enquiry/page")
    Observable<BaseResponse<BusinessData>> getEnquiryList(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize
            , @Query("province") String province, @Query("city") String city
            , @Query("brand") String brand, @Query("part") String part, @Query("sortType") int sortType
            , @Query("longitude") double longitude, @Query("latitude") double latitude
            , @Query("brands") String brands, @Query("parts") String parts, @Query("currentProvince") String currentProvince
    );
    /**
     *询价单关键字列表
     */
    @GET("quote/enquiry/keyword/page")
    Observable<BaseResponse<BusinessData>> getEnquiryListKeyword(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize
            , @Query("keyword") String keyword);
    /**
     *询价单默认列表
     */
    @GET("quote/enquiry/page")
    Observable<BaseResponse<BusinessData>> getEnquirymoList(@Query("pageNo") int pageNo , @Query("pageSize") int pageSize
            ,  @Query("currentProvince") String currentProvince
    );

    /**
     *询价单详情
     */
    @GET("quote/enquiry/detail")
    Observable<BaseResponse<EnquiryDetailData>> enquiry_detail(@Query("enquiryId") int enquiryId
    );

    /**
     *询价单清单详情
     */
    @GET("quote/enquiry/detail/checklist")
    Observable<BaseResponse<EnquiryDetailData>> enquiry_detail_checklist(@Query("enquiryId") int enquiryId
    );

    /**
     *结束询价
     */
    @POST("quote/my/enquiry/finish")
    Observable<BaseResponse> enquiry_finish(@Body IdParam idParam);

    /**
     *首页询价
     */
    @GET("quote/enquiry/index")
    Observable<BaseResponse<EnquiryDetailData>> enquiry_index(
    );

    /**
     *首页询价
     */
    @GET("quote/enquiry/index")
    Observable<BaseResponse<HomeInquiryBean>> getInquiry();

    /**
     *询价单隐藏
     */
    @POST("quote/my/enquiry/hidden")
    Observable<BaseResponse> enquiry_hidden(@Body IdParam idParam);

/**------------------------------------------------接口公共---------------------------------------------------------------*/

    /**
     *获取询价零件类型
     */
    @GET("vehicle/part/enquiry/all")
    Observable<BaseResponse<List<PartData>>> part_enquiry_all(
    );

    /**
     *获取询价零件类型列表
     */
    @GET("vehicle/part/enquiry/all/children")
    Observable<BaseResponse<List<PartData>>> part_enquiry_all_children(
    );

    /**
     *获取报价零件类型
     */
    @GET("vehicle/partSeller/all")
    Observable<BaseResponse<List<PartData>>> part_seller_all(
    );

    /**
     *获取报价零件类型列表
     */
    @GET("vehicle/partSeller/all/children")
    Observable<BaseResponse<List<PartData>>> part_seller_all_children(
    );

    /**
     *获取时间区间
     */
    @GET("quote/basic/time/interval/type")
    Observable<BaseResponse<List<AllTimeBean>>> getalltime(@Query("type") String type
    );
    /**
     *获取时间区间
     */
    @GET("quote/basic/time/interval/type")
    Observable<BaseResponse<List<AllTimeBean>>> getIntervalTime(@Query("type") String type
    );
/**------------------------------------------------接口公共---------------------------------------------------------------*/

    /**
     *查询是否可创建群聊
     */
    @GET("im/im/user/create/group/query")
    Observable<BaseResponse<IsCreatGroup>> getIscreatTeam(
    );

    /**
     *查看对方是否要接收消息
     */
    @GET("merchant/merchant/userId/details")
    Observable<BaseResponse<IsAllowChatBean>> getallowchat(@Query("userId") long userId
    );


    /**
     *微信关注二维码
     */
    @GET("user-wechat-mp/wx/mp/create/qrcode")
    Observable<BaseResponse<String>> getWxeCode(
    );

    /**
     *微信公众号信息
     */
    @GET("user-wechat-mp/wx/mp/info")
    Observable<BaseResponse<WxFollowBean>> getWxfollowinfo(
            @Query("platform") String platform
    );

    /**
     *设置公众号消息推送
     */
    @POST("user-wechat-mp/wx/mp/update/allow/push")
    Observable<BaseResponse> settingWxfollow(@Body WxfollowParam followParam);


    /**
     *检查版本更新
     */
    @GET("tool/version/control/find/version")
    Observable<BaseResponse<VersionBean>> checkVersion(
            @Query("platform") String platform
            ,@Query("version") String version
    );

    /**
     *电话号码做对比
     */
    @GET("im/netease/user/mobile/contacts")
    Observable<BaseResponse<List<PhoneUser>>> getPhoneISin(@Query("mobileStr") String mobileStr
    );



    /**
     *检查是否为客服
     */
    @GET("im/netease/user/support/check/user/support")
    Observable<BaseResponse<IsServiceBean>> getIsservice(
    );


/**------------------------------------------------微信接口---------------------------------------------------------------*/


    @HTTP(method = "GET", path = "https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WxData> access_token(@Query("appid") String appid, @Query("secret") String secret,
                                        @Query("code") String code, @Query("grant_type") String grant_type);
    /**
     * Calls the WeChat userinfo endpoint through the absolute URL in its annotation. Retrofit uses
     * that URL as-is in place of the base URL, so this request never reaches the app's own
     * backend. The access token and openid are plain query values, and lang is dropped from the
     * URL when null. Like access_token above, it maps the WeChat JSON straight onto WxUserInfoData
     * with no BaseResponse envelope, so the envelope handling that the other methods share does
     * not apply here.
     */
    @HTTP(method = "GET", path = "https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUserInfoData> userinfo(@Query("access_token") String access_token, @Query("openid") String openid,
                                     @Query("lang") String lang);


/**------------------------------------------------云信登录---------------------------------------------------------------*/
    @POST("im/netease/user/login")
    Observable<BaseResponse<ImBean>> getNIMInfo();



/**------------------------------------------------资讯---------------------------------------------------------------*/
    @GET("tool/news/page")
    Observable<BaseResponse<HomeNewsBean>> getNews(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("type") String type,
                                                              @Query("keyword") String keyword);


    /**
     * 报价快速提交
     */
    @POST("quote/my/quote/fast/commit")
    Observable<BaseResponse> quote_fast(@Body QuoteFastParam quoteParam);


    /**
     *报价精确提交
     */
    @POST("quote/my/quote/precise/commit")
    Observable<BaseResponse> my_quote_precise_commit(@Body QuotePreciseCommitParam commitParam);

    /**
     *我的报价列表
     */
    @GET("quote/my/quote/page")
    Observable<BaseResponse<QuoteData>> my_quote_list(@Query("enquiryUserId") String enquiryUserId, @Query("type") String type,
                                                      @Query("pageNo") int pageNo, @Query("pageSize") int pageSize
    );

    /**
     *删除报价零件
     */
    @POST("quote/my/quote/delete/quote/part")
    Observable<BaseResponse> delete_quote_part(@Body IdParam idParam);

    /**
     *删除报价零件子项
     */
    @POST("quote/my/quote/delete/quote/part/item")
    Observable<BaseResponse> delete_quote_part_child(@Body IdParam idParam);


    /**
     *我的报价详情
     */
    @GET("quote/my/quote/detail")
    Observable<BaseResponse<EnquiryDetailData>> my_quote_detail(@Query("quoteId") int quoteId
    );

    /**
     *报价单详情
     */
    @GET("order/quoted/detail")
    Observable<BaseResponse<OrderQuoteBean>> getRealOrderDetails(@Query("id") String id);

/**------------------------------------------------Vin码---------------------------------------------------------------*/

    @GET("vehicle/vin/car/info/vin")
    Observable<BaseResponse<VinData>> getVinData(@Query("vin") String vin);

    /**
     *清除VIN查询次数
     */
    @POST("vehicle/vin/car/info/clear/select/enable")
    Observable<BaseResponse> clearVinTimes();


    /**
     *与对方的订单列表
     */
    @GET("order/order/custom/both/page")
    Observable<BaseResponse<OrderBean>> getoppositeOrderPage(@Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("buySell") int buySell,
                                                            @Query("status") String status,
                                                            @Query("keyword") String keyword,
                                                            @Query("otherUserId") String otherUserId,
                                                            @Query("type") String type
    );


    /**
     *订单列表
     */
    @GET("order/order/custom/page")
    Observable<BaseResponse<OrderBean>> getOrderPage(@Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("buySell") int buySell,
                                                     @Query("status") String status,
                                                     @Query("keyword") String keyword,
                                                     @Query("type") String type
    );

    /**
     *订单各状态数量
     */
    @GET("order/order/count/status/app")
    Observable<BaseResponse<OrderNumBean>> getordercount(@Query("userType") String userType);

/**------------------------------------------------订单操作---------------------------------------------------------------*/

    /**
     *作为买家申请售后
     */
    @POST("order/order/custom/refund/add")
    Observable<BaseResponse<RefundResult>> applyRefund(@Body SubmitRefundApplyParam refundParam);

    /**
     *修改售后申请
     */
    @POST("order/order/custom/refund/update")
    Observable<BaseResponse<RefundResult>> modifyRefundApply(@Body SubmitRefundApplyParam refundParam);

    /**
     *删除订单
     */
    @POST("order/order/custom/delete")
    Observable<BaseResponse> deleteorder(@Body OrderTradeNoParam orderParam);

    /**
     *取消订单
     */
    @POST("order/order/custom/cancel")
    Observable<BaseResponse> cancelOrder(@Body OrderTradeNoParam orderParam);

    /**
     *申请退款
     */
    @POST("order/order/custom/refund/all")
    Observable<BaseResponse> refund(@Body OrderTradeNoParam orderParam);


    /**
     *延长订单
     */
    @POST("order/order/custom/delay")
    Observable<BaseResponse> delayorder(@Body OrderTradeNoParam orderParam);
    /**
     *作为买家确认收货
     */
    @POST("order/order/custom/finish")
    Observable<BaseResponse> confirmReceived(@Body ConfirmReceipt confirmReceipt);

    /**
     * 获取售后进展状态
     */
    @GET("order/order/custom/refund/list")
    Observable<BaseResponse<List<AftersaleBean>>> getOrderAftersale(@Query("tradeNo") String tradeNo
    );

    /**
     * 获取售后详情
     */
    @GET("order/order/custom/refund/detail")
    Observable<BaseResponse<RefundDetailsBean>> getRefundOrderDetails(@Query("orderRefundId") String orderRefundId);

    /**
     * 获取订单详情
     */
    @GET("order/order/custom/detail")
    Observable<BaseResponse<OrderDetailsBean>> getOrderDetails(@Query("tradeNo") String tradeNo
    );

    /**
     * 获取订单收货地址
     */
    @GET("order/order/custom/ship/address")
    Observable<BaseResponse<OrderDetailsBean.ShipAddressBean>> getOrderLogisticsInfo(@Query("tradeNo") String tradeNo
    );

    /**
     * 获取推荐物流列表
     */
    @GET("order/common/logistics/advise/list")
    Observable<BaseResponse<LogisticsBean>> getLogisticsList();

    /**
     * 卖家为订单发货
     */
    @POST("order/order/custom/send")
    Observable<BaseResponse> postGoods(@Body OrderPostParam postParam);

    /**
     * 卖家为订单更改物流信息
     */
    @POST("order/order/custom/update/logistics")
    Observable<BaseResponse> updateLogistics(@Body OrderPostParam postParam);

/**------------------------------------------------钱包---------------------------------------------------------------*/

    /**
     * 提交提现申请
     */
    @POST("order/burse/draw/record/apply")
    Observable<BaseResponse> submitWithdrawApply(@Body SubmitWithdrawApplyParam applyParam);
    /**
     * 获取充值支付信息
     */
    @POST("order/burse/balance/trade/pay")
    Observable<BaseResponse<PayInfoBean>> getTopUpTradeInfo(@Body GetTopUpTradeInfoParam tradeInfoParam);
    /**
     * 申请平台介入
     */
    @POST("order/order/appeal/commit")
    Observable<BaseResponse> applyinvolve(@Body ApplyinvolveParam applyparam);

    /**
     *获取汽修店列表
     */
    @GET("merchant/auto/seller/page")
    Observable<BaseResponse<AutoListBean.DataBean>> getAutoPages(@Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("labelId") String labelId,
                                                                 @Query("cityId") String cityId,
                                                                 @Query("sortType") int sortType,
                                                                 @Query("longitude") String longitude,
                                                                 @Query("latitude") String latitude
    );

    /**
     *获取汽修店列表
     */
    @GET("merchant/auto/seller/page")
    Observable<BaseResponse<AutoListBean.DataBean>> getAutoPage(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("labelId") String labelId,
                                                                @Query("labelName") String labelName,
                                                                @Query("cityId") String cityId,
                                                                @Query("sortType") int sortType,
                                                                @Query("longitude") String longitude,
                                                                @Query("latitude") String latitude,
                                                                @Query("provinceId") String provinceId,
                                                                @Query("regionId") String regionId,
                                                                @Query("resultEnum") ResultEnum resultEnum
    );
    /**
     *获取汽修店详情
     */
    @GET("merchant/auto/seller/detail")
    Observable<BaseResponse<ShopDetailsBean.DataBean>> getShopDetails(@Query("autoSellerId") int autoSellerId
    );

    /**
     *获取店铺二维码
     */
    @GET("merchant/auto/seller/qrcode")
    Observable<BaseResponse<DisplayQrBean>> getShopQRcode(@Query("autoSellerId") String autoSellerId);

    /**
     *首页banner信息
     */
    @GET("merchant/auto/seller/index/info")
    Observable<BaseResponse<HomeBannerBean>> getBanner();

    /**
     *首页banner信息
     */
    @POST("merchant/auto/seller/index/info/new")
    Observable<BaseResponse<HomeBannerBean>> getnewBanner(@Body BannerLiseParam bannerParam);

    /**
     *推荐店铺列表
     */
    @POST("merchant/auto/seller/recommend")
    Observable<BaseResponse<List<AutoListBean.DataBean.RecordsBean.DetailBean>>> getSuggestList(@Body BannerLiseParam bannerParam);

    /**
     *获取模糊查询汽修店列表
     */
    @GET("merchant/auto/seller/keyword/page")
    Observable<BaseResponse<AutoListBean.DataBean>> getSearchAutoPage(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("currentProvince") String currentProvince);

    /**
     *获取我收藏的商店列表
     */
    @GET("merchant/auto/seller/push/collect/page")
    Observable<BaseResponse<AutoListBean.DataBean>> getMyCollection(@Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize
    );

    /**
     *收藏汽修
     */
    @POST("merchant/auto/seller/push/collect/call")
    Observable<BaseResponse> collectShop(@Body IdParam idParam);


    /**
     *呼叫汽修
     */
    @POST("merchant/auto/seller/push/call/call/user")
    Observable<BaseResponse> addcallShop(@Body IdParam idParam);

    /**
     *呼叫记录列表
     */
    @GET("merchant/auto/seller/push/call/call/list")
    Observable<BaseResponse<CallRecordBean>> getcallRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                           @Query("callType") String callType);

    /**
     *获取钱包信息
     */
    @GET("order/burse/account")
    Observable<BaseResponse<WalletInfoBean>> getWalletInfo();


    /**
     *获取钱包记录信息
     */
    @GET("order/burse/bill/trade/record/page")
    Observable<BaseResponse<WalletRecordBean>> getWalletRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("sign") String sign);


    /**
     *获取账单详情
     */
    @GET("order/burse/bill/trade/record/detail")
    Observable<BaseResponse<BilldetailsBean>> getBillInfo(@Query("id") int id);

    /**
     *获取提现记录
     */
    @GET("order/burse/draw/record/page")
    Observable<BaseResponse<WithdrawRecordBean>> getWithdrawRecord(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     *订单金额记录列表
     */
    @GET("order/order/custom/amount/page")
    Observable<BaseResponse<Wallerlistbean>> getamountPage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                           @Query("amountType") String amountType);

    /**
     *测试充值
     */
    @GET("order/admin/burse/account/test/up")
    Observable<BaseResponse> test(@Query("amount") int amount);

    /**
     *获取分享链接
     */
    @GET("tool/share/list")
    Observable<BaseResponse<UrlBean>> getUrls();
    /**
     *售后订单列表
     */
    @GET("order/order/custom/refund/return/page")
    Observable<BaseResponse<RefundBean>> getRefundOrderPage(@Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("buySell") int buySell,
                                                            @Query("status") int status,
                                                            @Query("keyword") String keyword
    );

    /**
     *获取呼叫统计数量
     */
    @GET("merchant/auto/seller/push/call/count")
    Observable<BaseResponse<MineCountBean>> getordercount();

    /**
     *修改支付密码
     */
    @POST("order/burse/account/update/password")
    Observable<BaseResponse> updatePayPwd(@Body UpdatePayPwdParam pwdParam);

    /**
     *发送微信消息
     */
    @POST("user-wechat-mp/wx/mp/msg/send")
    Observable<BaseResponse> sendWeChatMsg(@Body SendWeChatBean sendParam);

    /**
     *查询默认客服
     */
    @GET("im/netease/user/support/get/user/support")
    Observable<BaseResponse<MessageServiceBean>> getDefaultService();

    /**
     *切换客服
     */
    @POST("im/netease/user/support/change/user/support")
    Observable<BaseResponse> switchservice(@Body SwitchService switchService);

    /**
     *客服列表
     */
    @GET("im/netease/user/support/page/user/support")
    Observable<BaseResponse<ServiceListBean>> getDefaultServicelist(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     *扫码登录网页版
     */
    @GET("user-sys/scan/code/login/scan/qrcode")
    Observable<BaseResponse<ScanLoginBean>> scanLoginPc(@Query("str") String str);

    /**
     * 确认登录网页版
     */
    @POST("user-sys/scan/code/login/confirm/login")
    Observable<BaseResponse> confirmPcLogin(@Body ConfirmPcLoginParam loginParam);


    /**
     * 获取支付宝金额
     */
    @GET("order/order/custom/alipay/amount")
    Observable<BaseResponse<AlipayAmount>> getAlipayAmount();

    /**
     * 检查是否有售后
     */
    @GET("order/burse/account/check/have/after/sale")
    Observable<BaseResponse<Boolean>> checkSale();


    /**
     * 绑定支付宝
     */
    @POST("order/burse/account/bind/alipay")
    Observable<BaseResponse> bindZhiFuBao
    (@Body BindZhiFuBaoParam bindParam);


    /**
     *获取绑定支付宝验证码
     */
    @POST("order/burse/account/bind/alipay/send/code")
    Observable<BaseResponse> bindZhiFuBaoCode(
    );

    /**
     *检查支付密码是否正确
     */
    @POST("order/burse/account/check/pay/password")
    Observable<BaseResponse> checkpass(@Body PaypassParam paypassParam);

    /**
     * 设置支付密码
     */
    @POST("order/burse/account/bind/password")
    Observable<BaseResponse> setPayPwd(@Body SetPayPwdParam pwdParam);

    /**
     *获取支付密码验证码
     */
    @POST("order/burse/account/bind/password/send/code")
    Observable<BaseResponse> getCodeForSetPayPwd();

    /**
     * 获取订单支付信息
     */
    @POST("order/order/pay/pay")

    Observable<BaseResponse<PayInfoBean>> getOrderPayInfo
    (@Body OrderPayParam payParam);
    /**
     * 获取多订单支付信息
     */
    @POST("order/order/pay/multi/pay")
    Observable<BaseResponse<PayInfoBean>> getOrderlistPayInfo
    (@Body OrderListPayParam payParam);

    /**
     * 创建订单
     */
    @POST("order/order/create/build/single")
    Observable<BaseResponse<OrderDetailsBean>> createOrder
    (@Body CreateorderParam piorderparam);

    /**
     * 创建多个订单
     */
    @POST("order/order/create/build/multi")
    Observable<BaseResponse<List<OrderDetailsBean>>> createMultiOrder
    (@Body MultiOrderParam orderparam);

    /**
     * 根据报价创建多个订单
     */
    @POST("order/order/create/quote/build/multi")
    Observable<BaseResponse<List<OrderDetailsBean>>> createNewMultiOrder
    (@Body MultiNewOrderParam orderparam);

    /**
     * 查询用户店铺身份
     */
    @GET("merchant/auto/seller/check/identity/{userId}")
    Observable<BaseResponse<GetShopBean>> getshopid
    (@Path("userId") long userId);




    /**
     * 获取车型大类
     */
    @GET("vehicle/base/car/brand/serie/app")
    Observable<BaseResponse<BrandBody>> brand_serie_app();

    /**
     * 买家退货发货
     */
    @POST("order/order/custom/refund/confirm/refund/return/ship")
    Observable<BaseResponse> postOrderRefundAndGoods(@Body OrderRefundPostParam refundPostParam);

    /**
     * 卖家同意退款与退货
     */
    @POST("order/order/custom/refund/confirm/refund/return")
    Observable<BaseResponse> agreeRefundAndGoods(@Body AgreeRefundAndGoodsParam agreeParam);

    /**
     * 作为卖家同意未完成订单退款
     */
    @POST("order/order/custom/refund/confirm/refund")
    Observable<BaseResponse> agreeUnCompletedOrderRefund(@Body RefundParam refundParam);

    /**
     * 作为买家未完成订单退款
     */
    @POST("order/order/custom/refund/confirm/refund")
    Observable<BaseResponse> confirmUnCompletedOrderReceivedRefund(@Body RefundParam refundParam);

    /**
     * 作为卖家同意已完成订单退款
     */
    @POST("order/order/custom/refund/confirm/refund")
    Observable<BaseResponse> agreeCompletedOrderRefund(@Body RefundParam refundParam);

    /**
     * 作为买家已完成订单退款
     */
    @POST("order/order/custom/refund/confirm/refund")
    Observable<BaseResponse> confirmCompletedOrderReceivedRefund(@Body RefundParam refundParam);

    /**
     * 卖家拒绝退款
     */
    @POST("order/order/custom/refund/reject")
    Observable<BaseResponse> refusalrefund(@Body RefusalParam refusalParam);

    /**
     * 卖家拒绝退款
     */
    @POST("order/order/custom/refund/reject")
    Observable<BaseResponse> refuseRefund(@Body RefuseRefundParam refuseParam);

    /**
     * 直接支付创建订单
     */
    @POST("order/order/create/build/direct/pay")
    Observable<BaseResponse<OrderDetailsBean>> paymentOrder(@Body PaymentOrderParam paymentParam);

    /**
     * 取消退款申请
     */
    @POST("order/order/custom/refund/cancel")
    Observable<BaseResponse> cancelRefundApply(@Body RefundParam refundParam);

    /**
     * 获取主营车系
     */
    @GET("vehicle/brand/all/app")
    Observable<BaseResponse<List<WodeZyCxBean>>> getwodecx();

    /**
     * 获取主营配件
     */
    @GET("vehicle/partSeller/all/children")
    Observable<BaseResponse<List<WodeZypjBean>>> getwodepj();

    /**
     * 删除VIN查询记录
     */
    @POST("vehicle/vin/user/log/delete")
    Observable<BaseResponse> vin_delete(@Body IdParam idParam);

    /**
     * VIN查询记录
     */
    @GET("vehicle/vin/user/log/page")
    Observable<BaseResponse<VinHistoryData>> vin_history(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("userId") int userId);


    /**
     * 检查提醒发货
     */
    @GET("order/order/custom/check/remind/ship")
    Observable<BaseResponse<RemindShipBean>> remind_ship(@Query("orderId") int orderId);

    /**
     * 检查提醒收货
     */
    @GET("order/order/custom/check/remind/take")
    Observable<BaseResponse<RemindShipBean>> remind_take(@Query("orderId") int orderId);


    /**
     * 对话中买家申请报价
     */
    @POST("quote/my/enquiry/im/inquiry/buyer")
    Observable<BaseResponse<ApplyQuoteResult>> applyQuote(@Body ImInquiryParams inquiryParams);

    /**
     * 对话中生成询价单
     */
    @POST("quote/my/enquiry/im/inquiry")
    Observable<BaseResponse<EnquiryDetailData>> GenerateInventory(@Body EnquiryPreciseParam enquiryParam);

    /**
     * 对话中卖家生成订单
     */
    @POST("quote/my/enquiry/im/inquiry/seller")
    Observable<BaseResponse<EnquiryDetailData>> GenerateOrder(@Body OrderGenerateParam orderParam);


}

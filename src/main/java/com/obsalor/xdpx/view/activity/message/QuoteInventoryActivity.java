/*
 * Shows one enquiry's vehicle and part list, lets the seller edit each part's quote in
 * QuotePrecisePartActivity, and submits every quoted part through QuotePrecisePresenter. The
 * enquiry arrives either as a serialized extra, read in initView, or is fetched by enquiryId in
 * initData when mDetail is still null; the fetched detail comes back through getEnquiryDetail or
 * getEnquiryDetailList. A row click stores that row in Oldpartchilddata and starts the part screen
 * with request code pos + 100. onActivityResult compares the returned part with that stored row to
 * set Ismodify, then writes the part back into list. After a successful commit, getData posts a
 * refresh event, sends an inventory card into the chat session and finishes.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.ImUtil;
import com.obsalor.xdpx.view.activity.enquiry.MyQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.QuotePrecisePartActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.QuotePartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.param.QuotePreciseCommitParam;
import com.obsalor.xdpx.view.activity.enquiry.popview.PublicDialog;
import com.obsalor.xdpx.view.activity.enquiry.presenter.QuotePrecisePresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IQuotePreciseView;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IQuotePreciseView so the presenter can call back getData, loadFailed and the two
 * enquiry-detail methods.
 */
public class QuoteInventoryActivity extends
    BaseUIActivity implements IQuotePreciseView {
  @BindView(R.id.public_rv)
  RecyclerView public_rv;
  @BindView(R.id.quote_et_remark)
  TextView quote_et_remark;
  private QuotePartAdapter adapter;

  @BindView(R.id.title_public)
  TextView title_public;

  @BindView(R.id.quote_tv_name)
  TextView quote_tv_name;

  @BindView(R.id.quote_tv_type)
  TextView quote_tv_type;

  @BindView(R.id.quote_tv_vin)
  TextView quote_tv_vin;

  @BindView(R.id.quote_tv_num)
  TextView quote_tv_num;

  @BindView(R.id.bt_enter)
  TextView bt_enter;

  @BindView(R.id.quote_iv_logo)
  ImageView quote_iv_logo;

  /**
   * This field is reassigned to the detail's own part list before each adapter is built, and the
   * row click handlers and onActivityResult index into it by adapter position.
   */
  private List<PartChildData> list = new ArrayList<>();
  private List<QuotePreciseCommitParam.PartListBean> listParam = new ArrayList<>();
  /**
   * The enquiry id is set once in initData; the remark and the part list are rebuilt on every
   * submit.
   */
  QuotePreciseCommitParam param = new QuotePreciseCommitParam();
  /**
   * Holds the row last opened for editing, so onActivityResult has the values from before the edit
   * to compare with.
   */
  private PartChildData Oldpartchilddata;
  /**
   * Only ever set to true, so once any edit differs from its stored row, later submits stay
   * allowed for the life of the activity.
   */
  private boolean Ismodify = false;

  private EnquiryDetailData mDetail,mDetailCheck;

  @Override
  public void initView() {
    // If the extra is missing, mDetail stays null and initData fetches the detail by enquiryId
    // instead.
    if (getIntent().getSerializableExtra("result") != null) {
      mDetail = (EnquiryDetailData) getIntent().getSerializableExtra("result");
    }
  }

  @OnClick({R.id.back_public,R.id.bt_enter,R.id.car_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_public:
        finish();
        break;
      case R.id.car_layout:
        // Request code 103 is at least 100, but onActivityResult only treats a result as a part
        // edit when its "result" extra is a PartChildData.
        VinIntentData intentData = new VinIntentData(mDetail.getVin(), 2, "", "", null);
        myStartIntent(getWContext().get(), VinTakephotoActivity.class,103,intentData);
        break;
      case R.id.bt_enter:
        // Returns early on a repeated tap, as judged by ButtonClickUtil.
        if (ButtonClickUtil.isFastDoubleClick(1)) return;
        String s = (String) SPUtils.get("identityParentName", "");
        String mAddress = (String) SPUtils.get("address", "");
        boolean allowQuote = (boolean) SPUtils.get("allowQuote", true);

        // Submits when the button does not carry the already-quoted label set in the detail
        // loaders (a first quote), or when an edit changed something. An already-quoted enquiry
        // with no changes only shows a toast.
        if ( !bt_enter.getText().toString().equals("确定报价") || Ismodify) {

          // hasQuotedPart turns true once any part has at least one quote item; a
          // submit needs at least one such part.
          boolean hasQuotedPart = false;
          // Stops at the first part that has any quote item. An empty list, or parts whose item
          // lists are all null or empty, blocks the submit.
          Iterator<PartChildData> iterator = list.iterator();
          while (iterator.hasNext()) {
            PartChildData data = iterator.next();
            if (data.getQuotePartItemList() != null && data.getQuotePartItemList().size() > 0){
              hasQuotedPart = true;
              break;
            }
          }
          if(!hasQuotedPart){
            toastShort("请至少选一个配件报价");
            return;
          }

          // The remark comes from mDetail's current user quote, which onActivityResult updates
          // from the last returned part; the text in quote_et_remark is not read here.
          String remark = "";
          if (mDetail.getCurrentUserQuote() != null && mDetail.getCurrentUserQuote().getRemark() != null && !mDetail.getCurrentUserQuote().getRemark().equals("")){
            remark = mDetail.getCurrentUserQuote().getRemark();
          }
          param.setRemark(remark);
          // A fresh list is used so that a resubmit after loadFailed does not append the same
          // parts a second time.
          param.setPartList(new ArrayList<>());

          for (PartChildData data : list){
            if (data.getQuotePartItemList() != null && data.getQuotePartItemList().size() > 0){
              QuotePreciseCommitParam.PartListBean bean = new QuotePreciseCommitParam.PartListBean(data);
              // Copies each quote item's days into the bean item at the same index, which relies
              // on the bean's items lining up with data's quote items.
              for (int i = 0;i<bean.getPartItemList().size();i++){
                bean.getPartItemList().get(i).setReserveHour(data.getQuotePartItemList().get(i).getDays());
              }
              param.getPartList().add(bean);
            }
          }
          // Blocks further taps while the request runs; loadFailed re-enables the button, and on
          // success the activity finishes.
          bt_enter.setClickable(false);
          showLoadingDialog();
          this.presenter.my_quote_precise_commit(getWContext().get(), param);
        } else {
          toastShort("您没有任何修改");
        }

        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // request codes from 100 up carry the position of the edited part
    if (resultCode == RESULT_OK && requestCode >= 100 && data != null && data.getSerializableExtra("result") instanceof PartChildData){
      PartChildData partChildData = (PartChildData) data.getSerializableExtra("result");
      if (partChildData == null) return;

      // Change detection runs only for an already-quoted enquiry, because a first quote may be
      // submitted without any comparison.
      if (bt_enter.getText().toString().equals("确定报价")){

        // A remark that is new, or differs from the stored row's remark, counts as a change and is
        // shown in the remark view.
        if (partChildData.getCurrentUserQuote() != null && partChildData.getCurrentUserQuote().getRemark() != null){
          if (Oldpartchilddata.getCurrentUserQuote() != null && Oldpartchilddata.getCurrentUserQuote().getRemark() != null){
            if (!partChildData.getCurrentUserQuote().getRemark().equals(Oldpartchilddata.getCurrentUserQuote().getRemark())){
              quote_et_remark.setText(partChildData.getCurrentUserQuote().getRemark());
              Ismodify = true;
            }
          } else {
            quote_et_remark.setText(partChildData.getCurrentUserQuote().getRemark());
            Ismodify = true;
          }

        }

        // A changed sub name also counts as a change.
        if (!partChildData.getSubName().equals(Oldpartchilddata.getSubName())){
          Ismodify = true;
        }

        // Compares items pairwise on classify, price and type name. A different count, for example
        // two old items against three returned, counts as a change with no pairwise check.
        if (Oldpartchilddata.getQuotePartItemList() != null && partChildData.getQuotePartItemList() != null){
          if (partChildData.getQuotePartItemList().size() == Oldpartchilddata.getQuotePartItemList().size()){
            for (int i = 0;i<partChildData.getQuotePartItemList().size();i++){
              PartChildData.QuotePartItemListBean bean = partChildData.getQuotePartItemList().get(i);
              PartChildData.QuotePartItemListBean oldbean = Oldpartchilddata.getQuotePartItemList().get(i);
              if (!bean.getClassify().equals(oldbean.getClassify()) || bean.getPrice() != oldbean.getPrice() || !bean.getTypeName().equals(oldbean.getTypeName())){
                Ismodify = true;
                break;
              }
            }
          } else {
            Ismodify = true;
          }
        }

        // The stored row had no item list and the returned part has one, which also counts as a
        // change.
        if (Oldpartchilddata.getQuotePartItemList() == null && partChildData.getQuotePartItemList() != null){
          Ismodify = true;
        }

      }



      // Recovers the row from the request code: a result for code 102 replaces index 2.
      list.set(requestCode-100,partChildData);
      // Every part gets the returned part's current user quote, so all rows share one quote and
      // remark.
      for (int i = 0;i<list.size();i++){
        PartChildData partChildData1 = list.get(i);
        partChildData1.setCurrentUserQuote(partChildData.getCurrentUserQuote());
        if (i != requestCode-100)
          list.set(i,partChildData1);
      }
      // Updating mDetail as well means the next submit reads this remark.
      mDetail.setCurrentUserQuote(partChildData.getCurrentUserQuote());
      LogUtils.logi(TAG, list.get(requestCode-100).getId()+"-0000");
      // All rows are refreshed, because every part's quote object was replaced.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_quote_precise;
  }

  @Override
  public void initData() {
    // The presenter must be attached before either branch below issues a request.
    presenter = new QuotePrecisePresenter();
    presenter.attachView(this);
    // Each branch below computes this again after reading sessionId from the intent.
    buyeruserid = ""+ImAccidUtil.getUserId(sessionId);
    if (mDetail != null) {
      sessionId = getIntent().getStringExtra("sessionId");
      buyeruserid = ""+ImAccidUtil.getUserId(sessionId);
      buyernickname = getIntent().getStringExtra("buyername");
      enquiryId = mDetail.getId();
      // The adapter below receives this same list, so later writes through list.set act on the
      // list it was given.
      list = mDetail.getPartList();
      GlideUtils.load(this, quote_iv_logo, mDetail.getLogo());
      String name = (String) SPUtils.get("name", "");
      quote_tv_name.setText(name);

      quote_tv_type.setText(mDetail.getVehicleBrand() + "(" + mDetail.getVehicleSerie() + ")");
      if (!mDetail.getVin().equals("")) {
        quote_tv_vin.setText(mDetail.getVin() + " （车架号）");
      } else {
        quote_tv_vin.setVisibility(View.GONE);
      }
      quote_tv_num.setText(mDetail.getPartList().size() + "");
      if (mDetail.getCurrentUserQuote() != null) {
        quote_et_remark.setText(mDetail.getCurrentUserQuote().getRemark());
      }
      // The button label records the mode: onViewClicked and onActivityResult compare the button
      // text with the already-quoted label to decide how to behave.
      if (!mDetail.isQuote()){
          bt_enter.setText("立即报价");
        } else {
          bt_enter.setText("确定报价");
        }


      for (PartChildData data : mDetail.getPartList()) {
        LogUtils.logi(TAG, data.getId() + "-0000");
      }
      param.setEnquiryId(mDetail.getId());
      // Each click stores the tapped row and encodes its position in the request code, for example
      // row 0 gives code 100.
      adapter = new QuotePartAdapter(this, list, new MyOnclik() {

        @Override
        public void onClick(View view, int pos) {
          Oldpartchilddata = list.get(pos);
          myStartIntent(QuoteInventoryActivity.this, QuotePrecisePartActivity.class, pos + 100, list.get(pos));
        }
      });
      public_rv.setAdapter(adapter);
      public_rv.setLayoutManager(new LinearLayoutManager(this));
    } else {
      // Requires an enquiryId extra holding a decimal integer; Integer.parseInt throws on null or
      // non-numeric text.
      enquiryId = Integer.parseInt(getIntent().getStringExtra("enquiryId"));
      sessionId = getIntent().getStringExtra("sessionId");
      buyeruserid = ""+ImAccidUtil.getUserId(sessionId);
      buyernickname = getIntent().getStringExtra("buyername");
      showLoadingDialog();
      param.setEnquiryId(enquiryId);
      // The loading dialog stays up until a detail callback or loadFailed dismisses it.
      this.presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
    }

  }

  @Override
  public void initTitle() {
    title_public.setText(title);
  }

  @Override
  public boolean getEditTop() {
    return false;
  }

  private QuotePrecisePresenter presenter;

  /**
   * Clears the loading state and makes the submit button clickable again so the user can retry.
   */
  @Override
  public void loadFailed(String msg) {
    dismissLoadingDialog();
    bt_enter.setClickable(true);
    toastShort(msg);
    LogUtils.logi(TAG,msg);
  }

  /**
   * Read by initTitle for the title bar.
   */
  private String title = "报价";

  /**
   * Called after a successful commit. The activity finishes even when no card message could be
   * built.
   */
  @Override
  public void getData(Object data) {
    dismissLoadingDialog();
    toastShort("报价成功");
    EventBus.getDefault().post(new MessageEventBus("refreshJQDetail"));
    // This is null when sessionId is empty; in that case no message is sent and the chat screen is
    // not opened.
    IMMessage message = createOrderCardMessage();
    if (message!= null){
      NIMClient.getService(MsgService.class).sendMessage(message, false);
      MP2PMessageActivity.start(this, sessionId,new DefaultP2PSessionCustomization(), null,false);
    }

    finish();
  }

  /**
   * Read from the intent in initData and used as the chat target for the card message.
   */
  private String sessionId;
  private int enquiryId= 0;
  private String buyernickname;
  private String buyeruserid = "";
  /**
   * Filled only by getEnquiryDetailList, so it stays empty when the detail came from the extra or
   * from getEnquiryDetail.
   */
  private String partstr = "";

  /**
   * Builds a peer-to-peer custom message whose InventoryAttachment carries the enquiry id, buyer,
   * seller, brand and part names. It returns null after a toast when sessionId is empty.
   */
  public IMMessage createOrderCardMessage() {
    InventoryAttachment attachment = new InventoryAttachment();

    // If no userId is stored, the seller id becomes "-1".
    int userId = (int) SPUtils.get("userId",-1);
    if (TextUtils.isEmpty(sessionId)) {
      // 提醒用户获取用户信息失败
      Toast.makeText(this, "用户信息不正确", Toast.LENGTH_SHORT).show();
      return null;
    } else {
      // enquiryId is set in both branches of initData.
      attachment.setOrderId(enquiryId+"");
      attachment.setBuyerId(buyeruserid);
      attachment.setBuyerName(buyernickname);
      attachment.setSellerId(userId+"");
      attachment.setBrandName(mDetail.getVehicleBrand());
      attachment.setPartName(partstr);

      // The text argument is the summary shown in place of the attachment.
      IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "[清单消息]", attachment);
      return message;
    }

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void finishRefresh() {

  }

  /**
   * Fills the screen like getEnquiryDetailList, but it reads the current user quote's remark
   * without a null check and logs part ids instead of building partstr.
   */
  @Override
  public void getEnquiryDetail(EnquiryDetailData t) {
    dismissLoadingDialog();
    mDetail =  t;

    list = mDetail.getPartList();
    GlideUtils.load(this, quote_iv_logo, mDetail.getLogo());
    String name = (String) SPUtils.get("name", "");
    quote_tv_name.setText(name);

    quote_tv_type.setText(mDetail.getVehicleBrand() + "(" + mDetail.getVehicleSerie() + ")");
    if (!mDetail.getVin().equals("")) {
      quote_tv_vin.setText(mDetail.getVin() + " （车架号）");
    } else {
      quote_tv_vin.setVisibility(View.GONE);
    }
    quote_tv_num.setText(mDetail.getPartList().size() + "");
    quote_et_remark.setText(mDetail.getCurrentUserQuote().getRemark());

    if (!mDetail.isQuote()){
      bt_enter.setText("立即报价");
    } else {
      bt_enter.setText("确定报价");
    }

    for (PartChildData data : mDetail.getPartList()) {
      LogUtils.logi(TAG, data.getId() + "-0000");
    }

    adapter = new QuotePartAdapter(this, list, new MyOnclik() {
      @Override
      public void onClick(View view, int pos) {
        Oldpartchilddata = list.get(pos);
        myStartIntent(QuoteInventoryActivity.this, QuotePrecisePartActivity.class, pos + 100, list.get(pos));
      }
    });
    public_rv.setAdapter(adapter);
    public_rv.setLayoutManager(new LinearLayoutManager(this));
  }

  /**
   * Fills the header views, the button mode and the part list from the fetched detail, and builds
   * a new adapter over its part list.
   */
  @Override
  public void getEnquiryDetailList(EnquiryDetailData t) {
    dismissLoadingDialog();
    mDetail =  t;

    list = mDetail.getPartList();
    GlideUtils.load(this, quote_iv_logo, mDetail.getLogo());
    String name = (String) SPUtils.get("name", "");
    quote_tv_name.setText(name);

    quote_tv_type.setText(mDetail.getVehicleBrand() + "(" + mDetail.getVehicleSerie() + ")");
    if (!mDetail.getVin().equals("")) {
      quote_tv_vin.setText(mDetail.getVin() + " （车架号）");
    } else {
      quote_tv_vin.setVisibility(View.GONE);
    }
    quote_tv_num.setText(mDetail.getPartList().size() + "");
    if(mDetail.getCurrentUserQuote()!=null) {
      quote_et_remark.setText(mDetail.getCurrentUserQuote().getRemark());
    }

    if (!mDetail.isQuote()){
      bt_enter.setText("立即报价");
    } else {
      bt_enter.setText("确定报价");
    }

    // Appends each sub name followed by a separator, so parts A and B give "A、B、". Each call
    // appends to what earlier calls built.
    for (PartChildData data : mDetail.getPartList()) {
      partstr = partstr+data.getSubName()+"、";
    }

    adapter = new QuotePartAdapter(this, list, new MyOnclik() {
      @Override
      public void onClick(View view, int pos) {
        Oldpartchilddata = list.get(pos);
        myStartIntent(QuoteInventoryActivity.this, QuotePrecisePartActivity.class, pos + 100, list.get(pos));
      }
    });

    public_rv.setLayoutManager(new LinearLayoutManager(this));
    public_rv.setAdapter(adapter);
  }

  /**
   * The dialog text depends on isQuote. Choice 1 opens a chat with the enquiry's accid, and any
   * other choice opens MyQuoteActivity; both close this screen.
   */
  private void showSuccessDialog(){
    PublicDialog dialog = new PublicDialog(this);
    dialog.setData(mDetail.isQuote() ? "修改报价成功,和对方聊天" : "报价成功,可以和对方聊天了", "去聊天",null);
    dialog.show();
    dialog.setOnClickListener(new MyOnclik() {
      @Override
      public void onClick(View view, int pos) {
        if (pos == 1){
          ImUtil.imStartSingleTalk(getWContext().get(),QuoteInventoryActivity.this.mDetail.getAccid());
          finish();
        } else {
          myStartIntent(getWContext().get(), MyQuoteActivity.class);
          finish();
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is null if the activity is destroyed before initData ran.
    if (presenter != null){
      this.presenter.detachView();
    }
  }

  @Override
  public void onBackPressed() {
      super.onBackPressed();
  }
}

/*
 * Runs a one-to-one chat screen: static start overloads pack the peer account, flags and optional
 * enquiry or order card data into an Intent, and fragment() hands every extra on to a
 * MessageFragment. On creation it binds views, registers with EventBus and the NIM observers, and
 * starts three lookups: the peer's labels and remark, the peer's shop, and the peer's mobile
 * number. The labels and remark feed a summary strip in the title bar and an overlay where the
 * user adds, toggles or deletes labels and edits the remark. Edits collect in msgTabBeanList and
 * the isadd flag and go to the server as one AddMsgTabBean on Finish. That request bean exists
 * only after the list-then-remark chain started by getProcessingDetail has finished, so Finish
 * depends on that chain having succeeded once. Custom notifications for this peer briefly show a
 * typing indicator in the title.
 */
package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.TabMsgStringBean;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.KeyBordUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.message.bean.AddMsgTabBean;
import com.obsalor.xdpx.view.activity.message.bean.GetShopBean;
import com.obsalor.xdpx.view.activity.message.bean.MsgTabBean;
import com.obsalor.xdpx.view.activity.message.bean.RevertRecent;
import com.obsalor.xdpx.view.activity.message.bean.TabRemarkBean;
import com.obsalor.xdpx.view.activity.message.bean.ToSelectContacts;
import com.obsalor.xdpx.view.activity.message.custom.CustomLayout;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.message.fragment.MessageFragment;
import com.obsalor.xdpx.view.activity.message.fragment.SessionFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.extension.CustomAttachment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Chat screen for a single peer, extending BaseMessageActivity, which supplies the service flag,
 * sessionId, getWContext, getHandler and the reminder dialog helpers used below.
 */
public class MP2PMessageActivity extends BaseMessageActivity {

    private static final int REQUEST_CODE = 1000;

    /**
     * Set true in onResume and false in onStop. showCommandMessage drops typing notices while it
     * is false.
     */
    private boolean isResume = false;
    /**
     * Created lazily on first registration and kept, so unregisterUserInfoObserver removes the
     * same instance it added.
     */
    private UserInfoObserver uinfoObserver;
    /**
     * Assigned in fragment(). saveToSessionFragmentMsgMap reads its input box, so it must be set
     * before back is handled.
     */
    private MessageFragment fragment;

    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.online_txt)
    TextView onlinetxt;
    /**
     * Shown only in service mode, where rlMore is hidden; outside service mode the two swap.
     */
    @BindView(R.id.tv_switch)
    RelativeLayout tvSwitch;

    /**
     * Title-bar strip holding tv_msgtab. getmsgtabremark shows it only when the built summary is
     * non-empty, and a successful clear hides it.
     */
    @BindView(R.id.tab_layout)
    LinearLayout tablayout ;
    @BindView(R.id.tv_msgtab)
    TextView tv_msgtab;

    /**
     * Remark as last loaded from or sent to the server. Finish compares the trimmed remark box
     * against it to detect a remark edit.
     */
    private String msgTabRemark = "";
    ImageView ivCancel;
    ImageView clearbtn;

    /**
     * Chip container that additem empties and refills from msgTabBeanList on every redraw.
     */
    @BindView(R.id.tab_list_view)
    CustomLayout tablistview;

    /**
     * List pane of the overlay; edit_tab_layout is the add-label pane. Every switch in this class
     * shows at most one of the two.
     */
    @BindView(R.id.tablist_layout)
    LinearLayout tablist_layout;

    /**
     * popupWindow and mWindow are both created on the first long press, around the same inflated
     * view, and kept afterwards.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.edit_tab_layout)
    LinearLayout edit_tab_layout;
    @BindView(R.id.edit_add)
    EditText evadd;
    @BindView(R.id.edit_remak)
    EditText evremak;
    @BindView(R.id.finsh_btn)
    TextView tvFinsh;
@BindView(R.id.add_btn)
TextView tvAdd;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    ImageView rlBack;

    /**
     * Working label list. Server loads replace the whole object; adding and toggling change it in
     * place. After addmsgtab or getolnyDetail, addMsgTabBean refers to this same object, so local
     * edits reach the update request without copying.
     */
    private List<MsgTabBean> msgTabBeanList = new ArrayList<>();

    /**
     * Request body for updatamsgTab. Stays null until the first successful remark load runs
     * addmsgtab; Finish refuses to submit while it is null.
     */
    private AddMsgTabBean addMsgTabBean;
    //原始名字
    private String originalName;
    private Unbinder unbinder;
/**
 * Cleared whenever the add pane opens or an edit finishes. The add button rejects a label equal to
 * it.
 */
private String oldtabtxt = "";
/**
 * Unsaved-changes flag. Adding a label, toggling a chip or changing the remark sets it; only a
 * successful updatamsgTab clears it. Cancel asks for confirmation only while it is true.
 */
private  boolean isadd = false;
    @BindView(R.id.user_shop_img)
    TextView tousershop;
/**
 * Peer account read from the "account" extra. Passed to ImAccidUtil.getUserId for every REST call
 * and matched against incoming custom notifications.
 */
String sessonid;

/**
 * Peer shop id from getshopid; 0 means no shop was found or the lookup has not finished.
 */
private  int shopid = 0;



    @BindView(R.id.dialog_layout)
    RelativeLayout dialoglayout;
    /**
     * Keeps the label and shop lookups in onCreate to a single run per instance.
     */
    private boolean isget = false;
    @BindView(R.id.call_btn)
    ImageView call_btn;

    /**
     * Title captured in onCreate; the typing indicator restores this text rather than whatever the
     * title shows later.
     */
    private String oldName = "";



    /**
     * 跳转
     *
     * @param context    上下文
     * @param contactId  聊天对象帐号
     * @param customization 定制化消息
     * @param anchor     指定跳转到该消息
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor, boolean service, String original) {
        // Every overload stores the peer under "account"; onCreate and fragment() depend on that
        // key.
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("service", service);
        intent.putExtra("original", original);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MP2PMessageActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an instance already on top of the task, delivering the
        // intent to onNewIntent instead of running onCreate again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // started from a notification's receiver, which has no task of its own
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shortest entry: no service or original extras and no flags, so a fresh instance is always
     * stacked and the service extra is absent.
     */
    public static void start(Context context, String contactId, SessionCustomization customization) {

        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.setClass(context, MP2PMessageActivity.class);
        context.startActivity(intent);
    }
    /**
     * Same as the first overload minus the original name and the NEW_TASK fallback.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor, boolean service) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("service", service);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MP2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Enquiry card entry. The card fields go into a nested "enquiry" bundle, with the current IM
     * account as buyerId and the peer account as sellerId.
     */
    public static void start(Context context, String contactId, int enquiryId, String logo, String brandname, String partname, String allPrice, String isfast, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        //自定义消息
        Bundle bundle = new Bundle();
        bundle.putInt("enquiryId", enquiryId);
        bundle.putString("logo", logo);
        bundle.putString("brandname", brandname);
        bundle.putString("partname", partname);
        bundle.putString("allprice", allPrice);
        bundle.putString("isfast", isfast);
        //买家id
        bundle.putString("buyerId", NimUIKit.getAccount());
        //卖家id
        bundle.putString("sellerId", contactId);

        intent.putExtra("enquiry", bundle);

        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MP2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Like the enquiry entry above, but sellerId comes from sellerName rather than contactId. The
     * service and original values go onto the intent itself, not into the card bundle.
     */
    public static void start(Context context, String contactId, String sellerName, int enquiryId, String logo, String brandname, String partname, String allPrice, String isfast, SessionCustomization customization, IMMessage anchor, boolean service, String original) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        //自定义消息
        Bundle bundle = new Bundle();
        bundle.putInt("enquiryId", enquiryId);
        bundle.putString("logo", logo);
        intent.putExtra("service", service);
        bundle.putString("brandname", brandname);
        bundle.putString("partname", partname);
        bundle.putString("allprice", allPrice);
        bundle.putString("isfast", isfast);
        //买家id
        bundle.putString("buyerId", NimUIKit.getAccount());
        //卖家id
        bundle.putString("sellerId", sellerName);

        intent.putExtra("enquiry", bundle);
        intent.putExtra("original", original);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MP2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }



    /**
     * Same as the previous overload without the original name, so onCreate finds no "original"
     * extra and originalName is null.
     */
    public static void start(Context context, String contactId, String sellerName, int enquiryId, String logo, String brandname, String partname, String allPrice, String isfast, SessionCustomization customization, IMMessage anchor,boolean service) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        //自定义消息
        Bundle bundle = new Bundle();
        bundle.putInt("enquiryId", enquiryId);
        bundle.putString("logo", logo);
        intent.putExtra("service",service);
        bundle.putString("brandname", brandname);
        bundle.putString("partname", partname);
        bundle.putString("allprice", allPrice);
        bundle.putString("isfast", isfast);
        //买家id
        bundle.putString("buyerId", NimUIKit.getAccount());
        //卖家id
        bundle.putString("sellerId", sellerName);
        intent.putExtra("enquiry", bundle);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MP2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }





    /**
     * Order card entry. sessionId becomes the chat account and buyerId is given explicitly, not
     * taken from NimUIKit. No flags and no anchor, so a new instance is always started.
     */
    public static void start(Context context, String sessionId ,String buyerId, String sellerName, String orderNum, String orderStatus, String logo, String goodsCount, String partname, String allPrice, String orderTime, String isfast, SessionCustomization customization) {
        Intent intent = new Intent();
        intent.putExtra("account", sessionId);
        //自定义消息
        Bundle bundle = new Bundle();
        bundle.putString("ordernum", orderNum);
        bundle.putString("orderStatus", orderStatus);
        bundle.putString("logo", logo);
        bundle.putString("goodsCount",goodsCount);
        bundle.putString("partname", partname);
        bundle.putString("allprice", allPrice);
        bundle.putString("isfast", isfast);
        //买家id
        bundle.putString("buyerId", buyerId);
        //卖家id
        bundle.putString("sellerId", sellerName);
        bundle.putString("ordertime", orderTime);
        intent.putExtra("enquiry", bundle);
        intent.putExtra("customization", customization);
        intent.setClass(context, MP2PMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * Carries a CustomAttachment under "CustomAttachmentMsg". This class only forwards it to
     * MessageFragment through the extras copied in fragment().
     */
    public static void sendCustomMessage(Context context, String contactId, CustomAttachment attachment, SessionCustomization customization) {
        Intent intent = new Intent(context, MP2PMessageActivity.class);
        intent.putExtra("account", contactId);
        intent.putExtra("CustomAttachmentMsg", attachment);
        intent.putExtra("customization", customization);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    /**
     * Order card variant that includes brandname but not orderStatus or goodsCount. Buyer and
     * seller ids are taken as given.
     */
    public static void start(Context context, String contactId, String buyerid, String sellerid, String orderNum, String logo, String brandname, String partname, String allPrice, String orderTime, String isfast, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        //自定义消息
        Bundle bundle = new Bundle();
        bundle.putString("ordernum", orderNum);
        bundle.putString("logo", logo);
        bundle.putString("brandname", brandname);
        bundle.putString("partname", partname);
        bundle.putString("allprice", allPrice);
        bundle.putString("isfast", isfast);
        //买家id
        bundle.putString("buyerId", buyerid);
        //卖家id
        bundle.putString("sellerId", sellerid);
        bundle.putString("ordertime", orderTime);

        intent.putExtra("enquiry", bundle);

        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, MP2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }









    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any of the visibility and text calls below, which would
        // otherwise hit null fields.
        unbinder = ButterKnife.bind(this);
        // Registration enables the @Subscribe handlers selectContacts and setmsgtab. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        originalName = getIntent().getStringExtra("original");
        sessonid = getIntent().getStringExtra("account");
        // Service mode shows the switch button and hides the more button; otherwise the reverse.
        if (service) {
            tvSwitch.setVisibility(View.VISIBLE);
            rlMore.setVisibility(View.GONE);
        } else {
            tvSwitch.setVisibility(View.GONE);
            rlMore.setVisibility(View.VISIBLE);
        }

        // In service mode the title is the passed original name; otherwise requestBuddyInfo fills
        // it synchronously from the UIKit user info.
        if (service) {
            tvName.setText(originalName);
        } else {
            requestBuddyInfo();
        }
        // Must come after the title is set, so the typing indicator has the real name to restore.
        oldName = tvName.getText().toString();
        // Must pair with registerObservers(false) in onDestroy, which removes the same observers.
        registerObservers(true);

        registerOnlineStateChangeListener(true);

        if (!isget){
            isget = true;
            // Starts the chain getProcessingDetail, then getmsgtabremark, then addmsgtab that
            // fills the overlay and builds addMsgTabBean. The shop lookup runs in parallel.
            getProcessingDetail(getWContext().get(), ImAccidUtil.getUserId(sessonid));
            getshopid(getWContext().get(),ImAccidUtil.getUserId(sessonid));
        }

// Focusing the remark box hides both overlay panes, leaving room for the keyboard and the remark
// field.
evremak.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus){
            tablist_layout.setVisibility(View.GONE);
            edit_tab_layout.setVisibility(View.GONE);
        }
    }
});

        // Title line state comes from the UIKit cache, while the mobile number arrives
        // asynchronously for the call button.
        getonline();
        getUserInfoFormIM();
    }
//mobile
    private String phonestr = "";
/**
 * Asks the NIM user service for the profile of sessonid and keeps only the first result's mobile.
 * Failures and exceptions are ignored, so phonestr keeps its previous value and the call button
 * keeps showing its toast.
 */
public void getUserInfoFormIM(){
    List<String> list = new ArrayList<>();

    if (sessonid != null) {
        list.add(sessonid);
        NIMClient.getService(UserService.class).fetchUserInfo(list)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> list) {
                        if (list!= null&&list.size() > 0&&list.get(0) != null) {
                            NimUserInfo userInfo = list.get(0);

                            phonestr  = userInfo.getMobile();

                        }
                    }
                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }
}






    @Override
    protected void onNewIntent(Intent intent) {
        // Re-reads the service flag and original name through getIntent() and reapplies the same
        // visibility and title rules as onCreate. Labels, shop and phone are not fetched again.
        super.onNewIntent(intent);
        service = getIntent().getBooleanExtra("service", false);
        originalName = getIntent().getStringExtra("original");
        if (service) {
            tvSwitch.setVisibility(View.VISIBLE);
            rlMore.setVisibility(View.GONE);
        } else {
            tvSwitch.setVisibility(View.GONE);
            rlMore.setVisibility(View.VISIBLE);
        }
        if (service) {
            tvName.setText(originalName);
        } else {
            requestBuddyInfo();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }


    @OnClick({R.id.rl_back,R.id.tv_switch,R.id.tv_msgtab,R.id.rl_more,R.id.clear_msgtab,R.id.user_shop_img,R.id.clear_btn,
            R.id.content_layout,R.id.edit_remak,R.id.cancel_btn,R.id.finsh_btn,R.id.add_btn,R.id.call_btn,R.id.dialog_layout})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Records or clears the unsent draft for this session before the activity closes;
                // onKeyDown does the same for the hardware back key.
                saveToSessionFragmentMsgMap();
                finish();
                KeyBordUtil.hideSoftKeyboard(rlBack);
                break;

            case R.id.call_btn:

                // phonestr is filled only by getUserInfoFormIM, so a click before that fetch
                // returns, or for a peer without a mobile, only shows the toast.
                if (TextUtils.isEmpty(phonestr)) {
                    Toast.makeText(this, "该商家未留下此联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, PlayPhoneActivity.class);
                intent.putExtra("type", 0);//0从im跳转过来
                intent.putExtra("userid", ImAccidUtil.getUserId(sessonid) + "");
                intent.putExtra("phone1", "");
                // The mobile goes in as phone2 while phone1 stays empty.
                intent.putExtra("phone2", phonestr);
                startActivity(intent);
                break;


            case R.id.content_layout:

                showKeyboard(false);

                break;

            case R.id.add_btn:

                // Hides the keyboard first, so the overlay is fully visible when the add pane
                // closes.
                showKeyboard(false);

                //添加标签
                if (!evadd.getText().toString().trim().equals("")) {

                    // Compares against oldtabtxt, which is reset to "" whenever the editor opens
                    // or a save finishes, and against every label already in the list.
                    if (evadd.getText().toString().trim().equals(oldtabtxt) || hasLabel(evadd.getText().toString().trim())){
                        Toast.makeText(getWContext().get(),"已经有一样的标签了",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The new label is selected at once and carries id 0. It exists only locally
                    // until Finish sends the list; e.g. with labels [A, B], adding "C" gives [A,
                    // B, C] and redraws three chips.
                    MsgTabBean msgTabBean = new MsgTabBean();
                    msgTabBean.setLabel(evadd.getText().toString().trim());
                    msgTabBean.setSelected(true);
                    msgTabBean.setId(0);
                    msgTabBeanList.add(msgTabBean);
                    isadd = true;
                    additem();

                    tablist_layout.setVisibility(View.VISIBLE);
                    edit_tab_layout.setVisibility(View.GONE );
                }
                break;
            case R.id.clear_msgtab:
                // Confirmation goes through the inherited reminder dialog; only Confirm runs
                // clearmsgTab, with a loading dialog shown until it returns.
                creatdialog(this);
                reminderDialog.setleft("想一想", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("一键清除后标题栏将不再显示备注和标签");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        showLoadingDialog();
                        clearmsgTab(ImAccidUtil.getUserId(sessonid));
                    }


                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.cancel_btn:
                //取消
                showKeyboard(false);
                // Without pending changes, Cancel just closes the overlay; with them it first asks
                // whether to discard the edit.
                if (isadd){
                    creatdialog(this);
                    reminderDialog.gonetitle();
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setright("确定", getResources().getColor(R.color.red));
                    reminderDialog.setcontent("是否放弃编辑标签？");

                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onConfirmClick() {
                            dialoglayout.setVisibility(View.GONE);
                            // Replaces msgTabBeanList with the server copy, discarding local
                            // additions and toggles. Chips are redrawn once the list arrives.
                            getolnyDetail(getWContext().get(), ImAccidUtil.getUserId(sessonid));
                        }


                        @Override
                        public void onCloseClick() {

                        }
                    });
                    showdialog();
                }else {
                    dialoglayout.setVisibility(View.GONE);
                }
                break;
            case R.id.finsh_btn:
                //完成
                showKeyboard(false);
                //编辑备注
                if (!msgTabRemark.equals(evremak.getText().toString().trim())){
                    if (!isadd){
                        isadd = true;
                    }
                }
                if (isadd){
                    // The request body comes only from a completed remark load, so a failed
                    // earlier load shows an error here and retries the whole chain instead of
                    // sending.
                    if (addMsgTabBean == null) {
                        Toast.makeText(getWContext().get(), "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        getProcessingDetail(getWContext().get(), ImAccidUtil.getUserId(sessonid));
                        break;
                    }
                    // msgTabRemark takes the new text before the request. If the request fails, a
                    // retry no longer sees a remark difference and depends on isadd still being
                    // true.
                    msgTabRemark = evremak.getText().toString().trim();
                    addMsgTabBean.setRemark(msgTabRemark);
                    showLoadingDialog();
                    //提交服务器
                    updatamsgTab(addMsgTabBean);
                }else {
                    // Nothing changed: closes the overlay and resets the add pane without any
                    // request.
                    oldtabtxt = "";
                    tablist_layout.setVisibility(View.VISIBLE);
            edit_tab_layout.setVisibility(View.GONE);
                    evadd.setText("");

            dialoglayout.setVisibility(View.GONE);
                }

                break;
            case R.id.edit_remak:

                tablist_layout.setVisibility(View.GONE);
                edit_tab_layout.setVisibility(View.GONE);
                break;
            case R.id.rl_more:

                Intent intent1 = new Intent(this, PersonInfoActivity.class);
                // Uses the inherited sessionId, not sessonid, as the account for the profile
                // screen.
                intent1.putExtra("account", sessionId);
                startActivity(intent1);
                break;
            case R.id.user_shop_img:
                // getshopid makes this view visible only after it finds a non-zero shop id and the
                // screen is not in service mode.
                Intent intent2 = new Intent(getWContext().get(), ShopDetailsActivity.class);
                intent2.putExtra("shopId", shopid);
                startActivity(intent2);
                break;
            case R.id.tv_switch:
                Intent intent3 = new Intent(this, SwitchServiceActivity.class);
                intent3.putExtra("original", originalName);
                // Request code 101 identifies the service switch screen's result.
                startActivityForResult(intent3, 101);
                break;
            case R.id.clear_btn:
                // Same confirm-then-clear flow as clear_msgtab, preceded by hiding the keyboard.
                showKeyboard(false);
                creatdialog(this);
                reminderDialog.setleft("想一想", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("一键清除后标题栏将不再显示备注和标签");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        showLoadingDialog();
                        clearmsgTab(ImAccidUtil.getUserId(sessonid));
                    }


                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.tv_msgtab:

                    // Opens the overlay on the list pane.
                    dialoglayout.setVisibility(View.VISIBLE);

                    tablist_layout.setVisibility(View.VISIBLE);
                    edit_tab_layout.setVisibility(View.GONE);



                    break;
            case R.id.dialog_layout:

                // Tapping the overlay backdrop closes it and reloads the label list from the
                // server, replacing local additions and toggles. The remark box text is left as
                // typed.
                dialoglayout.setVisibility(View.GONE);
                getolnyDetail(getWContext().get(), ImAccidUtil.getUserId(sessonid));
                break;
        }
    }

    /**
     * Clears labels and remark for the peer on the server. Like every REST call here, the request
     * runs on the io scheduler, results come back on the main thread and are dropped after
     * DESTROY. An error that reaches onError as an ApiException shows its own msg; any other shows
     * a generic failure.
     */
    public void clearmsgTab(long sellerId) {
        ApiRetrofit.getInstance().getApiService().clearMsgTab(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        if (e instanceof ApiException) {
                            Toast.makeText(getWContext().get(), ((ApiException) e).msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getWContext().get(), "清除失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(String result) {

                        dismissLoadingDialog();

                        tv_msgtab.setText("");
                        tablayout.setVisibility(View.GONE);
                        Toast.makeText(getWContext().get(), "清除成功", Toast.LENGTH_SHORT).show();
                        // Labels are kept but all deselected locally; the list object is not
                        // replaced, so addMsgTabBean still refers to it.
                        for (MsgTabBean msgTabBean : msgTabBeanList){
                            msgTabBean.setSelected(false);
                        }

                        additem();

                        evremak.setText("");
                        msgTabRemark = "";
                        tv_msgtab.setText("");
                        tablayout.setVisibility(View.GONE);
                        // Sticky, so subscribers registered later also receive this latest state.
                        // setmsgtab here ignores it because its tab-button flag is false.
                        EventBus.getDefault().postSticky(new TabMsgStringBean(false, "添加标签"));



                    }
                });

    }

    /**
     * Rebuilds every chip from msgTabBeanList in list order and keeps the bean on each chip as its
     * tag. Selected chips use the theme background with white text, others the grey style. A tap
     * flips the bean's selected flag in place and marks the edit dirty; a long press remembers the
     * bean and opens the delete popup.
     */
    public void additem() {
        tablistview.removeAllViews();
        for (int i = 0; i < msgTabBeanList.size(); i++) {
            final MsgTabBean msgTabBean = msgTabBeanList.get(i);
            View view = View.inflate(getWContext().get(), R.layout.addmsgtab_item, null);
            final TextView name = view.findViewById(R.id.msg_tab);
            name.setText(msgTabBean.getLabel());
            name.setTag(msgTabBean);
            if (msgTabBean.isSelected()) {
                name.setBackgroundResource(R.drawable.bg_4_theme);
                name.setTextColor(getWContext().get().getResources().getColor(R.color.white));
            } else {
                name.setBackgroundResource(R.drawable.bg_1_ed);
                name.setTextColor(getWContext().get().getResources().getColor(R.color.text33));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    isadd = true;

                    if (!msgTabBean.isSelected()) {
                        name.setBackgroundResource(R.drawable.bg_4_theme);
                        name.setTextColor(getWContext().get().getResources().getColor(R.color.white));

                        msgTabBean.setSelected(true);
                    } else {

                        name.setBackgroundResource(R.drawable.bg_1_ed);
                        name.setTextColor(getWContext().get().getResources().getColor(R.color.text33));
                        msgTabBean.setSelected(false);
                    }
                }
            });
            //长按删除

            name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    //操作弹窗
                    deletetab = msgTabBean;
                    initpopwindow(v);

                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            tablistview.addView(view);
        }

        // The trailing add tile appears only while there are fewer than 12 labels. E.g. with 11
        // labels adding one makes 12, and the next redraw leaves out the tile.
        if (msgTabBeanList.size() < 12) {
            View view = View.inflate(getWContext().get(), R.layout.msgtab_item_add, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oldtabtxt = "";
                    tablist_layout.setVisibility(View.GONE);
                    edit_tab_layout.setVisibility(View.VISIBLE);

                }
            });
            tablistview.addView(view);
        }
    }

    /**
     * Bean of the chip most recently long-pressed. Delete sends its id and, on success, removes it
     * from the list with List.remove.
     */
    private MsgTabBean deletetab;
    private PopupWindow mWindow;

    /**
     * Shows the delete popup next to the pressed chip. Its Delete item closes both windows, shows
     * the loading dialog and calls deletemsgTab for deletetab.
     */
    public void initpopwindow(View view
    ) {
        View popView = getLayoutInflater().inflate(R.layout.delete_popwindow_layout, null);
        LinearLayout llDelete = popView.findViewById(R.id.delete_layout);

        if (null == popupWindow) {

            popupWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }

        if (null == mWindow) {
            mWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Measures the content once so its size is known before the first show.
            // makeDropDownMeasureSpec turns WRAP_CONTENT into an unbounded spec.
            mWindow.getContentView().measure(makeDropDownMeasureSpec(mWindow.getWidth()),
                    makeDropDownMeasureSpec(mWindow.getHeight()));
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Horizontal shift is half the size difference. E.g. popup 120 px wide and chip 80 px
            // gives |120 - 80| / 2 = 20 px to the right.
            int offX = Math.abs(popupWindow.getContentView().getMeasuredWidth()
                    - view.getWidth()) / 2;

            // Drop-down anchors at the chip's bottom edge, so subtracting both heights lifts the
            // popup above the chip. E.g. popup 60 px and chip 40 px give -100, placing the popup's
            // top 60 px above the chip's top.
            int offY = -(popupWindow.getContentView().getMeasuredHeight()+view.getHeight());

            PopupWindowCompat.showAsDropDown(mWindow, view, offX,
                    offY, Gravity.START);
        }

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //操作弹窗
                popupWindow.dismiss();
                mWindow.dismiss();
                //删除逻辑
                showLoadingDialog();
                deletemsgTab(deletetab.getId());


            }
        });

    }

    /**
     * Converts a PopupWindow width or height into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED
     * so the content measures at its natural size; a fixed value such as 200 becomes EXACTLY 200.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(measureSpec), mode);
    }


    /**
     * Exact, case-sensitive match against every label in the list. The caller trims the input
     * first, and stored labels are compared as stored.
     */
    private boolean hasLabel(String label) {
        for (MsgTabBean bean : msgTabBeanList) {
            if (label.equals(bean.getLabel())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new request body that shares the current list object, the current remark and the
     * peer's user id, then redraws the chips. It is reached only from the end of getmsgtabremark.
     */
    private void addmsgtab() {

        addMsgTabBean = new AddMsgTabBean();
        addMsgTabBean.setLabelRequestList(msgTabBeanList);
        addMsgTabBean.setRemark(msgTabRemark);
        addMsgTabBean.setToUserId(ImAccidUtil.getUserId(sessonid));


        additem();

    }

    /**
     * Deletes one label on the server by id. Only on success is deletetab removed locally and the
     * chips redrawn; isadd and the title summary are left as they were.
     */
    public void deletemsgTab(int id) {
        ApiRetrofit.getInstance().getApiService().deleteMsgTab(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        dismissLoadingDialog();
                        if (e instanceof ApiException) {
                            Toast.makeText(getWContext().get(), ((ApiException) e).msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getWContext().get(), "删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        dismissLoadingDialog();
                        msgTabBeanList.remove(deletetab);
                        additem();

                        Toast.makeText(getWContext().get(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same list endpoint as getProcessingDetail, but stops after the list. The remark and title
     * summary are not reloaded, and errors are silently ignored.
     */
    public void getolnyDetail(Context context, long sellerId){
        ApiRetrofit.getInstance().getApiService().getmsgtablist(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<MsgTabBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<MsgTabBean>>())
                .compose(this.<List<MsgTabBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<MsgTabBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MsgTabBean> msgTabBeans) {
                        // A null body or any error leaves the current list as it is. A new list
                        // replaces the one addMsgTabBean submits and redraws the chips; no remark
                        // is fetched.
                        if (msgTabBeans != null) {
                            msgTabBeanList = msgTabBeans;
                            if (addMsgTabBean != null)
                                addMsgTabBean.setLabelRequestList(msgTabBeanList);
                            additem();
                        }

                    }
                });
    }

    /**
     * First link of the load chain. A null list keeps the old one but still loads the remark. An
     * error stops the chain, so addMsgTabBean stays null if this is the first load.
     */
    public void getProcessingDetail(Context context, long sellerId) {
        ApiRetrofit.getInstance().getApiService().getmsgtablist(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<MsgTabBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<MsgTabBean>>())
                .compose(this.<List<MsgTabBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<MsgTabBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(List<MsgTabBean> msgTabBeans) {
                         if (msgTabBeans != null)
                            msgTabBeanList = msgTabBeans;
                        getmsgtabremark(getWContext().get(),ImAccidUtil.getUserId(sessonid));

                    }
                });
    }

    /**
     * Loads the remark and rebuilds the title summary from the selected labels plus the remark.
     * E.g. labels A (selected), B, C (selected) with remark "R" give 标：A，C，备：R; no selected labels
     * with remark "R" give 备：R. A null remark keeps the previous msgTabRemark.
     */
    public void getmsgtabremark(Context context,long sellerId){
        ApiRetrofit.getInstance().getApiService().getmsgtabremark(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<TabRemarkBean>())
                .onErrorResumeNext(new HttpResponseFunc<TabRemarkBean>())
                .compose(this.<TabRemarkBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<TabRemarkBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TabRemarkBean tabRemarkBean) {

                        if (tabRemarkBean.getRemark() != null)
                            msgTabRemark = tabRemarkBean.getRemark();

                        evremak.setText(msgTabRemark);
                        String str = "";
                        for (MsgTabBean msgTabBean : msgTabBeanList){

                            if (msgTabBean.isSelected()){

                                if (str.equals("")){
                                    str = "标："+msgTabBean.getLabel()+"，";
                                }else
                                    str = str +msgTabBean.getLabel()+"，";
                            }
                        }
                        // The remark part uses the server value directly, so an empty server
                        // remark adds nothing even when msgTabRemark kept an older value.
                        if (tabRemarkBean.getRemark() != null&&!tabRemarkBean.getRemark().equals(""))
                              str = str +"备："+tabRemarkBean.getRemark();


                        tv_msgtab.setText(str);
                        // A non-empty summary shows the strip and posts the "has labels" sticky
                        // state; otherwise the strip hides and the "add labels" state is posted.
                        // Both carry a false tab-button flag.
                        if (!str.equals("")&&!str.equals("null")){

                                    tablayout.setVisibility(View.VISIBLE);
                                    EventBus.getDefault().postSticky(new TabMsgStringBean(false, "备注标签"));
                                }else {
                                    tablayout.setVisibility(View.GONE);
                                    EventBus.getDefault().postSticky(new TabMsgStringBean(false, "添加标签"));
                                }


                        // Only after list and remark are both loaded is the request body rebuilt,
                        // so Finish always sends the latest server state plus later local edits.
                        addmsgtab();

                    }
                });
    }

    /**
     * Sends labels and remark together. Success clears isadd, resets the add pane, closes the
     * overlay and runs getProcessingDetail again to refresh the summary and rebuild the body.
     * Failure leaves the overlay open with isadd still set.
     */
    public void updatamsgTab(AddMsgTabBean msgTabBean) {
        ApiRetrofit.getInstance().getApiService().updateMsgTab(msgTabBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        if (e instanceof ApiException) {
                            Toast.makeText(getWContext().get(), ((ApiException) e).msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getWContext().get(), "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        isadd = false;
                        dismissLoadingDialog();
                        oldtabtxt = "";
                        tablist_layout.setVisibility(View.VISIBLE);
                        edit_tab_layout.setVisibility(View.GONE);
                        evadd.setText("");

                        dialoglayout.setVisibility(View.GONE);
                        Toast.makeText(getWContext().get(), "设置成功", Toast.LENGTH_SHORT).show();
                        getProcessingDetail(getWContext().get(),ImAccidUtil.getUserId(sessonid));

                    }
                });
    }

/**
 * Looks up the peer's shop. A non-zero id hides the call button and shows the shop link outside
 * service mode. With id 0, the call button is shown only if the returned identity equals the fixed
 * string and the stored autoSellerId is non-zero. A null response or an error changes nothing.
 */
public  void getshopid(Context context, long sellerId){
    ApiRetrofit.getInstance().getApiService().getshopid(sellerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(new ResponseStringNewFunc<GetShopBean>())
            .onErrorResumeNext(new HttpResponseFunc<GetShopBean>())
            .compose(this.<GetShopBean>bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new Subscriber<GetShopBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(GetShopBean getShopBean) {
                   if (getShopBean != null){
                       shopid = getShopBean.getId();
                       if (shopid != 0) {
                           call_btn.setVisibility(View.GONE);
                           if (!service) {

                               tousershop.setVisibility(View.VISIBLE);

                           } else {
                               tousershop.setVisibility(View.GONE);
                           }
                       }else {
                           if (getShopBean.getIdentity().equals("汽修店")&&(int )SPUtils.get("autoSellerId", 0) != 0){
                               call_btn.setVisibility(View.VISIBLE);
                           }

                       }
                   }

                }
            });
}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases in order: the loading dialog, the view bindings, the NIM and UIKit observers,
        // then EventBus. Rx callbacks were already cut off by bindUntilEvent(DESTROY).
        DialogUtils.cancelDialogForLoading();
        unbinder.unbind();
        registerObservers(false);
        registerOnlineStateChangeListener(false);
        EventBus.getDefault().unregister(this);

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Typing notices are shown from here until onStop, so they still appear while the screen
        // is only paused.
        isResume = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Global flag on App cleared whenever this screen pauses.
        App.ismessage_mp3 = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }


    private void requestBuddyInfo() {
        // Synchronous title from the UIKit helper for the inherited sessionId.
        tvName.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    /**
     * The same flag adds or removes all three listeners: user info, custom notifications and
     * contact changes. Calls must pair true with false.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);

        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }


    /**
     * Offline marker compared against the provider text in getonline.
     */
    private String onlinestr = "[离线]";


    /**
     * Shows the provider's short online text, but clears the label when the text is empty or
     * equals the offline marker, so an offline peer shows nothing.
     */
    public void getonline() {

        onlinestr = NimUIKitImpl.getOnlineStateContentProvider().getSimpleDisplay(sessionId);

        if (onlinetxt != null && !onlinestr.equals("") && !onlinestr.equals("[离线]"))
            onlinetxt.setText(onlinestr);
        else
            onlinetxt.setText("");
    }

    /**
     * 注册在线状态或端信息变化通知()
     */
    private void registerOnlineStateChangeListener(boolean register) {
        // With online state disabled both registration and removal are skipped, so the pair stays
        // consistent.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
    }

    /**
     * 显示在线状态或端信息
     */
    private void displayOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);
        setSubTitle(detailContent);
    }

    private void registerUserInfoObserver() {
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Reacts only to changes for this peer, and never in service mode, where the
                    // title is the fixed original name.
                    if (accounts.contains(sessionId) && !service) {
                        requestBuddyInfo();
                    }
                }
            };
        }

        NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, false);
        }
    }

    /**
     * 通知消息，判断是否是当前session的消息
     */
    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Keeps only P2P notifications whose session matches sessonid; all others are ignored.
            if (!TextUtils.equals(message.getSessionId(), sessonid) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
            showCommandMessage(message);
        }
    };

    /**
     * Treats the notification content as JSON. Id 1 swaps the title to the typing text and hides
     * the online line for 3000 ms, then restores oldName. Content that fails to parse is
     * swallowed. Each notice schedules its own restore 3 s after it arrives.
     */
    protected void showCommandMessage(CustomNotification message) {
        if (!isResume) {
            return;
        }



        String content = message.getContent();
        try {
            JSONObject json = new JSONObject(content);
            int id = json.optInt("id");
            if (id == 1 && onlinetxt != null && tvName != null) {
                // 正在输入
                onlinetxt.setVisibility(View.GONE);
                tvName.setText("对方正在输入...");
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onlinetxt != null && tvName != null) {
                            // 恢复当前聊天对象的显示
                            tvName.setText(oldName);
                            onlinetxt.setVisibility(View.VISIBLE);
                        }
                    }
                }, 3000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 在线状态观察者
     */
    OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        // Refreshes the online line only when this peer is among the changed accounts.
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (accounts.contains(sessionId)) {
                getonline();
            }
        }
    };

    /**
     * 好友资料变更观察
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Outside service mode, refreshes the title for any contact change, whatever accounts
            // are listed.
            if (!service)
                tvName.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            // Like onAddedOrUpdatedFriends, this and the blacklist handlers refresh the title for
            // any event, whatever accounts are listed, and only outside service mode.
            if (!service)
                tvName.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            if (!service)
                tvName.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            if (!service)
                tvName.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };


    @Override
    protected MessageFragment fragment() {
        // Every start overload puts at least "account", so for intents built here getExtras() is
        // not null. The fragment receives all extras, including enquiry card data, anchor,
        // customization and attachment.
        Bundle extras = getIntent().getExtras();
        extras.putSerializable("type", SessionTypeEnum.P2P);
        fragment = new MessageFragment();
        // Adds the session type, service flag and original name as "nickname"; the instance is
        // kept in the fragment field for the draft check on back.
        extras.putBoolean("service", service);
        extras.putString("nickname", originalName);
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * EventBus handler on the main thread: opens SelectSendCarActivity with the event under
     * "messages", sessionId as "original" and from set to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectContacts(ToSelectContacts contact) {
        Intent intent = new Intent(this, SelectSendCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("original", sessionId);
        bundle.putSerializable("messages", contact);
        intent.putExtra("message", bundle);
        intent.putExtra("from", 1);
        startActivity(intent);
    }
    /**
     * Acts only on events whose tab-button flag is true, toggling the overlay and opening it on
     * the list pane. Events posted by this class carry false and pass through unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setmsgtab(TabMsgStringBean bean) {
        //切换标签弹层的显示
        if (bean.isTabbutton()){

            if (dialoglayout.getVisibility() == View.VISIBLE){
                dialoglayout.setVisibility(View.GONE);
            }else {
                dialoglayout.setVisibility(View.VISIBLE);
                tablist_layout.setVisibility(View.VISIBLE);
                edit_tab_layout.setVisibility(View.GONE);
            }

        }



    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void initTitle() {

    }


    /**
     * Both loading helpers go through DialogUtils; onDestroy also cancels the dialog so none is
     * left showing.
     */
    public void showLoadingDialog() {
        DialogUtils.showDialogForLoading(this);
    }

    public void dismissLoadingDialog() {
        DialogUtils.cancelDialogForLoading();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Runs before the default handling, which finishes the activity, so the draft state is
            // recorded first.
            saveToSessionFragmentMsgMap();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据当前编辑框中是否有值决定聊天中对应item的展示
     */
    public void saveToSessionFragmentMsgMap() {
        // Non-empty input text is stored as the draft for sessionId in the shared map. Otherwise
        // the entry is removed and RevertRecent is posted for the session.
        if (!TextUtils.isEmpty(fragment.getMessageEditTextContent())){
            SessionFragment.msgMap.put(sessionId,fragment.getMessageEditTextContent());
        }else {
            SessionFragment.msgMap.remove(sessionId);
            EventBus.getDefault().post(new RevertRecent(sessionId, true));
        }
    }
}

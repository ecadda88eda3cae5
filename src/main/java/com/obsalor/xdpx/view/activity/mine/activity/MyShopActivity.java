/*
 * Shows the status of a shop's settle-in application and the details and certification images
 * submitted with it. initView creates and attaches the presenter and sets the title-bar text, and
 * initData uses that presenter to request the record. The result comes back through
 * getdataSuccess, which hands the bean to setData to fill the status banner, company fields and
 * four certification rows, or through getdataFailed. setData also stores each row's image list and
 * can rewrite publicRightTv's text. onViewClicked reads that text and those lists to decide where
 * a tap leads.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ImageBrowserActivity;
import com.obsalor.xdpx.presenter.MyShopPersenter;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.adapter.ReasonAdapter;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;
import com.obsalor.xdpx.view.view_interface.IMyShopView;

import java.util.ArrayList;
import java.util.List;

public class MyShopActivity extends BaseActivity implements IMyShopView {


    @BindView(R.id.public_right_tv)
    TextView publicRightTv;
    @BindView(R.id.statce)
    ImageView statce;
    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.satce_tv1)
    TextView satceTv1;
    @BindView(R.id.satce_tv2)
    TextView satceTv2;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.main_classification)
    TextView mainClassification;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.card2)
    CardView card2;
    @BindView(R.id.del_address)
    TextView delAddress;
    @BindView(R.id.rl_yuanyin)
    RelativeLayout rlYuanyin;
    @BindView(R.id.res_shenhe_lv)
    RecyclerView resShenheLv;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.yyzz)
    TextView yyzz;
    @BindView(R.id.shop_nature)
    TextView shopNature;
    @BindView(R.id.nature_img)
    ImageView Natureimg;
    @BindView(R.id.yyzz_iv)
    ImageView yyzzIv;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.sdrz)
    TextView sdrz;
    @BindView(R.id.sdrz_textview)
    TextView sdrzTextview;
    @BindView(R.id.sdrz_img)
    ImageView sdrzimg;
    @BindView(R.id.sdrz_iv)
    ImageView sdrzIv;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.dlrz)
    TextView dlrz;
    @BindView(R.id.dlrz1)
    TextView dlrz1;
    @BindView(R.id.dlrz1_img)
    ImageView dlrz1img;
    @BindView(R.id.dlrz_iv)
    ImageView dlrzIv;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.sbrz)
    TextView sbrz;
    @BindView(R.id.sbrz1)
    TextView sbrz1;
    @BindView(R.id.sbrz1_img)
    ImageView sbrz1img;
    @BindView(R.id.sbrz_iv)
    ImageView sbrzIv;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.qxztx)
    TextView qxztx;
    @BindView(R.id.shop_sc)
    ScrollView shopSc;
    @BindView(R.id.agin_submit)
    TextView aginSubmit;
    private AlertDialog mdialog;
    /**
     * Full image lists for the four certification rows. Each stays null until setData finds an
     * entry of the matching type with at least one image, which is why the click handlers check
     * for null.
     */
    private ArrayList<String> rl1list;
    private ArrayList<String> rl3list;
    private ArrayList<String> rl2list;
    private ArrayList<String> rl4list;
    private MyShopPersenter persenter;
    private static MyShopBean myshopbean;
    /**
     * Starts as "true"; setData sets it to "false" only when the status is AWAIT.
     */
    private String on_off = "true";
    private String areastr;
    private String delAddressstr;
    private String moble;
    /**
     * Only setData writes these flags, and only to true. A later setData call therefore keeps any
     * flag an earlier call set.
     */
    public boolean hasAgency = false;
    public boolean hasIdentity = false;
    public boolean hasBrand = false;
    public boolean hasField = false;
    /**
     * Raw audit status from the bean. setData styles the banner only for AWAIT, OK and FAILURE;
     * any other non-null value leaves the banner as laid out.
     */
    public String status;
    private String companyNamestr;
    private String phonestr;

    @Override
    public void initData() {
        // Both presenter callbacks dismiss this dialog, so it is closed on success and on failure.
        showLoadingDialog();
        // Needs persenter, which initView creates; calling this before initView would throw a
        // NullPointerException.
        persenter.getapplyinfo(this);


    }

    @Override
    public void initView() {
        persenter = new MyShopPersenter();
        persenter.attachView(this);
        publicRightTv.setVisibility(View.VISIBLE);
        // onViewClicked compares against this text. setData may replace it with "修改" for an OK
        // status or with "暂无数据" for a null status, and the latter matches no branch, so tapping it
        // then does nothing.
        publicRightTv.setText("审核记录");
    }

    private void setData(MyShopBean bean) {
        //审核状态
        status = bean.getStatus();
        // With no status, setData returns before filling any field, so every other view keeps its
        // layout state.
        if (status == null) {
            publicRightTv.setText("暂无数据");
            return;
        }
        // These are separate ifs, but a status can equal at most one of the distinct literals, so
        // at most one branch runs.
        if ("AWAIT".equals(status)) {
            Glide.with(this).load(R.drawable.progress_bar_one).into(statce);
            satceTv1.setText("审核中");
            satceTv1.setTextColor(getResources().getColor(R.color.FFF93A12));
            satceTv2.setText("审核成功");
            on_off = "false";
        }
        if ("OK".equals(status)) {
            Glide.with(this).load(R.drawable.progress_bar_two).into(statce);
            satceTv1.setText("审核中");
            satceTv2.setText("审核成功");
            satceTv1.setTextColor(getResources().getColor(R.color.FFF93A12));
            satceTv2.setTextColor(getResources().getColor(R.color.FFF93A12));
            publicRightTv.setText("修改");

        }
        // FAILURE reveals the reason list and the resubmit button. bean.getAudit() and its message
        // list must be non-null here, or the loop throws a NullPointerException.
        if ("FAILURE".equals(status)) {
            Glide.with(this).load(R.drawable.progress_bar_two).into(statce);
            satceTv1.setText("审核中");
            satceTv2.setText("审核失败");
            satceTv1.setTextColor(getResources().getColor(R.color.FFF93A12));
            satceTv2.setTextColor(getResources().getColor(R.color.FFF93A12));
            rlYuanyin.setVisibility(View.VISIBLE);
            aginSubmit.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (String s : bean.getAudit().getMessageList()) {
                list.add(s);
            }
            creatLinearLayoutManager(resShenheLv, LinearLayoutManager.VERTICAL);
            // The audit messages are copied into a new list, one row per message, in their
            // original order.
            resShenheLv.setAdapter(new ReasonAdapter(R.layout.item_reason, list));

        }

        String name = bean.getName();
        companyName.setText(name);
        //企业性质 0 个人  1 企业
        String s = bean.getNature() == 0 ? "个人" : "企业";
        // Only a nature of exactly 0 shows as a person. Any other value, for example 2, shows as
        // an enterprise.
        tvSf.setText(s);


        List<MyShopBean.ManageScopeListBean> manageScopeList = bean.getManageScopeList();
        StringBuffer stringBuffer = new StringBuffer();
        // A null scope list leaves mainClassification unchanged. Each label is followed by a
        // space, so labels A and B give "A B ".
        if (manageScopeList != null) {
            for (MyShopBean.ManageScopeListBean manageScopeListBean : manageScopeList) {

                stringBuffer.append(manageScopeListBean.getLabelName() + " ");
            }
            mainClassification.setText(stringBuffer.toString());
        }

        // 所在区域：省市区
        String s1 = bean.getAddress().getProvinceName() + bean.getAddress().getCityName() + bean.getAddress().getRegionName();
        // Province, city and region are joined with no separator. bean.getAddress() must be
        // non-null for this and the next lines.
        area.setText(s1);

        //详细地址
        String address = bean.getAddress().getAddress();
        delAddress.setText(address);

        //联系方式
        moble = bean.getMobile();
        phone.setText(moble);

        // With a null auth list, the whole certification block is skipped, including the yyzz
        // label, and all four rows stay as laid out.
        if (bean.getAuthList() != null) {
            for (MyShopBean.AuthListBean authListBean : bean.getAuthList()) {
                // Entries with a null or empty image list are skipped, so their flag stays false
                // and their row is hidden further down. Only the first image is shown as a
                // thumbnail; the whole list is kept for the image browser.
                if (authListBean.getImageList() != null && authListBean.getImageList().size() > 0) {

                    // Type-to-row mapping: IDENTITY is hasIdentity, rl1 and rl1list. FIELD is hasField, rl2
                    // and rl2list. AGENCY is hasAgency, rl3 and rl3list. BRAND is hasBrand, rl4 and
                    // rl4list. The cast requires getImageList() to return an ArrayList at runtime,
                    // or a ClassCastException is thrown.
                    if (authListBean.getType().equals("IDENTITY")) {
                        hasIdentity = true;
                        Glide.with(this).load(authListBean.getImageList().get(0)).into(yyzzIv);
                        rl1list = (ArrayList<String>) authListBean.getImageList();
                    }

                    if (authListBean.getType().equals("FIELD")) {
                        hasField = true;
                        Glide.with(this).load(authListBean.getImageList().get(0)).into(sdrzIv);

                        rl2list = (ArrayList<String>) authListBean.getImageList();
                    }
                    if (authListBean.getType().equals("AGENCY")) {
                        hasAgency = true;
                        Glide.with(this).load(authListBean.getImageList().get(0)).into(dlrzIv);

                        rl3list = (ArrayList<String>) authListBean.getImageList();
                    }

                    if (authListBean.getType().equals("BRAND")) {
                        hasBrand = true;
                        Glide.with(this).load(authListBean.getImageList().get(0)).into(sbrzIv);
                        rl4list = (ArrayList<String>) authListBean.getImageList();
                    }
                }
            }


            // Both branches set yyzz the same way, by nature. They differ only in the label: OK
            // shows "已认证", while every other status, including AWAIT and FAILURE, shows "已上传".
            int nature = bean.getNature();
            if ("OK".equals(status)) {
                if (nature == 0) {
                    yyzz.setText("身份证");
                } else {
                    yyzz.setText("营业执照");
                }

                if (hasIdentity) {
                    shopNature.setText("已认证");
                    Natureimg.setImageResource(R.drawable.check_box_select);
                } else {
                    // INVISIBLE keeps the row's space in the layout, unlike GONE. A hidden row
                    // also cannot be tapped, so its browser is unreachable.
                    rl1.setVisibility(View.INVISIBLE);
                }

                if (hasField) {
                    sdrzTextview.setText("已认证");
                    sdrzimg.setImageResource(R.drawable.check_box_select);
                } else {
                    rl2.setVisibility(View.INVISIBLE);
                }

            } else {
                if (nature == 0) {
                    yyzz.setText("身份证");
                } else {
                    yyzz.setText("营业执照");
                }
                if (hasIdentity) {
                    shopNature.setText("已上传");
                    Natureimg.setImageResource(R.drawable.check_box_select);
                } else {
                    rl1.setVisibility(View.INVISIBLE);
                }

                if (hasField) {
                    sdrzTextview.setText("已上传");
                    sdrzimg.setImageResource(R.drawable.check_box_select);
                } else {
                    rl2.setVisibility(View.INVISIBLE);
                }
            }


            // The agency and brand rows follow the same OK versus other split. Unlike the first
            // two rows, they also write an explicit "未认证" or "未上传" text when their flag is false.
            if ("OK".equals(status)) {
                if (hasAgency) {
                    dlrz1.setText("已认证");
                    dlrz1img.setImageResource(R.drawable.check_box_select);
                } else {
                    rl3.setVisibility(View.INVISIBLE);
                    dlrz1.setText("未认证");
                }

                if (hasBrand) {
                    sbrz1.setText("已认证");
                    sbrz1img.setImageResource(R.drawable.check_box_select);
                } else {
                    rl4.setVisibility(View.INVISIBLE);
                    sbrz1.setText("未认证");
                }

            } else {
                if (hasAgency) {
                    dlrz1.setText("已上传");
                    dlrz1img.setImageResource(R.drawable.check_box_select);
                } else {
                    rl3.setVisibility(View.INVISIBLE);
                    dlrz1.setText("未上传");
                }

                if (hasBrand) {
                    sbrz1.setText("已上传");
                    sbrz1img.setImageResource(R.drawable.check_box_select);
                } else {
                    rl4.setVisibility(View.INVISIBLE);
                    sbrz1.setText("未上传");
                }
            }

        }

        // This runs for every non-null status, whether or not the auth list was present.
        qxztx.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views. Until this
        // runs, those fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Taps on id_card, main_classification, area, head_img and tv_sf reach this method but match
     * no case, so they do nothing.
     */
    @OnClick({R.id.agin_submit, R.id.rl_back, R.id.public_right_tv, R.id.id_card, R.id.main_classification, R.id.area, R.id.head_img, R.id.rl_1,
            R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.tv_sf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.public_right_tv:
                String trim = publicRightTv.getText().toString().trim();
                // "修改" is only set for an OK status. finish() runs first so the settle-in screen
                // opens with this one closed, and going back from it does not return here.
                if ("修改".equals(trim)) {
                    finish();
                    getOperation().forward(SettLedinActivity.class);
                } else if ("审核记录".equals(trim)) {
                    getOperation().forward(AuditRecordActivity.class);
                }
                break;

            case R.id.rl_1:
                // The browser opens at index 0 of the stored list. The guard skips rows whose type
                // had no images; rl1list also stays null when the list was empty.
                if (rl1list != null && rl1list.size() > 0) {
                    ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 0, "身份证认证", rl1list);
                }
                break;
            case R.id.rl_2:
                if (rl2list != null && rl2list.size() > 0) {
                    ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 0, "实地认证", rl2list);
                }
                break;
            case R.id.rl_3:
                if (rl3list != null && rl3list.size() > 0) {
                    ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 0, "代理认证", rl3list);
                }
                break;
            case R.id.rl_4:
                if (rl4list != null && rl4list.size() > 0) {
                    ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 0, "商标认证", rl4list);
                }
                break;

            case R.id.agin_submit://重新申请
                // This button is only made visible for a FAILURE status. It closes this screen and
                // reopens the settle-in form, the same as "修改".
                finish();
                getOperation().forward(SettLedinActivity.class);
                break;
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.myshopactivity;
    }

    @Override
    public void initTitle() {

    }


    /**
     * Presenter callback for a successful request. The dialog is dismissed before the views are
     * filled, so a throw inside setData still leaves it closed.
     */
    @Override
    public void getdataSuccess(MyShopBean bean) {
        dismissLoadingDialog();
        setData(bean);
    }

    /**
     * The presenter's message is shown as a short toast; every view keeps its layout state,
     * including the "审核记录" title text.
     */
    @Override
    public void getdataFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }
}

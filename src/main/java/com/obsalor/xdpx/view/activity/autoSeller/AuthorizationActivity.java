/*
 * Shows a seller's verification records, read from the ShopDetailsBean.DataBean passed in the
 * intent under "data". initView walks the records and matches each type (IDENTITY, FIELD, AGENCY
 * or BRAND) to one of four rows. It fills that row's status text and first image, makes the row
 * visible and clickable, and keeps its image list. Tapping a row opens ImageBrowserActivity on the
 * kept list. Identity images are loaded and opened only when the shop's user id equals the userId
 * this class inherits.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ImageBrowserActivity;
import com.obsalor.xdpx.requst.requstEntity.ShopDetailsBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationActivity extends BaseActivity {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.empty)
    View empty;
    /**
     * Null when the shop data has no record list; initView then leaves every row as laid out.
     */
    private List<ShopDetailsBean.DataBean.AutoSellerAuthListBean> data;
    private List<String> imageList1;
    private List<String> imageList2;
    private List<String> imageList3;
    private List<String> imageList4;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * The shop owner's user id, compared with the inherited userId to decide whether identity
     * images may be seen.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry "data", or getUserId throws NullPointerException. Both fields are
        // set before super.onCreate so they are already in place for the base class's startup
        // code.
        this.id = ((ShopDetailsBean.DataBean) getIntent().getSerializableExtra("data")).getUserId();
        this.data = ((ShopDetailsBean.DataBean) getIntent().getSerializableExtra("data")).getAutoSellerAuthList();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_anthorization;
    }

    @Override
    public void initView() {
        tvTitle.setText("认证信息");
        if (data != null) {
            for (ShopDetailsBean.DataBean.AutoSellerAuthListBean datum : data) {
                // url stays empty when a record has no images. Only the first image is used as the
                // row's thumbnail.
                String url = "";
                if (datum.getImageList().size() > 0) {
                    url = datum.getImageList().get(0);
                }
                // Records with any other type are skipped. A null type would throw
                // NullPointerException, because this switch is on a String.
                switch (datum.getType()) {
                    case "IDENTITY":
                        tv1.setText("已认证");
                        // Other viewers still see the identity row marked as verified, but no
                        // image is loaded and imageList1 stays null.
                        if (this.id == userId) {
                            GlideUtils.loadRound(this, iv1, url);
                            tv1.setText("已认证（可查看）");
                            ll1.setClickable(true);
                            imageList1 = datum.getImageList();
                        }
                        ll1.setVisibility(View.VISIBLE);
                        break;
                    case "FIELD":
                        tv2.setText("已认证（可查看）");
                        GlideUtils.loadRound(this, iv2, url);
                        ll2.setClickable(true);
                        ll2.setVisibility(View.VISIBLE);
                        imageList2 = datum.getImageList();
                        break;
                    case "AGENCY":
                        tv3.setText("已认证（可查看）");
                        GlideUtils.loadRound(this, iv3, url);
                        ll3.setClickable(true);
                        ll3.setVisibility(View.VISIBLE);
                        // empty is shown as soon as either the AGENCY row or the BRAND row
                        // appears, and the check below hides it again once both are visible.
                        empty.setVisibility(View.VISIBLE);
                        imageList3 = datum.getImageList();
                        break;
                    case "BRAND":
                        tv4.setText("已认证（可查看）");
                        GlideUtils.loadRound(this, iv4, url);
                        ll4.setClickable(true);
                        ll4.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.VISIBLE);
                        imageList4 = datum.getImageList();
                        break;
                    default:
                        break;
                }
                // This runs after every record, so the final state does not depend on order.
                // AGENCY alone leaves empty visible. With AGENCY then BRAND, BRAND shows empty and
                // this check hides it at once.
                if (ll3.getVisibility() == View.VISIBLE && ll4.getVisibility() == View.VISIBLE) {
                    empty.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String string) {

    }

    @Override
    public void finishRefresh() {

    }

    @OnClick({R.id.iv_left, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll1:
                // Repeats the owner check from initView, so other users never open the browser
                // with the null imageList1.
                if (this.id == userId) {
                    ImageBrowserActivity.create(AuthorizationActivity.this, ImageBrowserActivity.ImageType.Type_Display, 0, "营业执照/身份证", (ArrayList<String>) imageList1);
                }
                break;
            case R.id.ll2:
                // Each row opens the browser at index 0 with the list kept for that type in
                // initView.
                ImageBrowserActivity.create(AuthorizationActivity.this, ImageBrowserActivity.ImageType.Type_Display, 0, "实地认证", (ArrayList<String>) imageList2);
                break;
            case R.id.ll3:
                ImageBrowserActivity.create(AuthorizationActivity.this, ImageBrowserActivity.ImageType.Type_Display, 0, "代理认证", (ArrayList<String>) imageList3);
                break;
            case R.id.ll4:
                ImageBrowserActivity.create(AuthorizationActivity.this, ImageBrowserActivity.ImageType.Type_Display, 0, "商标认证", (ArrayList<String>) imageList4);
                break;
        }
    }
}

/*
 * Shows the user's shop profile and lets them edit the phone, WeChat, QQ and head image. initView
 * creates the presenter and registers for EventBus events; initData shows a loading dialog and
 * requests the shop info, which arrives in getdataSuccess and fills the views through setData.
 * Phone, WeChat and QQ edits go to ModifyUserInfoActivity with a request code per field and return
 * through onActivityResult, while a new head image arrives as a sticky ModifyHeadBean event.
 * headurl holds the current image address for the next head edit.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.MyShopPersenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.bean.ModifyHeadBean;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;
import com.obsalor.xdpx.view.view_interface.IMyShopView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoShopInfoActivity extends BaseActivity implements IMyShopView {

    @BindView(R.id.from_name)
    TextView tvname;
    @BindView(R.id.tv_sf)
    TextView tvsf;
    @BindView(R.id.from_classification)
    TextView tvclass;
    @BindView(R.id.form_area)
    TextView tvarea;
    @BindView(R.id.from_del_address)
    TextView tvaddress;
    @BindView(R.id.form_phone)
    TextView tvphone;
    @BindView(R.id.form_WX)
    TextView tvWX;
    @BindView(R.id.form_QQ)
    TextView tvQQ;
    private MyShopPersenter persenter;
    @BindView(R.id.from_img)
    ImageView headimg;
    /**
     * Latest head image address, set from the shop logo or from a head-change event, and sent to
     * ModifyHeadActivity.
     */
    private String headurl="";

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        showLoadingDialog();
       persenter.getapplyinfo(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.autoshopinfoactivity;
    }

    @Override
    public void initView() {
        persenter = new MyShopPersenter();
        persenter.attachView(this);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery means an event posted before this activity registered still reaches it at
     * registration; the main thread mode lets it touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatahead (ModifyHeadBean back){
        //更新头像回调
        if (!back.getRename().equals("")){
            // Reached only for a non-empty rename; an empty one leaves headurl and the image as
            // they were.
            headurl=back.getRename();
            GlideUtils.loadhead(this,headimg,back.getRename());
        }
    }

    private void setData(MyShopBean d) {
        String name = d.getName();
        tvname.setText(name);
        // The certification label is fixed text and is not read from d.
        tvsf.setText("示例认证汽配经销商");
        List<MyShopBean.ManageScopeListBean> sc = d.getManageScopeList();
        // Each label is followed by a space, so labels A and B give "A B "; if the list is null
        // the classification view keeps its previous text.
        StringBuffer sb = new StringBuffer();
        if (sc != null) {
            for (MyShopBean.ManageScopeListBean s : sc) {
                sb.append(s.getLabelName() + " ");
            }
            tvclass.setText(sb.toString());
        }
         // Province, city and region names are joined with no separator.
         String area=d.getAddress().getProvinceName()+d.getAddress().getCityName()+d.getAddress().getRegionName();
        tvarea.setText(area);
        String address= d.getAddress().getAddress();
        tvaddress.setText(address);
        tvphone.setText(d.getMobile());
        // If this runs after a head-change event, the logo replaces that event's image and
        // address.
        headurl=d.getLogo();
        GlideUtils.loadRoundHead(this,headimg,d.getLogo());
        tvWX.setText(d.getWechat());
        tvQQ.setText(d.getQq());

    }

    @OnClick({R.id.rl_back,R.id.form_WX,R.id.form_phone,R.id.form_QQ,R.id.ll_headss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.form_WX:
                // Request codes are 43 for phone, 44 for WeChat and 45 for QQ; onActivityResult
                // matches on the same numbers.
                toModify("修改微信","请输入微信",44,tvWX.getText().toString());
                break;
            case R.id.form_phone:
                toModify("修改电话","请输入电话号",43,tvphone.getText().toString());
                break;
            case R.id.form_QQ:
                toModify("修改QQ","请输入QQ",45,tvQQ.getText().toString());
                break;
            case R.id.ll_headss:
                // Started with startActivity, so onActivityResult receives nothing from this
                // screen.
                Intent intent=new Intent(this,ModifyHeadActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("images",headurl);
                intent.putExtra("image_position",0);
                intent.putExtra("from",1);
                startActivity(intent);

                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave the field unchanged; data is only read after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case 43:
                // Example: saving a new phone number in the editor returns request code 43, and
                // its "content" extra replaces the text of tvphone.
                String content43 = data.getStringExtra("content");
                tvphone.setText(content43);

                break;
            case 44:
                String content44 = data.getStringExtra("content");
                tvWX.setText(content44);

                break;
            case 45:
                String content45 = data.getStringExtra("content");
                tvQQ.setText(content45);

                break;
        }
    }

    public void toModify(String title, String buttom, int from, String content) {
        Intent intent = new Intent(this, ModifyUserInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("buttom", buttom);
        // The from argument becomes the request code, while the "from" extra is always 1.
        intent.putExtra("from", 1);
        intent.putExtra("content", content);
        startActivityForResult(intent, from);
    }

    @Override
    public void getdataSuccess(MyShopBean data) {
      // The dialog is closed on both the success path and the failure path.
      dismissLoadingDialog();
      setData(data);
    }

    @Override
    public void getdataFailed(String msg) {
      dismissLoadingDialog();
      toastShort(msg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }
}

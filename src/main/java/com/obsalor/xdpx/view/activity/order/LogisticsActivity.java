/*
 * Lets the user pick a logistics carrier and optionally enter a phone number, then hands the
 * chosen LogisticsBean.DetailBean back to the caller under "result" with RESULT_OK. initView reads
 * the "from" flag and an optional prefilled bean from the intent. The carrier itself comes from
 * SelectLogisActivity through onActivityResult, which replaces the held bean. The finish button
 * copies the typed phone into that bean and only returns once a carrier name is shown.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;

import java.io.Serializable;

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.logistics_name)
    TextView logisticsName;
    @BindView(R.id.logistics_num)
    EditText logisticsNum;
    @BindView(R.id.logistics_phone)
    EditText logisticsPhone;
    @BindView(R.id.edit_layout)
    LinearLayout editlatout;
    private int from = 0;
    @BindView(R.id.finsh_btn)
    SuperButton finsh_btn;
    /**
     * Bean returned to the caller; initView always assigns it, and each picker result replaces it,
     * so the phone set on finish goes into whichever bean was chosen last.
     */
    private LogisticsBean.DetailBean logisticsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.logisticsactivity;
    }

    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 0);
        // A "from" of 1 hides edit_layout; any other value, including the default 0 when the extra
        // is absent, leaves it shown.
        if (from == 1) {
            editlatout.setVisibility(View.GONE);
        }
        logisticsBean = new LogisticsBean.DetailBean();
        Serializable serializable = getIntent().getSerializableExtra("LogisticsBean");
        // Only a DetailBean extra fills the name and phone and enables finish; a missing extra or
        // one of another type leaves a fresh empty bean.
        if (serializable != null && (serializable instanceof LogisticsBean.DetailBean)) {
            logisticsBean = (LogisticsBean.DetailBean) serializable;
            logisticsName.setText(logisticsBean.getName());
            logisticsPhone.setText(logisticsBean.getMobile());
            finsh_btn.setEnabled(true);
        } else {
            logisticsBean = new LogisticsBean.DetailBean();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        // The title text changes only when "modify" is true; otherwise the layout's own title
        // stays.
        if (getIntent().getBooleanExtra("modify", false))
            title.setText("修改配送物流");
    }

    @Override
    public void finishRefresh() {

    }


    @OnClick({R.id.rl_back, R.id.select_logistics, R.id.finsh_btn})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.select_logistics:
                // Request code 10001 is the one onActivityResult checks for.
                startActivityForResult(new Intent(getWContext().get(), SelectLogisActivity.class), 10001);
                break;
            case R.id.finsh_btn:
                // An empty phone field leaves the bean's existing mobile as it was rather than
                // clearing it.
                if (!TextUtils.isEmpty(logisticsPhone.getText()))
                    logisticsBean.setMobile(logisticsPhone.getText().toString());

                // The check reads the displayed carrier name, which only initView or a picker
                // result fills in.
                if (TextUtils.isEmpty(logisticsName.getText())) {
                    toastShort("请先选择物流");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", logisticsBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed; a cancelled picker keeps the previous bean and button state,
        // and the cast expects "result" to hold a DetailBean.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            LogisticsBean.DetailBean detailBean = (LogisticsBean.DetailBean) data.getSerializableExtra("result");
            logisticsName.setText(detailBean.getName());
            logisticsBean = detailBean;
            finsh_btn.setEnabled(true);
        }
    }

    @Override
    public void showMessage(String message) {

    }
}

/*
 * Shows one withdrawal record passed in the launching Intent under "data". onCreate takes the
 * record out before the base class runs its setup, initView maps its fields onto the bound text
 * views, and the back arrow closes the screen. When no record arrives, the activity shows a toast
 * and finishes, and initView leaves the views alone because the field is null.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumWithdrawStatusType;
import com.obsalor.xdpx.constant.EnumWithdrawType;
import com.obsalor.xdpx.requst.requstEntity.WithdrawRecordBean;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;

public class WithdrawRecordDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdrawNo)
    TextView tvWithdrawNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    /**
     * Set once in onCreate from the Intent extra and read by initView; when it is null, the views
     * keep their layout text.
     */
    private WithdrawRecordBean.RecordsBean recordsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 记录需在 super.onCreate 之前取出，供 initView 使用
        recordsBean = (WithdrawRecordBean.RecordsBean) getIntent().getSerializableExtra("data");
        //初始化
        super.onCreate(savedInstanceState);
        // finish() only schedules the close and the base setup has already returned by now, which
        // is why initView checks for null as well.
        if (recordsBean == null){
            showToast("无效记录");
            finish();
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("提现详情");
        if (recordsBean != null){
            tvWithdrawNo.setText(recordsBean.getOutBizNo());
            // valueOf needs the status string to equal a constant name exactly, otherwise it
            // throws IllegalArgumentException; a constant not listed below leaves the status text
            // as the layout has it.
            switch (EnumWithdrawStatusType.valueOf(recordsBean.getStatus())){
                case PENDING:
                    tvStatus.setText("受理中");
                    break;
                case PAU_DURING:
                    tvStatus.setText("打款中");
                    break;
                case OK:
                    tvStatus.setText("提现成功");
                    break;
                case FAIL:
                    // Only a failed withdrawal reveals the row that holds the failure message set
                    // further down.
                    rlInfo.setVisibility(View.VISIBLE);
                    tvStatus.setText("提现失败");
                    break;
            }

            // The amount goes through PublicUtils.formatPrice before the yuan suffix is appended.
            tvAmount.setText(PublicUtils.formatPrice(recordsBean.getAmount()) +"元");

            switch (EnumWithdrawType.valueOf(recordsBean.getType())){
                case ALIPAY:
                    // The account text is the channel label, a hyphen, then the applying account.
                    tvAccount.setText("支付宝"+"-"+recordsBean.getApplyAccount());
                    break;
                case WECHAT:
                    tvAccount.setText("微信"+ "-"+recordsBean.getApplyAccount());
                    break;
            }

            tvTime.setText(TimeUtil.stampToDate(recordsBean.getCreateTime()));

            // Set for every status, but shown only when the FAIL branch has made rlInfo visible.
            tvInfo.setText(recordsBean.getFailMsg());
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}

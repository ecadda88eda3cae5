/*
 * Shows each withdrawal record as a row. Amount, time and failure message are set first. Then the
 * status string picks the status label, its colour, and whether the failure message stays visible.
 */
package com.obsalor.xdpx.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumWithdrawStatusType;
import com.obsalor.xdpx.requst.requstEntity.WithdrawRecordBean;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean.RecordsBean, BaseViewHolder> {

    public WithdrawRecordAdapter() {
        super(R.layout.item_withdraw_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean.RecordsBean bean) {
        // tv_info always receives the failure text, even when the switch below then hides it.
        helper.setText(R.id.tv_amount, PublicUtils.formatPrice(bean.getAmount()))
                .setText(R.id.tv_time, TimeUtil.stampToDate(bean.getCreateTime()))
                .setText(R.id.tv_info, bean.getFailMsg());
      // valueOf throws if status is null or matches no constant name. Any constant without a case
      // here leaves the status view as the recycled row had it.
      switch (EnumWithdrawStatusType.valueOf(bean.getStatus())){
          case PENDING:
              helper.getView(R.id.tv_info).setVisibility(View.GONE);
              ((TextView)helper.getView(R.id.tv_status)).setTextColor(Color.BLACK);
              helper.setText(R.id.tv_status,"受理中");
              break;
          case PAU_DURING:
              helper.getView(R.id.tv_info).setVisibility(View.GONE);
              ((TextView)helper.getView(R.id.tv_status)).setTextColor(Color.BLACK);
              helper.setText(R.id.tv_status,"打款中");
              break;
          case OK:
              helper.getView(R.id.tv_info).setVisibility(View.GONE);
              ((TextView)helper.getView(R.id.tv_status)).setTextColor(Color.BLACK);
              helper.setText(R.id.tv_status,"提现成功");
              break;
          case FAIL:
              // Only the failed state shows the message and a red label. The other three cases
              // hide the message and reset the colour to black, which recycled rows need.
              helper.getView(R.id.tv_info).setVisibility(View.VISIBLE);
              ((TextView)helper.getView(R.id.tv_status)).setTextColor(Color.RED);
              helper.setText(R.id.tv_status,"提现失败");
              break;
      }
    }
}

/*
 * Renders audit records in a BaseQuickAdapter list, showing each record's creation time and a
 * status label chosen from its result value. Only a FAILURE record shows the reason view and
 * registers it as a child click target, so the hosting screen can react to a tap on it.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.mine.bean.AuditBean;

import java.util.List;

public class AuditAdapter extends BaseQuickAdapter<AuditBean.RecordsBean, BaseViewHolder> {
    public AuditAdapter(int layoutResId, @Nullable List<AuditBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditBean.RecordsBean item) {
        String itemType = item.getResult();
        helper.setText(R.id.item_Audio_time, TimeUtil.stampToDate(item.getCreateTime()));
        // The three checks are independent. A result other than OK, FAILURE or AWAIT leaves the
        // status text and the reason visibility as the recycled row last had them.
        if ("OK".equals(itemType)) {
            helper.setText(R.id.item_Audio_time_statce,"审核成功");
            helper.getView(R.id.item_audit_reson).setVisibility(View.GONE);
        }
        if ("FAILURE".equals(itemType)) {
            helper.setText(R.id.item_Audio_time_statce,"审核失败")
                    .addOnClickListener(R.id.item_audit_reson);
            helper.getView(R.id.item_audit_reson).setVisibility(View.VISIBLE);
        }
        if ("AWAIT".equals(itemType)) {
            helper.setText(R.id.item_Audio_time_statce,"审核中");
            helper.getView(R.id.item_audit_reson).setVisibility(View.GONE);
        }
    }
}

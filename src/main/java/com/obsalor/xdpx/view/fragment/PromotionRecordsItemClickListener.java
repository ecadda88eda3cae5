/*
 * Handles taps on the rl_root row of a promotion record. For any tab other than OK, it passes the
 * type, the row's autoRepairUserId and, when present, its SubIdentity to the fragment's operation,
 * then opens PromotionAuthenticActivity with request code 1000. The fragment's onActivityResult
 * reloads the list when that screen returns OK.
 */
package com.obsalor.xdpx.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.my.promotion.PromotionAuthenticActivity;

class PromotionRecordsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final PromotionRecordsFragment fragment;

    PromotionRecordsItemClickListener(PromotionRecordsFragment fragment) {
        this.fragment = fragment;
    }


    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_root:
                // type holds the constant's name, so the check compares it with OK.name(). Rows in
                // the OK tab do nothing on tap.
                if (!fragment.type.equals(PromotionRecordsFragment
                        .AuthenticationEnum.OK.name())) {

                    fragment.getOperation().addParameter("type", fragment.type);
                    fragment.getOperation().addParameter("autoRepairUserId", fragment.data.get(position).getAutoRepairUserId());
                    // SubIdentity is added only when it is not null.
                    if(fragment.data.get(position).getSubIdentity()!=null){
                        fragment.getOperation().addParameter("SubIdentity", fragment.data.get(position).getSubIdentity());
                    }
                    // This must match the 1000 checked in the fragment's onActivityResult.
                    fragment.getOperation().forwardForResult(PromotionAuthenticActivity.class, 1000);


                }
                break;
        }
    }
}

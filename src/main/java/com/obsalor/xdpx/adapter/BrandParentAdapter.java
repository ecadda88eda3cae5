/*
 * Binds top-level dealer categories into rows showing the name, a count badge and an orange side
 * line. A name longer than five characters wraps after its fifth, and the badge is shown only for
 * a count above zero. The flagged category gets the side line and orange text, while the others
 * get the default text colour.
 */
package com.obsalor.xdpx.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;

import java.util.List;

public class BrandParentAdapter extends BaseQuickAdapter<DealerBean.DataBean, BaseViewHolder> {
    public BrandParentAdapter(int layoutResId, @Nullable List<DealerBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, DealerBean.DataBean item) {
        String str = item.getName().trim();
        int totalNumberWay = 5;
        int sumNumberMiss = 2;
        // Example: totalNumber + sumNumberMiss - 2 is 5, so "ABCDEFG" is shown as "ABCDE" then
        // "FG"; a name of five or fewer characters stays on one line.
        if (str.length() > totalNumberWay) {
            int totalNumber = 5;
            int nameTotalSize = str.length();
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < nameTotalSize; i++) {
                char curChar = str.charAt(i);
                if (i < totalNumber + sumNumberMiss - 2) {
                    nameBuilder.append(curChar);
                }
            }
            String newName = str.substring(nameBuilder.length(), nameTotalSize);
            helper.setText(R.id.item_left_tvname, nameBuilder + "\n" + newName);
        } else {
            helper.setText(R.id.item_left_tvname, str);
        }

        // The count text is set every time, even when it is zero, and its visibility is reset just
        // below, so a recycled row shows a badge only for counts above zero.
        helper.setText(R.id.number,"" + item.getNumber()).addOnClickListener(R.id.item_left_lv);
        View orangeView = helper.getView(R.id.orange_line);
        if (item.getNumber() > 0) {
            helper.setVisible(R.id.number, true);
        } else {
            helper.setVisible(R.id.number, false);
        }
        if (item.isFlag()) {
            orangeView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.item_left_tvname, ContextCompat.getColor(mContext, R.color.orange_code));
        } else {
            orangeView.setVisibility(View.GONE);
            helper.setTextColor(R.id.item_left_tvname, ContextCompat.getColor(mContext, R.color.text33));
        }
    }
}

/*
 * Binds the child entries of a dealer category into rows with a logo and a name split over two
 * lines. The entry whose flag is set gets a white background and a visible selection marker, and
 * all others get a grey background. Taps on the row go to the adapter's child click listener.
 */
package com.obsalor.xdpx.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class BrandChildAdapter extends BaseQuickAdapter<DealerBean.DataBean.ChildrenBean, BaseViewHolder> {
    public BrandChildAdapter(int layoutResId, @Nullable List<DealerBean.DataBean.ChildrenBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, DealerBean.DataBean.ChildrenBean item) {
        String str = item.getName().trim();
        int sumNumberMiss = 2;
        int nameTotalSize = str.length();
        StringBuilder nameBuilder = new StringBuilder();
        // The loop keeps the characters at indexes 0 to 3, so the first line holds up to four
        // characters and the rest follows. For example, "ABCDEFG" becomes "ABCD" and "EFG", and a
        // name of four or fewer characters leaves an empty second line.
        for (int i = 0; i < nameTotalSize; i++) {
            char curChar = str.charAt(i);
            if (i <= sumNumberMiss+1) {
                nameBuilder.append(curChar);
            }
        }
        String newName = str.substring(nameBuilder.length(), nameTotalSize);
        helper.setText(R.id.item_right_tvname, nameBuilder + "\n" + newName).addOnClickListener(R.id.item_right_lv);
        GlideUtils.load(mContext, (ImageView) helper.getView(R.id.right_iv), item.getLogo());
        // Both branches set the background and the marker, so a recycled row never keeps the
        // selected look from an earlier item.
        if (item.isFlag()) {
            helper.setBackgroundColor(R.id.item_right_lv, mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.right_sel).setVisibility(View.VISIBLE);
        } else {
            helper.setBackgroundColor(R.id.item_right_lv, mContext.getResources().getColor(R.color.f3f3f3));
            helper.getView(R.id.right_sel).setVisibility(View.GONE);
        }
    }
}

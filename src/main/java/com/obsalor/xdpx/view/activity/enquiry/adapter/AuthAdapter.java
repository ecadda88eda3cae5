/*
 * Binds each string to an item_auth row and adds at most one AutoTab badge, chosen by the first
 * keyword the string contains. Because holders are reused, convert first strips any AutoTab
 * children left from an earlier bind. It then tests "身份证", "实地", "营业" and "元" in that order. Each
 * keyword maps to a one-character badge label, and the full string becomes the badge text.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AuthAdapter extends CommonAdapter<String> {

    public AuthAdapter( Context context, List<String> data) {
        super(context, R.layout.item_auth,data);
    }

    @Override
    protected void convert(ViewHolder holder, String t, int position) {
        LinearLayout linearLayout = holder.getView(R.id.item_lay0);
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        // Only AutoTab views are removed, so the layout's other children stay in place.
        for (int i = linearLayout.getChildCount() - 1; i >= 0; i--) {
            if (linearLayout.getChildAt(i) instanceof AutoTab) {
                linearLayout.removeViewAt(i);
            }
        }
        // Only the first matching keyword counts. A string containing both "身份证" and "元" gets only
        // the "身" badge, and a string with none of the keywords gets no badge.
        if (t.contains("身份证")){
            AutoTab autoTab =new AutoTab(mContext).init("身",t);
            linearLayout.addView(autoTab);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) autoTab.getLayoutParams();
            // The layout params exist only after addView, so the 6dp right margin is applied after
            // the badge is added.
            layoutParams.rightMargin = DensityUtil.dp2px(6);
        }else if (t.contains("实地")){
            AutoTab autoTab =new AutoTab(mContext).init("实",t);
            // Within the "实地" case, a string that also contains "修理" gets a different pair of
            // background drawables.
            if (t.contains("修理")){
                autoTab.setbackground(R.drawable.shape_auto_bg,R.drawable.shape_circle_buy);
            }
            linearLayout.addView(autoTab);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) autoTab.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(6);
        }else if (t.contains("营业")){
            AutoTab autoTab =new AutoTab(mContext).init("营",t);
            linearLayout.addView(autoTab);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) autoTab.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(6);
        }else if (t.contains("元")){
            AutoTab autoTab =new AutoTab(mContext).init("保",t);
            linearLayout.addView(autoTab);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) autoTab.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(6);
        }
    }
}

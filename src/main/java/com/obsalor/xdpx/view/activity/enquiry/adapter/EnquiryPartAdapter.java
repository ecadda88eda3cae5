/*
 * Lists part entries as rows of name text plus an icon, and styles both by the isStatus flag. When
 * isStatus is true, every row gets gray text and the last drawable in partResArray. Otherwise each
 * row restores its original text color and cycles through the first four drawables by layout
 * position.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.List;

/**
 * info:适配器
 */

public class EnquiryPartAdapter extends BaseQuickAdapter<PartChildData, BaseViewHolder> {
    /**
     * The same list that is given to the base adapter; getItemCount returns this field's size.
     */
    private List<PartChildData> datas;
    private boolean isStatus = true;
    private boolean isDetail = false;
    //定义一个颜色组
    private int[] partResArray = new int[]{R.drawable.business_feng_green, R.drawable.business_feng_red,
            R.drawable.business_feng_blue, R.drawable.business_feng_blue1, R.drawable.business_feng_gray};

    public EnquiryPartAdapter(Context context, List<PartChildData> datapartScnArrays, boolean isStatus) {
        super(R.layout.item_business_part, datapartScnArrays);
        this.isStatus = isStatus;
        this.datas = datapartScnArrays;
    }

    public EnquiryPartAdapter(Context context, List<PartChildData> datapartScnArrays, boolean isStatus, boolean isDetail) {
        super(R.layout.item_business_part, datapartScnArrays);
        this.isStatus = isStatus;
        this.isDetail = isDetail;
        this.datas = datapartScnArrays;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, PartChildData item) {
        helper.setText(R.id.item_tv1, item.getSubName());
        TextView tv = helper.getView(R.id.item_tv1);
        // Caches the layout's original color list on the view once, keyed by the view id, so a
        // recycled row that was grayed can get its color back in the else branch.
        if (tv.getTag(R.id.item_tv1) == null) {
            tv.setTag(R.id.item_tv1, tv.getTextColors());
        }
        if (isStatus) {
            helper.setTextColor(R.id.item_tv1, mContext.getResources().getColor(R.color.color_999999));
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), partResArray[4]);
        }else{
            // The drawable index is the layout position modulo 4, so index 4 (gray) is never
            // picked here. For example, position 5 gives 5 % 4 = 1, the second drawable.
            tv.setTextColor((ColorStateList) tv.getTag(R.id.item_tv1));
            //设置不同的背景图片
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), partResArray[helper.getLayoutPosition()%4]);
        }
    }


}

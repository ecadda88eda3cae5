/*
 * Fills a grid of image thumbnails from a list of URLs and opens a viewer over the whole list when
 * one is tapped. Each URL gets the same fixed query suffix before loading, and the isStatus flag
 * picks a grayscale load instead of a normal one.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * info:询价 图片 填充
 */

public class EnquiryImageAdapter extends CommonAdapter<String> {
    boolean isStatus;
    Activity mActivity;
    public EnquiryImageAdapter(Activity mActivity,int layoutResId, List<String> datas,boolean isStatus) {
        super(mActivity,layoutResId, datas);
        this.isStatus = isStatus;
        this.mActivity = mActivity;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }

    @Override
    protected void convert(ViewHolder holder, String url, final int position) {
        // setStatus does not notify, so a changed flag applies only to rows bound afterwards.
        if (isStatus) {
            GlideUtils.loadGray(mContext, (ImageView) holder.getView(R.id.item_iv1), url + "?imageView2/1/w/200/h/200/q/75|imageslim");
        }else{
            GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1),url + "?imageView2/1/w/200/h/200/q/75|imageslim");
        }

        holder.setOnClickListener(R.id.item_iv1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击图片
                // Passes the full list and this row's position so the viewer opens on the tapped
                // image.
                new ShowGridImageUtil<>(mActivity, getDatas(), position).show(v);
            }
        });
    }
}

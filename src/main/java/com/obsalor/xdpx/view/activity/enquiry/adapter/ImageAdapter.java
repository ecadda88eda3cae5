/*
 * Shows image URLs in itme_imag_layout, loading each one with a fixed query suffix, in grayscale
 * when the status flag is true. setNewData(List, boolean) sets the flag before replacing the data,
 * so every rebound image uses the new state.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Stays false until setNewData(data, status) sets it; the plain inherited setNewData leaves it
     * unchanged.
     */
    boolean isStatus;

    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.itme_imag_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageIv = helper.getView(R.id.ivImage);
        if (isStatus) {
            GlideUtils.loadGray(mContext, imageIv, item + "?imageView2/1/w/200/h/200/q/75|imageslim");
        } else {
            GlideUtils.load(mContext, imageIv, item + "?imageView2/1/w/200/h/200/q/75|imageslim");
        }
    }

    public void setNewData(List<String> data, boolean status) {
        isStatus = status;
        super.setNewData(data);
    }
}

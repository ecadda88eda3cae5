/*
 * Binds each contact search result to a row with a name, an avatar and a three-state check icon.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;

import java.util.List;

/**
 * 选择联系人时的搜索结果：同一行布局，不分组，带选中框
 */
public class ContactSelectSearchAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {

    public ContactSelectSearchAdapter(int layoutResId, @Nullable List<ContactsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean item) {
        // The shared row layout has a letter header, but search results are not grouped, so the
        // header is always hidden.
        helper.setGone(R.id.tv_letter, false);
        helper.setText(R.id.tv_name, item.getName());
        // A contact without NIM user info passes a null avatar to loadhead.
        GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head),
                item.getNimUserInfo() == null ? null : item.getNimUserInfo().getAvatar());
        // Being in the team is checked before being selected, so an existing member always shows
        // the disabled box.
        if (item.isIsinteam()) {
            helper.setImageResource(R.id.iv_select, R.drawable.checkflase);
        } else if (item.isSelected()) {
            helper.setImageResource(R.id.iv_select, R.drawable.check_box_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.check_box_default);
        }
    }
}

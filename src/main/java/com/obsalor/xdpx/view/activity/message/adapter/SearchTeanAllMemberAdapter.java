/*
 * Binds team member search results as a name, an avatar and a check icon chosen from the bean's
 * selected flag, with the letter header always hidden.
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
 * 搜索到的群成员，显示是否已勾选。
 */
public class SearchTeanAllMemberAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {
    public SearchTeanAllMemberAdapter(int layoutResId, @Nullable List<ContactsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean item) {
        // Unlike SearchSendcardAdapter, this never changes iv_select's visibility, so the icon
        // shows as the row layout declares it.
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.tv_letter, false)
                .setImageResource(R.id.iv_select, item.isSelected() ? R.drawable.checkture : R.drawable.checkflase);
        GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head), item.getAvatar());
    }
}

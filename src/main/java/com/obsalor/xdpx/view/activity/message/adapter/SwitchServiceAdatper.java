/*
 * Binds service records as rows showing the record's name and an avatar looked up through the NIM
 * UI kit user info provider by the record's accid. It registers rl_root for the BaseQuickAdapter
 * child-click listener.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.bean.ServiceListBean;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * 可切换的客服列表：头像和名字，点整行（rl_root）交给子控件点击监听。
 */
public class SwitchServiceAdatper extends BaseQuickAdapter<ServiceListBean.RecordsBean, BaseViewHolder> {
    public SwitchServiceAdatper(int layoutResId, @Nullable List<ServiceListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.rl_root);
        // When the provider has no info for the accid, null is passed to loadhead rather than
        // dereferenced.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getAccid());
        GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head), userInfo == null ? null : userInfo.getAvatar());
    }
}

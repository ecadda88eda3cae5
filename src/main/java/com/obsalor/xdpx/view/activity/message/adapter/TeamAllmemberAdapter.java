/*
 * Reuses SelectAllAdapter's whole binding, then forces the check icon visible on every row,
 * including beans without isinteam.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;

import java.util.List;

/**
 * 按首字母分组的群成员，勾选多个成员或选一个新群主：与 SelectAllAdapter 相同，只是每行都显示勾选框。
 */
public class TeamAllmemberAdapter extends SelectAllAdapter {

    public TeamAllmemberAdapter(Context context, int resourceId, List<ContactsBean> contactsBeanList) {
        super(context, resourceId, contactsBeanList);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super so it overrides the GONE that the parent sets for beans without
        // isinteam.
        holder.ivSelect.setVisibility(View.VISIBLE);
    }
}

/*
 * A data-free adapter with exactly one row: it inflates the given layout and makes that row's
 * ll_team view open TeamListActivity.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.TeamListActivity;

/**
 * 发起群聊时列表的头布局：“选择一个群”，进入我的群聊列表
 */
public class SelectHeaderAdapter extends RecyclerView.Adapter<SelectHeaderAdapter.ViewHolder> {
    /**
     * This context is used both to inflate and to start the activity. Starting an activity from a
     * non-Activity context without FLAG_ACTIVITY_NEW_TASK fails on Android, so an Activity should
     * be passed.
     */
    private Context context;
    private int resourceId;

    public SelectHeaderAdapter(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.llTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选中一个群后 TeamListActivity 发出 SelectTeamBean，选择联系人界面随之关闭
                context.startActivity(new Intent(context, TeamListActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one header row, regardless of any data.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View llTeam;

        public ViewHolder(View view) {
            super(view);
            llTeam = view.findViewById(R.id.ll_team);
        }
    }
}

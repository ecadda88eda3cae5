/*
 * Shows accounts in a RecyclerView, one row each with an avatar and a nickname, and marks the
 * account whose phone matches the stored mobile value as the current one. The stored mobile is
 * read once in the constructor, so rows are compared with the value saved when the adapter was
 * built. A tap on the avatar or the name goes to the listener given to setOnItemClickListener,
 * with ITEM_NAME and the row position.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<AccountBean> accountBeans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts empty and is replaced in the constructor by the stored mobile, which is read with an
     * empty default.
     */
    private String myphone= "";
    public AccountAdapter(Context context, int textViewResourceId, List<AccountBean> accountBeans){
        this.context = context;
        resourceId = textViewResourceId;
        this.accountBeans = accountBeans;
        myphone=(String) SPUtils.get("mobile","");
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout id passed to the constructor, so that layout must hold account_head
        // and account_nickname for ViewHolder binding to succeed.
        View view = LayoutInflater.from(context).inflate(resourceId,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AccountBean accountBean = accountBeans.get(position);
            holder.tvNickName.setText(accountBean.getNickname());
            // A row whose phone equals myphone gets a normal avatar, a fixed label in place of its
            // nickname and the theme colour. Every other row gets a grey avatar and the plain text
            // colour. Both branches set a colour because row views are reused across positions.
            if(accountBean.getPhone().equals(myphone)){
                GlideUtils.loadhead(context,holder.ivHead, accountBean.getAvator());
               holder.tvNickName.setText("当前账号");
               holder.tvNickName.setTextColor(context.getResources().getColor(R.color.bt_theme));
            }else{
                GlideUtils.loadGrayhead(context,holder.ivHead, accountBean.getAvator());
                holder.tvNickName.setTextColor(context.getResources().getColor(R.color.text33));
            }
            // Listeners are attached on every bind so that each one captures this row's position.
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                    }
                }
            });
            holder.tvNickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                    }
                }
            });
      }

    @Override
    public int getItemCount() {
        return accountBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view , ViewName viewName, int index);
        void onItemLongClick(View view, int index);
    }
    public enum ViewName{
        ITEM,
        ITEM_NAME,
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.account_head)
        ImageView ivHead;
        @BindView(R.id.account_nickname)
        TextView tvNickName;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

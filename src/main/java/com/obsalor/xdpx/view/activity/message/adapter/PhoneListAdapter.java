/*
 * Shows phone contacts in a RecyclerView with avatar, name, a letter header for each sort group
 * and an action button. Each bind compares the row's section, the uppercased first sort character,
 * with the first row of that section to decide whether the header shows. The button text and color
 * follow the contact's status unless select-only mode hides it. Row and button clicks go to one
 * optional listener.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;

import java.util.List;

public class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.ViewHolder> {

    private Context context;
    private int resourceId;
    /**
     * When true, rows hide the action button and get no button click handler.
     */
    private boolean isOnlySelectContact;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Assumed to be ordered by sort letters, because headers only group rows that sit next to each
     * other with the same first letter.
     */
    private List<ContactsBean> contactsBeanList;

    public PhoneListAdapter(Context context, int resourceId, List<ContactsBean> contactsBeanList) {
        this.context = context;
        this.resourceId = resourceId;
        this.contactsBeanList = contactsBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ContactsBean contactsBean = contactsBeanList.get(position);
        // The avatar is loaded for every row, including recycled ones, so an old image is
        // replaced.
        GlideUtils.loadhead(context, holder.ivHead, contactsBean.getAvatar());

        // The letter header shows only on the first row of its section. That section is the row's
        // uppercased first sort character, matched against the uppercased first character of each row.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(contactsBean.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvNickName.setText(contactsBean.getName());

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });


        // Returning early skips the status text and button listener, since the button is hidden in
        // this mode.
        if (isOnlySelectContact) {
            holder.btn.setVisibility(View.GONE);
            return;
        }

        // Status 0 shows a blue add button, 1 a blue chat button, and any other value a red invite
        // button.
        if (contactsBean.getStatus() == 0) {
            holder.btn.setText("添加");
            holder.btn.setBackgroundResource(R.drawable.phonelist_btn_blue);
        } else if (contactsBean.getStatus() == 1) {
            holder.btn.setText("聊天");
            holder.btn.setBackgroundResource(R.drawable.phonelist_btn_blue);
        } else {
            holder.btn.setText("邀请");
            holder.btn.setBackgroundResource(R.drawable.phonelist_btn_red);
        }
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//添加 聊天 邀请
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactsBeanList.size();
    }

    /**
     * 根据列表的当前位置获取分类的首字母的char ascii值
     */

    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort character, uppercased. An empty
        // sort string throws.
        return contactsBeanList.get(position).getSortLetters().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top, so with sort letters b, B and c, rows 0 and 1 both give section 66
        // ('B') and this returns 0, leaving the header only on row 0; each call is linear in the
        // list size.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = contactsBeanList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // No match gives -1, which never equals a valid position, so no header is shown.
        return -1;
    }
    public void setOnlySelectContact(boolean onlySelectContact) {
        isOnlySelectContact = onlySelectContact;
        // Every row is rebound so the button is hidden or shown right away.
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.btn)
        TextView btn;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        /**
         * ButterKnife fills the fields here, before any bind reads them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击事件名称
     */
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * 监听回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);
    }

    /**
     * The listener is read at click time, so setting it later still affects rows that are already
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}

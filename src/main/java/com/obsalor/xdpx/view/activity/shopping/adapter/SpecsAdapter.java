/*
 * Shows a checkable list of specifications, one row per SpecsBean, with a name and a check box. A
 * row whose bean is required stays checked with its box disabled, and a tap on it only shows a
 * toast. Other rows mirror isSelect. A tap on such a row that passes the fast-double-click check
 * reports the opposite state to OnItemClickListener. The row click does not change the bean; it
 * leaves the update to the caller.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;

import java.util.List;

public class SpecsAdapter extends RecyclerView.Adapter<SpecsAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<SpecsBean> specsList;
    private int selectpos = 0;
    private OnItemClickListener mOnItemClickListener;


    public SpecsAdapter(Context context, int resourceId, List<SpecsBean> specsList) {
        this.context = context;
        this.resourceId = resourceId;
        this.specsList = specsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent,  int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder,  final int position) {
        final SpecsBean data = specsList.get(position);
        holder.tvname.setText(data.getName());
        // Both branches set the box's enabled and checked state and the name's listener, because a
        // recycled holder keeps whatever the previous row left there.
        if(data.isRequired()){
            holder.item_box.setEnabled(false);
            holder.item_box.setChecked(true);
            holder.tvname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"默认规格不可取消",Toast.LENGTH_SHORT).show();
                }
            });

        }else {
            holder.item_box.setEnabled(true);
            holder.tvname.setOnClickListener(null);
            // This must come after setOnClickListener, which marks a view clickable even for a
            // null listener; a clickable name would take the taps that should reach itemView.
            holder.tvname.setClickable(false);
            holder.item_box.setChecked(data.isSelect());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data.isRequired()) {
                    Toast.makeText(context,"默认规格不可取消",Toast.LENGTH_SHORT).show();
                }else {
                    {
                        // ButterKnife-bound tap is dropped without calling the listener when
                        // ButtonClickUtil.isFastDoubleClick reports a repeated tap.
                        if (!ButtonClickUtil.isFastDoubleClick(1)) {
                            if (mOnItemClickListener != null) {
                                // The listener receives the state the row should switch to, the
                                // inverse of the bean's isSelect, and the position captured at
                                // this bind.
                                mOnItemClickListener.onItemClick(view, !data.isSelect(), position);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return specsList.size();
    }

    class ViewHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;
        @BindView(R.id.item_box)
        CheckBox item_box;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 条目中View枚举
     */
    public enum ViewName {
        ITEM, ITEM_NAME
    }

    /**
     * 暴露给外部的条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, boolean isChecked, int position);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}

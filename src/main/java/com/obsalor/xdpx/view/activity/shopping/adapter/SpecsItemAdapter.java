/*
 * Lists a specification's extra attributes, one row per ShopSpecsBean.ExtraBean, each with its
 * name, attribute value and a delete icon. A row whose name equals the name of a required
 * SpecsBean in the second list loses the name's compound drawables and its delete icon. Taps on
 * the name, the value or the delete icon go to OnItemClickListener and are told apart by the flag.
 * Neither list is changed here.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;

import java.util.List;

public class SpecsItemAdapter extends RecyclerView.Adapter<SpecsItemAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<ShopSpecsBean.ExtraBean> extraList;
    private OnItemClickListener mOnItemClickListener;
    private boolean isdelect = false;
    private List<SpecsBean> specsBeans;


    public SpecsItemAdapter(Context context, int resourceId, List<ShopSpecsBean.ExtraBean> extraList,List<SpecsBean> specsBeans) {
        this.context = context;
        this.resourceId = resourceId;
        this.extraList = extraList;
        this.specsBeans = specsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent,  int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( @NonNull final ViewHolder holder,  final int position) {
        final ShopSpecsBean.ExtraBean data = extraList.get(position);
        holder.tvname.setText(data.getName());
        holder.value_item.setText(data.getAttribute());
        // Each bind first restores the delete icon and the name drawables captured when the holder
        // was created, because a recycled holder may still show a required row's stripped state.
        holder.delectitem.setVisibility(View.VISIBLE);
        holder.tvname.setCompoundDrawables(holder.nameDrawables[0], holder.nameDrawables[1],
                holder.nameDrawables[2], holder.nameDrawables[3]);
        // Matching is by exact name against each required SpecsBean, and the first match ends the
        // loop. Example: with a required spec named "Color", an extra named "Color" shows no
        // drawables and no delete icon.
        for (SpecsBean specsBean : specsBeans) {
            if(specsBean.isRequired() && specsBean.getName().equals(data.getName())){
                holder.tvname.setCompoundDrawables(null,null,null,null);
                // INVISIBLE keeps the icon's space in the row; an invisible view also receives no
                // touch events, so its click handler below cannot fire on these rows.
                holder.delectitem.setVisibility(View.INVISIBLE);
                break;
            }
        }

        // Name and value taps report false and the delete icon reports true, each with the
        // position captured at this bind.
        holder.tvname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, false,position);
                }
            }

        });
        holder.value_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, false,position);
                }
            }

        });
        holder.delectitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, true,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return extraList.size();
    }

    class ViewHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.item_view)
        RelativeLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;
        @BindView(R.id.delect_item)
        ImageView delectitem;
        @BindView(R.id.value_item)
        TextView value_item;
        Drawable[] nameDrawables;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Read once, right after binding, while the name still has the drawables from the
            // layout; each bind copies them back after a required row has cleared them.
            nameDrawables = tvname.getCompoundDrawables();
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
        void onItemClick(View view,boolean isDelect, int position);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}

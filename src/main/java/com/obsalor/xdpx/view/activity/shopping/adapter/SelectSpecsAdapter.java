/*
 * Shows a list of specs, each row holding the spec name, a nested list of its attributes built
 * with SelectItemAdapter, and an add-more control. Each row looks up the spec with the same id in
 * oldBeanList and shows add-more only when fewer attributes remain than that old spec had. Taps go
 * to one listener: add-more reports the spec position, and taps inside the nested list are passed
 * on with both the spec position and the attribute position.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;

import java.util.List;

public class SelectSpecsAdapter extends RecyclerView.Adapter<SelectSpecsAdapter.ViewHolder> {
    private List<SpecsBean> specsList;
    private Context context;
    private int resourceId;
    private int selectpos = 0;
    private List<SpecsBean> oldBeanList;

    public SelectSpecsAdapter(Context context, int resourceId, List<SpecsBean> oldBeanList, List<SpecsBean> specsList) {
        this.context = context;
        this.resourceId = resourceId;
        this.specsList = specsList;
        this.oldBeanList = oldBeanList;
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View v;
        // Only a default branch exists, so every view type inflates resourceId; the parameter is
        // the view type despite its name.
        switch (position) {
            default:
                v = LayoutInflater.from(context).inflate(resourceId, parent, false);
                return new ViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SpecsBean specsBean = specsList.get(position);
        holder.tvname.setText(specsBean.getName());
        // Example: an old spec with 5 attributes and a current one with 3 shows add-more, while 5
        // and 5 hides it. If no old spec has the same id, the loop ends without touching addmore,
        // so the row keeps the visibility left from the item the holder showed before.
        for (SpecsBean oldSpecsBean : oldBeanList) {
            if (oldSpecsBean.getId() == specsBean.getId()) {
                if (specsBean.getAttributeList().size() < oldSpecsBean.getAttributeList().size()) {
                    holder.addmore.setVisibility(View.VISIBLE);
                } else {
                    holder.addmore.setVisibility(View.GONE);
                }
                // The loop stops at the first id match, so a later entry with the same id in
                // oldBeanList is ignored.
                break;
            }
        }

        // A new layout manager and a new SelectItemAdapter are made on every bind, so the nested
        // list always shows the current spec's attribute list rather than one from a recycled row.
        holder.item_list.setLayoutManager(new LinearLayoutManager(context));

        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(context, R.layout.item_list_item_layout, specsBean.getAttributeList());
        holder.item_list.setAdapter(selectItemAdapter);
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, boolean isdelect, int pos) {
                if (mOnItemClickListener != null) {
                    // position is the spec row captured at this bind and pos the attribute row
                    // from the nested adapter; isdelect tells a tap on the row body (false) from
                    // one on the delete icon (true).
                    mOnItemClickListener.onChildrenClick(v, isdelect, position, pos);
                }
            }
        });


        // This empty listener makes the row clickable, but a tap on its body reports nothing to
        // the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.addmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return specsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;
        @BindView(R.id.item_list)
        RecyclerView item_list;
        @BindView(R.id.add_more_layout)
        LinearLayout addmore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; every forwarding handler checks for null
     * first.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);

        void onChildrenClick(View v, boolean isdelect, int parent_pos, int child_pos);

    }


}

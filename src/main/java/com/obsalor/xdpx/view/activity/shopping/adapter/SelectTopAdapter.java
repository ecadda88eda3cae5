/*
 * Shows a list of Carchildren rows, each with a name and a round logo loaded through GlideUtils,
 * and marks the row at selectpos by showing its left indicator view. selectpos starts at 0 and
 * changes only through setposnum. The adapter does not refresh itself, so the marker moves only
 * when rows are bound again. Clicks and long presses on a row go to one listener together with the
 * row position.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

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
import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;

import java.util.List;

public class SelectTopAdapter extends RecyclerView.Adapter<SelectTopAdapter.ViewHolder> {
    private List<Carchildren> carList;
    private Context context;
    private int resourceId;
    private int selectpos = 0;

    public SelectTopAdapter(Context context, int resourceId, List<Carchildren> carList) {
        this.context = context;
        this.resourceId = resourceId;
        this.carList = carList;
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME;
    }

    /**
     * Sets which position shows the indicator; it applies to rows bound afterwards. Example:
     * setposnum(2) followed by notifyDataSetChanged shows leftview on row 2 and hides it on every
     * other row.
     */
    public void setposnum(int n) {
        this.selectpos = n;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View v;
        // Only a default branch exists, so every view type inflates resourceId; the parameter
        // holds the view type, not a position.
        switch (position) {
            default:
                v = LayoutInflater.from(context).inflate(resourceId, parent, false);
                return new ViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Carchildren car = carList.get(position);
        holder.tvname.setText(car.getName());
        GlideUtils.loadRound(context, holder.item_iv1, car.getLogo());

        // Both branches set visibility, so a recycled holder never keeps the indicator from the
        // row it showed before.
        if (selectpos == position) {
            holder.leftview.setVisibility(View.VISIBLE);
        } else {
            holder.leftview.setVisibility(View.GONE);
        }

        // Both listeners capture this bind's position and are replaced on the next bind of the
        // holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(view, position);
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire when the finger lifts.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        RelativeLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;
        @BindView(R.id.item_iv1)
        ImageView item_iv1;
        @BindView(R.id.item_leftview)
        View leftview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; the click and long-click handlers each
     * check for null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);

        void onItemLongClick(View v, int pos);
    }


}

/*
 * Shows call records grouped under headings. Each list entry is a map holding a "time" title and a
 * "data" list of records, and each record becomes a nested row added to the entry's LinearLayout.
 * A nested row shows the merchant's name, region path, mobile, formatted time, identity sub name
 * and logo. A tap on it passes the merchant's user id and mobile to the listener given to
 * setOnItemClickListener.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.mine.bean.CallRecordBean;

import java.util.List;
import java.util.Map;

public class CallListAdapter extends RecyclerView.Adapter<CallListAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    /**
     * Each map must hold a String under "time" and a List of CallRecordBean.RecordsBean under
     * "data", because onBindViewHolder casts both without checking.
     */
    private List<Map<String,Object>> groupList;
    private OnItemClickListener mOnItemClickListener;

    public CallListAdapter(Context context, int textViewResourceId, List<Map<String,Object>> groupList){
        this.context = context;
        resourceId = textViewResourceId;
        this.groupList = groupList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String,Object> map = groupList.get(position);
        holder.item_title.setText(((String) map.get("time")));
        List<CallRecordBean.RecordsBean> list = ((List<CallRecordBean.RecordsBean>) map.get("data"));
        // Removes the nested rows left over from an earlier binding of this recycled holder;
        // without this, rows from other groups would pile up. Every bind inflates fresh rows, so a
        // group with 5 records inflates 5 views each time it is bound.
        holder.itemlayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CallRecordBean.RecordsBean data = list.get(i);
            // Inflated with a null parent, so the root takes no layout parameters from itemlayout.
            final View itemView = LayoutInflater.from(context).inflate(R.layout.
                    calllist_itemview, null);
            TextView nametxt = itemView.findViewById(R.id.name_txt);
            TextView phonetxt = itemView.findViewById(R.id.phone_txt);
            TextView addrestxt = itemView.findViewById(R.id.addres_txt);
            TextView timetxt = itemView.findViewById(R.id.time_txt);
            ImageView head= itemView.findViewById(R.id.head_img);
            TextView subname = itemView.findViewById(R.id.subname);
            CallRecordBean.MerchantBean itemdata = data.getMerchant();
            // A record without a merchant keeps the freshly inflated row's default texts, and its
            // click listener does nothing.
            if(itemdata != null) {
                nametxt.setText(itemdata.getName());
                if (itemdata.getAddress() != null) {
                    // Joins province, city and region names with hyphens, giving text in the form
                    // Province-City-Region.
                    addrestxt.setText(data.getMerchant().getAddress().getProvinceName() + "-" +
                            data.getMerchant().getAddress().getCityName() + "-" +
                            data.getMerchant().getAddress().getRegionName());
                }
                phonetxt.setText(itemdata.getMobile());
                timetxt.setText(TimeUtil.getTimeFormatText3(data.getCreateTime()));
                subname.setText("(" + itemdata.getIdentity().getSubName() + ")");
                GlideUtils.loadhead(context, head, itemdata.getLogo());
                // The sub-name colour depends on whether the identity's parent name equals one
                // fixed string: a match uses gradual_start, anything else uses blue.
                if(data.getMerchant().getIdentity().getParentName().equals("配件商")){
                    subname.setTextColor(context.getResources().getColor(R.color.gradual_start));
                }else{
                    subname.setTextColor(context.getResources().getColor(R.color.color_blue_3a9efb));
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The merchant is checked again at click time because rows are also built for
                    // records without one.
                    if (mOnItemClickListener != null && data.getMerchant() != null) {
                        mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME,data.getMerchant().getUserId(),data.getMerchant().getMobile());
                    }
                }
            });
            holder.itemlayout.addView(itemView);
        }
    }
    @Override
    public int getItemCount() {
        return groupList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view , ViewName viewName, String userid,String phone);
    }
    public enum ViewName{
        ITEM,
        ITEM_NAME,
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title_txt)
        TextView item_title;
        @BindView(R.id.list_layout)
        LinearLayout itemlayout;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}

/*
 * Renders each AddressData as an item_address row: name, phone, a default tag and a highlighted
 * icon shown only for the default address, and the joined location text. Each of the three
 * clickable parts (item_tv5, item_lay1 and home_delete) forwards the clicked view and the row
 * position to the same MyOnclik callback. That lets one handler serve all of them.
 */
package com.obsalor.xdpx.view.activity.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.widget.MyRecyclerViewItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressAdapter extends CommonAdapter<AddressData> {
    /**
     * Width in pixels forced onto item_lay0 in every bound row.
     */
    int mScreenWidth;
    MyOnclik myOnclik;

    public AddressAdapter(Context context, List<AddressData> datas, int mScreenWidth, MyOnclik myOnclik) {
        super(context, R.layout.item_address, datas);
        this.mScreenWidth = mScreenWidth;
        this.myOnclik = myOnclik;
    }

    @Override
    protected void convert(final ViewHolder holder, AddressData bean, final int position) {
        holder.setText(R.id.item_tv1, bean.getName());
        holder.setText(R.id.item_tv2, bean.getMobile());
        holder.setVisible(R.id.item_tv3, bean.isDef());
        holder.setImageResource(R.id.item_iv1, bean.isDef() ? R.drawable.location_theme3 : R.drawable.location_gray3);
        // Joins province, city, region and street with single spaces. A null part shows up as the
        // text null, because of Java string concatenation.
        holder.setText(R.id.item_tv4, bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getRegionName() + " " + bean.getAddress());
        ((MyRecyclerViewItem) holder.getView(R.id.home_scroll)).reset();
        holder.setOnClickListener(R.id.item_tv5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclik.onClick(v, position);
            }
        });
        // item_lay0 gets exactly the given width, for example 1080 when 1080 is passed, so that
        // part alone fills the screen width.
        ViewGroup.LayoutParams lp = holder.getView(R.id.item_lay0)
                .getLayoutParams();
        lp.width = mScreenWidth;
        holder.getView(R.id.item_lay0).setLayoutParams(lp);
        holder.setOnClickListener(R.id.home_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is reset right after the callback handles the delete tap.
                myOnclik.onClick(v, position);
                ((MyRecyclerViewItem) holder.getView(R.id.home_scroll)).reset();
            }
        });
        holder.setOnClickListener(R.id.item_lay1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnclik.onClick(v, position);
            }
        });
    }
}

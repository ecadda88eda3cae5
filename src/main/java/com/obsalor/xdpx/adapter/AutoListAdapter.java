/*
 * Binds one business record per list row: a logo, a name prefixed when the record is an insurance
 * partner, a business scope line, up to four badge tabs picked from the record's auth strings, a
 * location line and a relative last-active time. The location line starts with a distance only
 * when the adapter holds a nonzero position, the record has nonzero coordinates and distance
 * display is switched on. Callers set the position with setLongitude and then setLatitude, because
 * only setLatitude refreshes the rows.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.customView.AutoTab;

import java.util.Date;
import java.util.List;

public class AutoListAdapter extends BaseQuickAdapter<AutoListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * The adapter's own position; a value of 0 in either coordinate counts as unknown and
     * suppresses the distance.
     */
    private double longitude;
    private double latitude;
    private boolean isShowDistance;

    public AutoListAdapter(int layoutResId, @Nullable List<AutoListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public AutoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoListBean.DataBean.RecordsBean item) {
        if (item == null)
            return;
        LinearLayout tab = helper.getView(R.id.auto_tab);
        // Rows are recycled, so all four tabs are hidden first and only the tabs matched by this
        // record's auth strings are shown again.
        helper.getView(R.id.autoTab1).setVisibility(View.GONE);
        helper.getView(R.id.autoTab2).setVisibility(View.GONE);
        helper.getView(R.id.autoTab3).setVisibility(View.GONE);
        helper.getView(R.id.autoTab4).setVisibility(View.GONE);
        tab.getChildCount();
        AutoListBean.DataBean.RecordsBean.DetailBean detail = item.getDetail();
        if (detail.isExcellent()) {
            helper.setVisible(R.id.iv_vip, true);
        } else {
            helper.setVisible(R.id.iv_vip, false);
        }
        // Each auth string is tested in this order and lights at most one tab, so a string
        // containing several keywords goes to the first match; if two strings match the same
        // keyword, the later one's text stays on that tab.
        for (String s : detail.getAuthList()) {
            if (s.contains("身份证")) {
                ((AutoTab) helper.getView(R.id.autoTab1)).reset("身", s);
                helper.getView(R.id.autoTab1).setVisibility(View.VISIBLE);
            } else if (s.contains("实地")) {
                ((AutoTab) helper.getView(R.id.autoTab2)).reset("实", s);
                helper.getView(R.id.autoTab2).setVisibility(View.VISIBLE);
            } else if (s.contains("营业")) {
                ((AutoTab) helper.getView(R.id.autoTab3)).reset("营", s);
                helper.getView(R.id.autoTab3).setVisibility(View.VISIBLE);
            } else if (s.contains("元")) {
                ((AutoTab) helper.getView(R.id.autoTab4)).reset("保", s);
                helper.getView(R.id.autoTab4).setVisibility(View.VISIBLE);
            }
        }
        // The stored coordinates are compared as doubles, so a record located exactly on 0 in
        // either axis is treated like one with no position.
        GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_auto_list_iv), detail.getLogo());
        String hxx = "";
        double indexLongitude = detail.getLongitude();
        double indexLatitude = detail.getLatitude();
        if (longitude != 0 && latitude != 0 && indexLongitude != 0 && indexLatitude != 0 && isShowDistance) {
            int distance = LocationUtil.getDistance(longitude, latitude, indexLongitude, indexLatitude);
            // Example: 2500 m is shown as "2.5km", 800 m as "800m", and a computed 0 or negative
            // distance is shown as 1 m.
            if (distance >= 1000) {
                hxx += "距你" + (double) distance / 1000d + "km  ";
            } else {
                hxx += "距你" + (distance <= 0 ? 1 : distance) + "m  ";
            }
        }
        // The address parts are appended after any distance text with no separators between them.
        hxx += detail.getProvinceName() + detail.getCityName() + detail.getRegionName() + detail.getAddress();

        // item 展示
        helper.setText(R.id.item_auto_gsmc, (detail.isInsurance() ? "【保险合作单位】" : "") + detail.getName())
                .setText(R.id.item_auto_jyfw, "经营范围：" + detail.getManageScope())
                .setText(R.id.item_auto_location, hxx)
                .setText(R.id.tv_active_time, TimeUtil.getTimeDesc(new Date(detail.getLastActiveTime())))
                .addOnClickListener(R.id.item_auto_hxx_rl);
    }

    /**
     * Returns this for chaining but does not redraw; call setLatitude after it so that the rows
     * are rebound.
     */
    public AutoListAdapter setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, so each visible location line is rebuilt with or without its distance.
     */
    public void setShowDistance(boolean isShowDistance) {
        this.isShowDistance = isShowDistance;
        notifyDataSetChanged();
    }


}

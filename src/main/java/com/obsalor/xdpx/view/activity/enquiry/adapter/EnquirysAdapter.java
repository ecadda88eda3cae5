/*
 * Binds one enquiry record to each row of item_business: title, creation time, logo, location,
 * remark, quote count, certification badge and, when sort is 2, the distance from the viewer's
 * coordinates. convert runs on every bind and reads the shared fields sort, longitude and
 * latitude, plus the logged-in userId it refreshes from SPUtils, so the setters must be called
 * before the list is refreshed. Each row's ViewHolder owns one horizontal ImageAdapter that
 * convert refills with the record's image URLs. PRECISE enquiries also get a fresh two-column
 * EnPartAdapter over their part list. A true enquiry status switches the images to gray loading
 * and the texts to muted colors.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.OrderUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.widget.ShowGridImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价列表 适配器
 */
public class EnquirysAdapter extends BaseQuickAdapter<BusinessData.RecordsBean, EnquirysAdapter.ViewHolder> {
    private List<BusinessData.RecordsBean> recordsBeans;
    private int sort = 1;
    private boolean isfreshimg = true;
    /**
     * Logged-in user id, read again from SPUtils ("userId", default -1) on every bind and compared
     * with the enquiry owner when an image is clicked.
     */
    int userId;
    /**
     * Viewer's coordinates, passed as the first pair to LocationUtil.getDistance; both stay 0
     * until the constructor or the setters supply values.
     */
    double longitude = 0;
    double latitude = 0;

    public EnquirysAdapter(@Nullable List<BusinessData.RecordsBean> data, int sort, double longitude, double latitude) {
        super(R.layout.item_business, data);
        this.sort = sort;
        this.longitude = longitude;
        this.latitude = latitude;
        this.recordsBeans = data;
    }

    /**
     * 排序方式，2 为按距离排序
     *
     * @return
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 设置是否重新加载图片
     */
    public void setfreshimg(boolean bl) {
        isfreshimg = bl;
    }

    /**
     * Fills every view of the row from the record. The branches below set both the shown and the
     * hidden state, because holders are recycled and would otherwise keep the previous record's
     * visibility.
     */
    @Override
    protected void convert(ViewHolder holder, final BusinessData.RecordsBean bean) {
        // The cast assumes the stored preference is an Integer.
        userId = (int) SPUtils.get("userId", -1);
        boolean status = bean.getEnquiry().isStatus();
        if (bean.getEnquiry().isQuote())
            holder.setVisible(R.id.myquote_icon, true);
        else
            holder.setVisible(R.id.myquote_icon, false);
        // createTime is a string parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException.
        holder.setText(R.id.item_tv2, TimeUtil.getTimeFromLong(Long.valueOf(bean.getEnquiry().getCreateTime())));
        holder.setText(R.id.item_tv1, bean.getEnquiry().getTitle());
        holder.setVisible(R.id.item_rv1, false);

        // Only PRECISE enquiries can show the parts grid; any other type hides it.
        if (bean.getEnquiry().getType().equals("PRECISE")) {
            RecyclerView recyclerView = holder.getView(R.id.item_rv1);
            if (bean.getPartList() == null || bean.getPartList().size() <= 0) {
                holder.setGone(R.id.item_rv1, false);
            } else {
                // A new GridLayoutManager and EnPartAdapter are created on every bind, replacing
                // whatever a recycled holder had. status is passed so the part entries match the
                // row's state.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                EnPartAdapter partAdapter = new EnPartAdapter(mContext, bean.getPartList(), status);
                recyclerView.setAdapter(partAdapter);
                partAdapter.notifyDataSetChanged();
                holder.setGone(R.id.item_rv1, true);
                // Touches on the nested grid are handed to item_lay0, so a tap on a part acts as a
                // tap on the row instead of being consumed by the inner RecyclerView.
                recyclerView.setOnTouchListener(new View.OnTouchListener() {    //触摸事件交给条目布局处理
                    @Override
                    public boolean onTouch(View v, MotionEvent e) {
                        return holder.getView(R.id.item_lay0).onTouchEvent(e);
                    }
                });
            }
        } else {
            holder.setGone(R.id.item_rv1, false);
        }
        // A null or empty remark hides item_tv3. Otherwise the text is colored text_3 when status
        // is false and text_9 when it is true.
        if (null != bean.getEnquiry().getRemark() && !bean.getEnquiry().getRemark().equals("")) {
            holder.setText(R.id.item_tv3, bean.getEnquiry().getRemark());
            holder.setTextColor(R.id.item_tv3, mContext.getResources().getColor(!bean.getEnquiry().isStatus() ? R.color.text_3 : R.color.text_9));
            holder.setGone(R.id.item_tv3, true);
        } else {
            holder.setGone(R.id.item_tv3, false);
        }

        // The same fixed query suffix is appended here and in ImageAdapter. A true status loads
        // the logo with loadGray.
        String imgurl = bean.getEnquiry().getLogo();
        if (status) {
            GlideUtils.loadGray(mContext, (ImageView) holder.getView(R.id.item_iv1), imgurl + "?imageView2/1/w/200/h/200/q/75|imageslim");
        } else {
            GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), imgurl + "?imageView2/1/w/200/h/200/q/75|imageslim");
        }
        holder.setText(R.id.item_tv4, bean.getEnquiry().getProvince() + " " + bean.getEnquiry().getCity() + " " + bean.getEnquiry().getRegion());
        // imaglist is only compared with zero afterwards, so its one effect is to show the image
        // row when the record has at least one image. For example, 4 images give 2 and 5 give 3,
        // and both show the row.
        int imaglist = 0;
        switch (bean.getImageList().size()) {
            case 1:
                imaglist = 1;
                break;
            case 2:
                imaglist = 2;
                break;
            case 4:
                imaglist = 2;
                break;
            case 0:
                imaglist = 0;
                break;
            default:
                imaglist = 3;
                break;
        }
        if (imaglist > 0) {
            holder.setGone(R.id.imagelist_layout, true);
            // The URLs go into a final list so the click listener can capture them.
            // ShowGridImageUtil then opens this record's images at the clicked position.
            final List<String> imagelist = new ArrayList<>();
            for (int i = 0; i < bean.getImageList().size(); i++) {
                String image = bean.getImageList().get(i).getImage();
                imagelist.add(image);
            }
            // The listener is replaced on every bind, so a recycled holder's adapter always points
            // at the current record.
            holder.imageAdapter.setNewData(imagelist, status);
            holder.imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the enquiry owner, dealers (OrderUtils.isDealers) or accounts whose
                    // "isservice" preference is true can open the preview; anyone else gets a
                    // refusal toast. mContext is cast to Activity, so the adapter needs an
                    // Activity context.
                    if (userId == bean.getEnquiry().getUserId() || OrderUtils.isDealers() || (boolean) SPUtils.get("isservice", false)) {
                        new ShowGridImageUtil((Activity) mContext, imagelist, position).show(view);
                    } else {
                        ToastUtil.showShort("当前修理厂身份, 无报价权限!");
                    }
                }
            });
        } else {
            holder.setGone(R.id.imagelist_layout, false);
        }
        // item_iv3 is visible only while status is true.
        holder.setGone(R.id.item_iv3, bean.getEnquiry().isStatus());
        // A count of 0 or less hides num_layout; a count of 3, for example, shows "3".
        if (bean.getEnquiry().getQuoteCount() > 0) {
            holder.setText(R.id.item_tv5, bean.getEnquiry().getQuoteCount() + "");
            holder.setGone(R.id.num_layout, true);
        } else {
            holder.setGone(R.id.num_layout, false);
        }

        if (!bean.getEnquiry().isStatus()) {
            holder.setTextColor(R.id.item_tv6, mContext.getResources().getColor(R.color.text33));
            holder.setTextColor(R.id.item_tv4, mContext.getResources().getColor(R.color.text33));
            holder.setTextColor(R.id.item_tv5, mContext.getResources().getColor(R.color.gradual_start));
        } else {
            holder.setTextColor(R.id.item_tv6, mContext.getResources().getColor(R.color.text99));
            holder.setTextColor(R.id.item_tv4, mContext.getResources().getColor(R.color.text99));
            holder.setTextColor(R.id.item_tv5, mContext.getResources().getColor(R.color.text99));
        }

        // Walks authList until the first entry that equals one of the two certification labels.
        // The dealer label loads business_seller and the repair-shop label loads business_buyer.
        // If no entry matches, the last iteration leaves the badge hidden.
        if (
                bean.getEnquiry().getAuthList() != null && bean.getEnquiry().getAuthList().size() > 0) {
            for (int i = 0; i < bean.getEnquiry().getAuthList().size(); i++) {
                if (bean.getEnquiry().getAuthList().get(i).equals("实地认证经销商")) {
                    holder.setGone(R.id.is_shiming_img, true);
                    GlideUtils.load(mContext, (ImageView) holder.getView(R.id.is_shiming_img), R.drawable.business_seller);
                    break;
                } else if (bean.getEnquiry().getAuthList().get(i).equals("实地认证修理厂")) {
                    holder.setGone(R.id.is_shiming_img, true);
                    GlideUtils.load(mContext, (ImageView) holder.getView(R.id.is_shiming_img), R.drawable.business_buyer);
                    break;
                } else {
                    holder.setGone(R.id.is_shiming_img, false);
                }
            }
        } else {
            holder.setGone(R.id.is_shiming_img, false);
        }
        holder.setTextColor(R.id.item_tv1, mContext.getResources().getColor(bean.getEnquiry().isStatus() ? R.color.text_9 : R.color.text_3));
        //距离
        if (sort == 2) {
            // The value is treated as metres. For example, 2500 shows "距你2.5km" and 1234 shows
            // "距你1.234km", because the division is by 1000.0 with no rounding. 999 shows "距你999m",
            // and 0 or a negative value is raised to 1, giving "距你1m".
            int diatance = LocationUtil.getDistance(longitude, latitude, bean.getEnquiry().getLongitude(), bean.getEnquiry().getLatitude());
            if (diatance >= 1000) {
                holder.setText(R.id.item_tv7, "距你" + diatance / 1000.0 + "km");
            } else {
                if (diatance <= 0) {
                    diatance = 1;
                }
                holder.setText(R.id.item_tv7, "距你" + diatance + "m");
            }
            holder.setGone(R.id.item_tv7, true);
            LogUtils.logi("basefragment", diatance);
        } else {
            holder.setGone(R.id.item_tv7, false);
        }
    }

    /**
     * Row holder that sets up mImgRecycler once per created view. The imgRecycler initializer runs
     * after super(itemView), so getView can already find the view.
     */
    protected class ViewHolder extends BaseViewHolder {

        RecyclerView imgRecycler = getView(R.id.mImgRecycler);
        ImageAdapter imageAdapter;


        public ViewHolder(View itemView) {

            super(itemView);
            ((SimpleItemAnimator) (imgRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
            // Starts empty; convert supplies the URLs through setNewData(list, status).
            imageAdapter = new ImageAdapter(null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgRecycler.setLayoutManager(linearLayoutManager);
            imgRecycler.setAdapter(imageAdapter);

        }
    }
}

/*
 * Binds part entries into the item_business_part layout for a small grid, showing each part's
 * sub-name next to an icon. The icon comes from partResArray: index 4 when isStatus is true,
 * otherwise one of the first four, cycled by layout position. isStatus is set by the constructor
 * and can be changed with setStatus, which takes effect only when rows are bound again.
 * getItemCount cuts longer lists to their first entries, so the grid never needs more than four
 * positions.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理需要的配件信息
 */
public class EnPartAdapter extends BaseQuickAdapter<PartChildData, BaseViewHolder> {
    /**
     * Five icons. Index 4 is used for every row when isStatus is true, and indexes 0 to 3 are
     * cycled otherwise.
     */
    private int[] partResArray = {R.drawable.business_feng_green, R.drawable.business_feng_red, R.drawable.business_feng_blue,R.drawable.business_feng_blue1,R.drawable.business_feng_gray};
    private boolean isStatus = true;
    private boolean isDetail;
    private List<PartChildData> datas = new ArrayList<>();

    public EnPartAdapter(Context context, List<PartChildData> data, boolean isStatus) {
        super(R.layout.item_business_part, data);
        this.isStatus = isStatus;
        // A null list leaves datas empty; getItemCount reads the base adapter's own list.
        if (data != null) {
            datas = data;
        }
    }

    public EnPartAdapter(Context context, List<PartChildData> data, boolean isStatus, boolean isDetail) {
        super(R.layout.item_business_part, data);
        this.isStatus = isStatus;
        this.isDetail = isDetail;
        if (data != null) {
            datas = data;
        }
    }

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen keep their
     * icons until they are rebound.
     */
    public void setStatus(boolean status) {
        isStatus = status;
    }

    /**
     * Caps the grid at 4 rows even when more parts exist, e.g. 6 parts show 4. Counts come from
     * the base adapter's current list (getData()).
     */
    @Override
    public int getItemCount() {
        // 最多显示4个配件
        if (getData().size() > 3) {
            return 4;
        } else {
            return getData().size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PartChildData item) {
        helper.setText(R.id.item_tv1, item.getSubName());
        if (isStatus) {
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), partResArray[4]);
        } else {
            // Position modulo 4 picks among the first four icons, for example position 2 gives the
            // third icon. Because getItemCount caps the list at 4, positions here run 0 to 3 and
            // each shown row gets a different colour.
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), partResArray[helper.getLayoutPosition()%4]);
        }
    }
}

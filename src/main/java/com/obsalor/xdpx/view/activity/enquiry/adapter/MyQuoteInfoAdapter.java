/*
 * Lists the parts of a quote, numbered from 1, and nests under each part a vertical list of its
 * quote items showing classify name, spot or reserve lead time, warranty, label, price and remark;
 * a part with no items shows item_tv2 instead. isStatus is fixed at construction and, when true,
 * hides the delete controls. Part-level deletion reports the first item's quotePartId through
 * CallBackInterface, and item-level deletion reports the item's id through CallBack. If a callback
 * is left unset, taps on its delete control do nothing.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ClassifyEnum;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyQuoteInfoAdapter extends CommonAdapter<PartChildData>  {
    CallBack mCallBack;
    CallBackInterface mCallBackInterface;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setCallBackInterface(CallBackInterface mCallBackInterface) {
        this.mCallBackInterface = mCallBackInterface;
    }

    /**
     * True for a read-only view: delete icons are hidden and part deletion is ignored.
     */
    private boolean isStatus=false;
    public MyQuoteInfoAdapter(Activity context, List<PartChildData> datas,boolean isStatus) {
        super(context, R.layout.item_my_quote_info, datas);
        this.isStatus=isStatus;
    }

    @Override
    protected void convert(ViewHolder viewHolder, PartChildData bean, int position) {
        // Position 0 with sub-name S shows "1、S".
        viewHolder.setText(R.id.tv_name,(position+1)+"、"+bean.getSubName());

        if(isStatus) {
            viewHolder.setVisible(R.id.ivDelete,false);
        }else {
            // The part delete icon appears only for a part with enquiryId 0 that has quote items.
            if (bean.getEnquiryId() == 0 &&!CollectionUtils.isNullOrEmpty(bean.getQuotePartItemList())) {
                viewHolder.setVisible(R.id.ivDelete, true);
            } else {
                viewHolder.setVisible(R.id.ivDelete, false);
            }
        }
        viewHolder.setOnClickListener(R.id.llDelete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the icon's conditions, so a tap on the delete area does nothing when the
                // icon is hidden or no callback is set; the first item's quotePartId identifies
                // the part.
                if (!isStatus && bean.getEnquiryId() == 0 && (mCallBackInterface != null&&!CollectionUtils.isNullOrEmpty(bean.getQuotePartItemList()))) {
                    mCallBackInterface.callBackInterface(bean.getQuotePartItemList().get(0).getQuotePartId());
                }
            }
        });
        RecyclerView rv1 = viewHolder.getView(R.id.item_rv1);
        if(!CollectionUtils.isNullOrEmpty(bean.getQuotePartItemList())) {
            viewHolder.setVisible(R.id.item_rv1, true);
            viewHolder.setVisible(R.id.item_tv2,false);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // A new nested adapter is created on each bind, so it always holds this part's items.
            CommonAdapter adapter = new CommonAdapter<PartChildData.QuotePartItemListBean>(mContext, R.layout.item_my_quote_info1, bean.getQuotePartItemList()) {
                @Override
                protected void convert(ViewHolder holder, PartChildData.QuotePartItemListBean bean1, int position) {
                    ImageView iv = holder.getView(R.id.iv_delete);
                    iv.setVisibility(isStatus ? View.INVISIBLE : View.VISIBLE);
                    TextView tvLabel = holder.getView(R.id.tvLabel);
                    StringBuilder stringBuilder = new StringBuilder(bean1.getClassifyName());
                    // RESERVE items add the reservation time name, and any other type is labelled
                    // as spot stock; the warranty name is appended after either.
                    if (TextUtils.equals("RESERVE", bean1.getType())) {
                        stringBuilder.append("  预定" + bean1.getReserveHourName());
                    } else {
                        stringBuilder.append("  现货");
                    }
                    holder.setText(R.id.tvClassType, stringBuilder.append("  质保期" + bean1.getWarrantyHourName()).toString());

                    // CLASSIFY_1 shows a fixed orange label, CLASSIFY_3 shows a grey brand label,
                    // and any other classify hides the label.
                    if (TextUtils.equals(ClassifyEnum.CLASSIFY_1.name(), bean1.getClassify())) {
                        tvLabel.setVisibility(View.VISIBLE);
                        tvLabel.setTextColor(App.getApp().getResources().getColor(R.color.color_ff8400));
                        tvLabel.setText("(含标、编码、包装)");
                    } else if (TextUtils.equals(ClassifyEnum.CLASSIFY_3.name(), bean1.getClassify())) {
                        tvLabel.setVisibility(View.VISIBLE);
                        tvLabel.setTextColor(App.getApp().getResources().getColor(R.color.color_666666));
                        tvLabel.setText("品牌:" + bean1.getBrandName());
                    } else {
                        tvLabel.setVisibility(View.GONE);
                    }
                    // Price is in hundredths: 12345 is shown as "¥123.45".
                    holder.setText(R.id.tvPrice, "¥" + String.format("%.2f", (bean1.getPrice() * 0.01)));
                    if (!TextUtils.isEmpty(bean1.getRemark())) {
                        holder.setText(R.id.tvRemark, "备注:" + bean1.getRemark());
                        holder.setVisible(R.id.tvRemark, true);
                    } else {
                        holder.setVisible(R.id.tvRemark, false);
                    }
                    // Reports this item's own id, unlike the part-level delete.
                    holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallBack != null)
                                mCallBack.callBack(bean1.getId());
                        }
                    });
                }
            };
            rv1.setLayoutManager(manager);
            rv1.setAdapter(adapter);
        }else {
            // With no quote items the nested list is hidden and item_tv2 is shown.
            viewHolder.setVisible(R.id.item_rv1, false);
            viewHolder.setVisible(R.id.item_tv2,true);
        }
    }

    public interface CallBack {
        void callBack(int id);
    }

    public interface CallBackInterface {
        void callBackInterface(int id);
    }
}

/*
 * Supplies a one-row header for a RecyclerView: four tappable tiles, an optional leading block, a
 * brand text and a second panel that can be shown or hidden. Binding reads the stored identity
 * name from SPUtils and relabels one tile to suit it. It then attaches click handlers that play a
 * short shrink-and-restore animation on the tile's icon and report the tap to the registered
 * OnItemClickListener as ITEM or ITEM_NAME. The brand text and the panel's visibility live in
 * fields that setzhuying and gonezhuying change before forcing a rebind.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;

public class EnquiryHeadAdapter extends RecyclerView.Adapter<EnquiryHeadAdapter.ViewHolder> {


    /**
     * Tells the listener what kind of target was tapped; the value a tile sends depends on the
     * identity name, and for xiugai_txt on the stored autoSellerId.
     */
    public enum  ViewName{
        ITEM,
        ITEM_NAME
    }

    /**
     * Controls whether business_top2_layout shows. It survives rebinds, so once a tile-four tap
     * sets it true the panel stays shown until gonezhuying(false).
     */
    private boolean iszhuying = false;
    private Context context;
    private int resourceId;
    private String brands = "";
    private boolean isShowSelect;
    /**
     * Refreshed on every bind and read again inside the click handlers at tap time, so the
     * handlers see the value from the latest bind.
     */
    private String identity_parent_name;
    private int displayWidth;
    private int displayHeight;

    public EnquiryHeadAdapter(Context context, int resourceId, boolean isShowSelect, int displayWidth, int displayHeight, String brands) {
        this.context = context;
        this.resourceId = resourceId;
        this.isShowSelect = isShowSelect;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.brands = brands;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(resourceId, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Read on each bind rather than once, so a changed identity shows up after the next
        // notifyDataSetChanged.
        identity_parent_name = (String) SPUtils.get("identityParentName", "");

        // Only one tile is relabelled per identity: tile four for the identity matching this
        // literal, tile three for any other; the other tile keeps whatever text it already had.
        if (identity_parent_name.equals("配件商")) {
            holder.business_top1_tv4.setText("与我相关");
            GlideUtils.load(context,holder.business_top1_iv4, R.drawable.business_xiangguan);
        } else {
            holder.business_top1_tv3.setText("汽配门店");
            GlideUtils.load(context,holder.business_top1_iv3,R.drawable.business_shop);
        }

        holder.zhuying_txt.setText(brands);

        if (iszhuying){
            holder.business_top2_layout.setVisibility(View.VISIBLE);
        }else {
            holder.business_top2_layout.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.business_top1_lay0.getLayoutParams();
        // Width in pixels is half the display height plus 100; for example, 1080 gives 640.
        layoutParams.width = (displayHeight / 2) + 100;
        holder.business_top1_lay0.setLayoutParams(layoutParams);

        // Hidden when isShowSelect is true. setShowSelect changes the flag without notifying, so a
        // change only takes effect on the next bind.
        holder.business_top1_lay0.setVisibility(isShowSelect ? View.GONE : View.VISIBLE);

        // Until a listener is set, every handler does nothing, not even the animation. Tiles one
        // and two always report ITEM_NAME.
        holder.business_top1_lay1.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                myAnimation(holder.business_top1_iv1 ,1);
                mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME);
            }
        });
        holder.business_top1_lay2.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                myAnimation(holder.business_top1_iv2 ,2);
                mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME);
            }
        });
        holder.business_top1_lay3.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                myAnimation(holder.business_top1_iv3 ,3);
                // Reports ITEM_NAME for the matching identity and ITEM for all others, mirroring
                // which tile was relabelled during binding.
                if (identity_parent_name.equals("配件商")) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME);
                } else {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM);
                }
            }
        });
        holder.business_top1_lay4.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                myAnimation(holder.business_top1_iv4 ,4);
                if (identity_parent_name.equals("配件商")) {
                    // Sets the flag as well as the view, so later rebinds keep the panel visible
                    // instead of hiding it again.
                    iszhuying = true;
                    holder.business_top2_layout.setVisibility(View.VISIBLE);
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME);
                } else {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM);
                }
            }
        });

        holder.xiugai_txt.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                // A stored autoSellerId of 0 reports ITEM_NAME and any other value reports ITEM;
                // the id is read at tap time, not at bind time.
                if ((int)SPUtils.get("autoSellerId",0) ==0){
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME);
                }else {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM);
                }
            }
        });

    }

    /**
     * Stores the flag and rebinds the single row so the panel visibility is applied; passing false
     * hides a panel that tile four opened.
     */
    public void gonezhuying(boolean iszhuying) {
        this.iszhuying = iszhuying;
        // 刷新数据集
        notifyDataSetChanged();
    }

    /**
     * The new text appears only through the rebind triggered here.
     */
    public void setzhuying(String brands) {
        this.brands = brands;
        // 刷新数据集
        notifyDataSetChanged();
    }

    /**
     * Holds the views of the one header row; ButterKnife.bind fills every annotated field from
     * itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.business_top1_lay0)
        LinearLayout business_top1_lay0;

        @BindView(R.id.business_top1_lay1)
        LinearLayout business_top1_lay1;

        @BindView(R.id.business_top1_lay2)
        LinearLayout business_top1_lay2;

        @BindView(R.id.business_top1_lay3)
        LinearLayout business_top1_lay3;

        @BindView(R.id.business_top1_lay4)
        LinearLayout business_top1_lay4;

        @BindView(R.id.business_top1_iv1)
        ImageView business_top1_iv1;
        @BindView(R.id.business_top1_iv2)
        ImageView business_top1_iv2;
        @BindView(R.id.business_top1_iv3)
        ImageView business_top1_iv3;
        @BindView(R.id.business_top1_iv4)
        ImageView business_top1_iv4;

        @BindView(R.id.business_top1_tv3)
        TextView business_top1_tv3;
        @BindView(R.id.business_top1_tv4)
        TextView business_top1_tv4;

        @BindView(R.id.zhuying_txt)
        TextView zhuying_txt;

        @BindView(R.id.business_top2_layout)
        RelativeLayout business_top2_layout;

        @BindView(R.id.xiugai_txt)
        TextView xiugai_txt;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Shrinks the icon to 75% on both axes and back to full size over 300 ms with linear timing;
     * the two animators start one after the other, so they run together.
     */
    private void myAnimation(ImageView imageView, int position) {

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.75f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.75f, 1.0f);

        animator1.setDuration(300);
        animator2.setDuration(300);
        animator1.setInterpolator(new LinearInterpolator());
        animator2.setInterpolator(new LinearInterpolator());
        // Logs each scaleY value under the sampledev tag; scaleX values are not logged.
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                Log.d("sampledev", String.valueOf((Float) animation.getAnimatedValue()));
            }
        });

        animator1.start();
        animator2.start();

    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    @Override
    public int getItemCount() {
        // Always one row, because this adapter only renders the header.
        return 1;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Holds a single listener, so a later call replaces the earlier one; passing null turns every
     * tap handler into a no-op.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName);

        void onItemLongClick(View v, int position);
    }

}

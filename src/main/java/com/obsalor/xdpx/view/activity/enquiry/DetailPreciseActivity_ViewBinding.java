/*
 * Binds views from a DetailPreciseActivity layout to the activity's fields and sends clicks on
 * seven of them to the activity's single onViewClicked method. The constructor looks up each view
 * by resource id under a root view and assigns it to the matching field on the target. For each
 * clickable view it also keeps a private reference, so the listener can be removed later. unbind
 * undoes all of this once: it nulls every target field and detaches each listener, and a second
 * call fails.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so the activity can release all of these bindings with one
 * unbind call.
 */
public class DetailPreciseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    private DetailPreciseActivity target;
    /**
     * This and the six fields below keep the clickable views in their untyped form, so unbind can
     * still reach them after it has nulled the activity's own fields.
     */
    private View backPublicView;
    private View pointView;
    private View detailTvVinSeeView;
    private View detailIvMsgView;
    private View btEnterView;
    private View btnModifyView;
    private View btnSendView;
    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * view tree; the content view must already be set, or the required lookups below will throw.
     */
    @UiThread
    public DetailPreciseActivity_ViewBinding(DetailPreciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailPreciseActivity_ViewBinding(final DetailPreciseActivity target, View source) {
        // Stored first so that unbind has the instance whose fields it must clear.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted description is used only in that error message.
        target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
        // back_public is a plain View on the activity, so no cast is needed; the same reference
        // goes into backPublicView for unbind.
        View view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
        target.back_public = view;
        backPublicView = view;
        // A DebouncingOnClickListener ignores further clicks until its reset, which is posted to
        // the main thread, has run, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven clickable views call this same method with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.point, "field 'point' and method 'onViewClicked'");
        target.point = view2;
        pointView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
        target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
        // Found first as an untyped View; castView then checks the type before assigning the
        // field, and the untyped reference is what unbind later uses.
        View view3 = Utils.findRequiredView(source, R.id.detail_tv_vin_see, "field 'detail_tv_vin_see' and method 'onViewClicked'");
        target.detail_tv_vin_see = Utils.castView(view3, R.id.detail_tv_vin_see, "field 'detail_tv_vin_see'", TextView.class);
        detailTvVinSeeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
        // The field name differs from its id here: release_time is filled from detail_tv_time, so
        // a rename on either side must keep this pair matched.
        target.release_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'release_time'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.detail_iv_msg, "field 'detail_iv_msg' and method 'onViewClicked'");
        target.detail_iv_msg = Utils.castView(view4, R.id.detail_iv_msg, "field 'detail_iv_msg'", ImageView.class);
        detailIvMsgView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.detail_tv_shop_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_address, "field 'detail_tv_shop_address'", TextView.class);
        target.detail_tv_shop_name = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_name, "field 'detail_tv_shop_name'", TextView.class);
        // Bound as a RelativeLayout, not a TextView, despite the field's prefix; the type check
        // throws if the layout ever changes this view's class.
        target.detail_tv_com0 = Utils.findRequiredViewAsType(source, R.id.detail_tv_com0, "field 'detail_tv_com0'", RelativeLayout.class);
        target.detail_tv_vin = Utils.findRequiredViewAsType(source, R.id.detail_tv_vin, "field 'detail_tv_vin'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
        target.bt_enter = Utils.castView(view5, R.id.bt_enter, "field 'bt_enter'", SuperButton.class);
        btEnterView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
        target.detail_rv2 = Utils.findRequiredViewAsType(source, R.id.detail_rv2, "field 'detail_rv2'", RecyclerView.class);
        target.detail_rv_auth = Utils.findRequiredViewAsType(source, R.id.detail_rv_auth, "field 'detail_rv_auth'", RecyclerView.class);
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
        // The field noauthbtn is filled from the id no_auth_btn and is typed as a TextView, not as
        // a button class.
        target.noauthbtn = Utils.findRequiredViewAsType(source, R.id.no_auth_btn, "field 'noauthbtn'", TextView.class);
        target.qutodeletelayout = Utils.findRequiredViewAsType(source, R.id.quto_delete_layout, "field 'qutodeletelayout'", LinearLayout.class);
        target.xuqiu_layout = Utils.findRequiredViewAsType(source, R.id.xuqiu_layout, "field 'xuqiu_layout'", LinearLayout.class);
        target.xuqiu_rv = Utils.findRequiredViewAsType(source, R.id.xuqiu_rv, "field 'xuqiu_rv'", RecyclerView.class);
        target.public_rvSeller = Utils.findRequiredViewAsType(source, R.id.public_rvSeller, "field 'public_rvSeller'", RecyclerView.class);
        target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
        target.tvOfferTime = Utils.findRequiredViewAsType(source, R.id.tvOfferTime, "field 'tvOfferTime'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
        target.tvSellerMsg = Utils.findRequiredViewAsType(source, R.id.tvSellerMsg, "field 'tvSellerMsg'", TextView.class);
        target.detail_tv_num = Utils.findRequiredViewAsType(source, R.id.detail_tv_num, "field 'detail_tv_num'", TextView.class);
        target.numLayout = Utils.findRequiredViewAsType(source, R.id.numLayout, "field 'numLayout'", LinearLayout.class);
        target.llOfferTime = Utils.findRequiredViewAsType(source, R.id.llOfferTime, "field 'llOfferTime'", LinearLayout.class);
        target.tvSellerInvoice = Utils.findRequiredViewAsType(source, R.id.tvSellerInvoice, "field 'tvSellerInvoice'", TextView.class);
        target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
        target.relBill = Utils.findRequiredViewAsType(source, R.id.relBill, "field 'relBill'", RelativeLayout.class);
        // Same pattern as the other clickable views: an untyped lookup, a checked cast to
        // SuperButton, a saved reference, then a debounced listener.
        View view6 = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onViewClicked'");
        target.btnModify = Utils.castView(view6, R.id.btnModify, "field 'btnModify'", SuperButton.class);
        btnModifyView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvBuyInfo = Utils.findRequiredViewAsType(source, R.id.tvBuyInfo, "field 'tvBuyInfo'", TextView.class);
        target.llVin = Utils.findRequiredViewAsType(source, R.id.llVin, "field 'llVin'", LinearLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view7, R.id.btnSend, "field 'btnSend'", SuperButton.class);
        btnSendView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvVinTitle = Utils.findRequiredViewAsType(source, R.id.tvVinTitle, "field 'tvVinTitle'", TextView.class);
        target.tvQualityTitle = Utils.findRequiredViewAsType(source, R.id.tvQualityTitle, "field 'tvQualityTitle'", TextView.class);
        // A SmartRefreshLayout from the scwang library; any refresh listeners on it are set
        // outside this binding and are not removed by unbind.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
    }

    /**
     * Must be called at most once, on the UI thread; after it returns, every bound field on the
     * activity reads null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DetailPreciseActivity target = this.target;
        // A repeated call fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above catches any later call.
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree, so the views are
        // not kept alive through the activity; code that still uses these fields afterwards will
        // see null.
        target.title_public = null;
        target.back_public = null;
        target.point = null;
        target.ivDone = null;
        target.detail_tv_title = null;
        target.detail_tv_vin_see = null;
        target.detail_tv_remark = null;
        target.release_time = null;
        target.detail_iv_msg = null;
        target.detail_tv_shop_address = null;
        target.detail_tv_shop_name = null;
        target.detail_tv_com0 = null;
        target.detail_tv_vin = null;
        target.bt_enter = null;
        target.detail_rv1 = null;
        target.detail_rv2 = null;
        target.detail_rv_auth = null;
        target.public_rv = null;
        target.noauthbtn = null;
        target.qutodeletelayout = null;
        target.xuqiu_layout = null;
        target.xuqiu_rv = null;
        target.public_rvSeller = null;
        target.tvEnquiry = null;
        target.tvOfferTime = null;
        target.tvInvoice = null;
        target.tvSellerMsg = null;
        target.detail_tv_num = null;
        target.numLayout = null;
        target.llOfferTime = null;
        target.tvSellerInvoice = null;
        target.detail_iv_logo = null;
        target.relBill = null;
        target.btnModify = null;
        target.tvBuyInfo = null;
        target.llVin = null;
        target.btnSend = null;
        target.tvVinTitle = null;
        target.tvQualityTitle = null;
        target.mSmartRefresh = null;
        target.ivGif = null;

        // Each anonymous listener holds a reference to the activity, so it is detached through the
        // saved views, because the target fields were already nulled above.
        backPublicView.setOnClickListener(null);
        backPublicView = null;
        pointView.setOnClickListener(null);
        pointView = null;
        detailTvVinSeeView.setOnClickListener(null);
        detailTvVinSeeView = null;
        detailIvMsgView.setOnClickListener(null);
        detailIvMsgView = null;
        btEnterView.setOnClickListener(null);
        btEnterView = null;
        btnModifyView.setOnClickListener(null);
        btnModifyView = null;
        btnSendView.setOnClickListener(null);
        // Once this runs, the binding holds no references to views or to the activity.
        btnSendView = null;
    }
}

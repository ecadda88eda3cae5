/*
 * Binds FastQuoteActivity's views into the activity's fields through ButterKnife: detail header
 * texts and images, shop info, several RecyclerViews, note and price inputs, and two radio groups
 * with their buttons. Clicks on six views go to the activity's single onViewClicked. The
 * constructor looks up every view at once, so the layout must contain all the listed ids and
 * types. unbind clears every field and listener and throws if it is called a second time. The
 * caller must keep the binding object to call unbind.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;

public class FastQuoteActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value means the bindings are
     * already gone.
     */
    private FastQuoteActivity target;

    /**
     * There is one field per clickable view, six in all, so unbind can remove each listener;
     * cameraView has no matching activity field.
     */
    private View backPublicView;
    private View yincangView;
    private View addPartView;
    private View detailMsgView;
    private View confirmView;
    private View cameraView;



    @UiThread
    public FastQuoteActivity_ViewBinding(FastQuoteActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastQuoteActivity_ViewBinding(final FastQuoteActivity target, View source) {
        this.target = target;

        // point and detail_lay_head are stored as plain View, so no type check is applied to them.
        target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
        target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
        target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
        // The back button is kept as a plain View, both here and in the activity field, so it
        // skips the castView check used for the other clickable views.
        backPublicView = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
        target.back_public = backPublicView;
        // Every listener in this constructor forwards the clicked view to the same onViewClicked,
        // and the debouncing base drops rapid repeat clicks.
        backPublicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Each findRequiredViewAsType looks up and casts in one call; it throws
        // IllegalStateException if the id is missing or the view has another type, and the
        // description string names the field in the message.
        target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
        target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
        target.detail_tv_shop_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_address, "field 'detail_tv_shop_address'", TextView.class);
        target.detail_tv_shop_name = Utils.findRequiredViewAsType(source, R.id.detail_tv_shop_name, "field 'detail_tv_shop_name'", TextView.class);
        target.buyhead = Utils.findRequiredViewAsType(source, R.id.buyhead, "field 'buyhead'", ImageView.class);
        target.detail_rv_auth = Utils.findRequiredViewAsType(source, R.id.detail_rv_auth, "field 'detail_rv_auth'", RecyclerView.class);
        target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
        target.detail_tv_num = Utils.findRequiredViewAsType(source, R.id.detail_tv_num, "field 'detail_tv_num'", TextView.class);
        target.detail_lay_head = Utils.findRequiredView(source, R.id.detail_lay_head, "field 'detail_lay_head'");
        target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
        target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
        target.detail_rv3 = Utils.findRequiredViewAsType(source, R.id.detail_rv3, "field 'detail_rv3'", RecyclerView.class);

        // btn_confirm must be a SuperButton from com.allen.library; a different view class at this
        // id makes the cast throw.
        confirmView = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
        target.btn_confirm = Utils.castView(confirmView, R.id.btn_confirm, "field 'btn_confirm'", SuperButton.class);
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
        target.noauthbtn = Utils.findRequiredViewAsType(source, R.id.no_auth_btn, "field 'noauthbtn'", TextView.class);
        // For clickable fields, the view is found once, cast into the field, and then given a
        // listener, so one object serves all three steps.
        addPartView = Utils.findRequiredView(source, R.id.ll_addPart, "field 'llAddPart' and method 'onViewClicked'");
        target.llAddPart = Utils.castView(addPartView, R.id.ll_addPart, "field 'llAddPart'", LinearLayout.class);
        addPartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        detailMsgView = Utils.findRequiredView(source, R.id.detail_iv_msg, "field 'detail_iv_msg' and method 'onViewClicked'");
        target.detail_iv_msg = Utils.castView(detailMsgView, R.id.detail_iv_msg, "field 'detail_iv_msg'", ImageView.class);
        detailMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.remake_layout = Utils.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", LinearLayout.class);
        yincangView = Utils.findRequiredView(source, R.id.yincang_btn, "field 'yincang_btn' and method 'onViewClicked'");
        target.yincang_btn = Utils.castView(yincangView, R.id.yincang_btn, "field 'yincang_btn'", TextView.class);
        yincangView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.quote_tv_name = Utils.findRequiredViewAsType(source, R.id.quote_tv_name, "field 'quote_tv_name'", TextView.class);
        target.quote_tv_num = Utils.findRequiredViewAsType(source, R.id.quote_tv_num, "field 'quote_tv_num'", TextView.class);

        // The image list, both radio groups, the price input and the individual radio buttons get
        // no listener here, so none of them is stored for unbind.
        target.dialog_rv_image_select = Utils.findRequiredViewAsType(source, R.id.dialog_rv_image_select, "field 'dialog_rv_image_select'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.radioGroupinvoice = Utils.findRequiredViewAsType(source, R.id.radioGroup_invoice, "field 'radioGroupinvoice'", RadioGroup.class);
        target.price_ed = Utils.findRequiredViewAsType(source, R.id.price_ed, "field 'price_ed'", EditText.class);
        target.radio_no_invoice = Utils.findRequiredViewAsType(source, R.id.radio_no_invoice, "field 'radio_no_invoice'", RadioButton.class);
        target.radio_special_invoice = Utils.findRequiredViewAsType(source, R.id.radio_special_invoice, "field 'radio_special_invoice'", RadioButton.class);
        target.radio_ordinary_invoice = Utils.findRequiredViewAsType(source, R.id.radio_ordinary_invoice, "field 'radio_ordinary_invoice'", RadioButton.class);
        target.radio_button = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radio_button'", RadioButton.class);
        target.radio_button2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
        // detail_iv_camera is a click target with no field, so only this binding's cameraView and
        // the listener refer to it.
        cameraView = Utils.findRequiredView(source, R.id.detail_iv_camera, "method 'onViewClicked'");
        cameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The member is nulled before the fields are cleared, so a repeated call fails at the
        // guard rather than clearing things twice.
        FastQuoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 34 bound fields are reset to null, and the activity must not use them after unbind.
        target.point = null;
        target.ivDone = null;
        target.title_public = null;
        target.back_public = null;
        target.detail_tv_title = null;
        target.detail_tv_remark = null;
        target.detail_tv_shop_address = null;
        target.detail_tv_shop_name = null;
        target.buyhead = null;
        target.detail_rv_auth = null;
        target.detail_tv_time = null;
        target.detail_tv_num = null;
        target.detail_lay_head = null;
        target.detail_iv_logo = null;
        target.detail_rv1 = null;
        target.detail_rv3 = null;
        target.btn_confirm = null;
        target.et_note = null;
        target.noauthbtn = null;
        target.llAddPart = null;
        target.detail_iv_msg = null;
        target.remake_layout = null;
        target.yincang_btn = null;
        target.quote_tv_name = null;
        target.quote_tv_num = null;
        target.dialog_rv_image_select = null;
        target.radioGroup = null;
        target.radioGroupinvoice = null;
        target.price_ed = null;
        target.radio_no_invoice = null;
        target.radio_special_invoice = null;
        target.radio_ordinary_invoice = null;
        target.radio_button = null;
        target.radio_button2 = null;

        // Each stored view drops its listener, which captured the activity, so views that outlive
        // the activity no longer keep it reachable; the view references are then released too.
        backPublicView.setOnClickListener(null);
        backPublicView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        addPartView.setOnClickListener(null);
        addPartView = null;
        detailMsgView.setOnClickListener(null);
        detailMsgView = null;
        yincangView.setOnClickListener(null);
        yincangView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}

/*
 * Wires the order screen's layout to its activity. The constructor looks up each required view by
 * resource id and stores it in a field of the activity. It also attaches a click listener to
 * fifteen of those views, and every listener forwards to the activity's single
 * onViewClicked(View). The views that get a listener are also kept in this object's own fields, so
 * unbind() can detach them later. Lookups run against the root view it is given, so binding must
 * happen after the layout is in place, and unbind() may run only once.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.contrarywind.view.WheelView;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.vin.EditView;
import com.obsalor.xdpx.vin.SKeyboardView;
import com.obsalor.xdpx.widget.MyRadioGroup;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as a plain Unbinder and
 * call unbind() when its views go away, without knowing the concrete type.
 */
public class GenerateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null and treats the null as its already-unbound
     * marker.
     */
    private GenerateOrderActivity target;

    /**
     * Each of these fifteen fields keeps one view that gets a click listener below. Seven of them
     * (back, add part, search, warranty, cancel, confirm, explain) have no field on the activity
     * at all. unbind() needs these references to clear the listeners.
     */
    private View viewFragJingqueLayBrand0;
    private View viewIvDelete;
    private View viewClearAll;
    private View viewFragBtEnter;
    private View viewBtEnter;
    private View viewPartpriceLayout;
    private View viewReserveLayout;
    private View viewIvOrderRecord;
    private View viewRlBack;
    private View viewFragJingqueTvAddPart;
    private View viewFragQingqueSearch;
    private View viewRelWarranty;
    private View viewMTvCancel;
    private View viewMTvConfirm;
    private View viewExplainTv;

    /**
     * Binds against the window's decor view, so every id is searched in the whole window
     * hierarchy. This only finds the layout's views after the content view has been set; before
     * that, the first required lookup fails.
     */
    @UiThread
    public GenerateOrderActivity_ViewBinding(GenerateOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is absent from source, ButterKnife's Utils throws an
     * IllegalStateException whose message includes the quoted description, e.g. "field 'allnum'".
     * A layout edit that drops a view therefore fails here at bind time, not later as a null
     * field.
     */
    @UiThread
    public GenerateOrderActivity_ViewBinding(final GenerateOrderActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is found once as a plain View, then cast
        // for the activity field and kept raw for the listener field.
        View view;
        // Typed lookups cast the found view to the given class, so an id that names a different
        // widget type in the layout throws IllegalStateException here rather than failing later.
        target.frag_jingque_iv_brand = Utils.findRequiredViewAsType(source, R.id.frag_jingque_iv_brand, "field 'frag_jingque_iv_brand'", ImageView.class);
        target.frag_jingque_tv_brand = Utils.findRequiredViewAsType(source, R.id.frag_jingque_tv_brand, "field 'frag_jingque_tv_brand'", TextView.class);
        target.frag_jingque_rv_part = Utils.findRequiredViewAsType(source, R.id.frag_jingque_rv_part, "field 'frag_jingque_rv_part'", RecyclerView.class);
        target.frag_jingque_et_remark = Utils.findRequiredViewAsType(source, R.id.frag_jingque_et_remark, "field 'frag_jingque_et_remark'", EditText.class);
        // Stored uncast as a plain View, so the activity field accepts any widget type. The
        // description names both the field and the handler, so an error message points at both
        // bindings.
        view = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand0, "field 'frag_jingque_lay_brand0' and method 'onViewClicked'");
        target.frag_jingque_lay_brand0 = view;
        viewFragJingqueLayBrand0 = view;
        // Every listener in this constructor calls the same target.onViewClicked, so that method
        // must branch on the clicked view's id. The debouncing base class drops a further click on
        // any debounced view until the main thread has run the re-enable step posted by the
        // previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself; onViewClicked tells the fifteen sources apart by
                // its id.
                target.onViewClicked(p0);
            }
        });
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.frag_jingque_lay_brand1 = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand1, "field 'frag_jingque_lay_brand1'");
        target.frag_jingque_lay_brand2 = Utils.findRequiredView(source, R.id.frag_jingque_lay_brand2, "field 'frag_jingque_lay_brand2'");
        target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", SKeyboardView.class);
        target.lay_keyboard = Utils.findRequiredViewAsType(source, R.id.lay_keyboard, "field 'lay_keyboard'", LinearLayout.class);
        target.vin_ed = Utils.findRequiredViewAsType(source, R.id.vin_ed, "field 'vin_ed'", EditView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        // castView type-checks the view that was already found, so the same View object becomes
        // both the typed activity field and viewIvDelete.
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frag_et_lay0 = Utils.findRequiredViewAsType(source, R.id.frag_et_lay0, "field 'frag_et_lay0'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_all, "field 'clear_all' and method 'onViewClicked'");
        target.clear_all = Utils.castView(view, R.id.clear_all, "field 'clear_all'", TextView.class);
        viewClearAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field names here differ from the ids (all_num to allnum, all_price to tvAllPrice,
        // tv_name to title). Error messages use the field name, so look up the id in the layout.
        target.allnum = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'allnum'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'tvAllPrice'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'title'", TextView.class);
        // frag_bt_enter binds to the field btn, a SuperButton. bt_enter below is a separate view
        // with the same click handler.
        view = Utils.findRequiredView(source, R.id.frag_bt_enter, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.frag_bt_enter, "field 'btn'", SuperButton.class);
        viewFragBtEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buttomlayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomlayout'", RelativeLayout.class);
        target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'onViewClicked'");
        target.bt_enter = Utils.castView(view, R.id.bt_enter, "field 'bt_enter'", TextView.class);
        viewBtEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.part_et = Utils.findRequiredViewAsType(source, R.id.part_et, "field 'part_et'", EditText.class);
        target.part_rv1 = Utils.findRequiredViewAsType(source, R.id.part_rv1, "field 'part_rv1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.partprice_layout, "field 'partpricelayout' and method 'onViewClicked'");
        target.partpricelayout = Utils.castView(view, R.id.partprice_layout, "field 'partpricelayout'", RelativeLayout.class);
        viewPartpriceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.brandremarklayout = Utils.findRequiredViewAsType(source, R.id.brand_remark_layout, "field 'brandremarklayout'", LinearLayout.class);
        target.brandremark = Utils.findRequiredViewAsType(source, R.id.brand_remark, "field 'brandremark'", EditText.class);
        target.good_remark = Utils.findRequiredViewAsType(source, R.id.good_remark, "field 'good_remark'", EditText.class);
        // The invoice group uses the custom MyRadioGroup type, while part_radio and radioGroup
        // further down are platform RadioGroups. Changing a widget class in the layout requires
        // changing the matching class argument here.
        target.radioGroupinvoice = Utils.findRequiredViewAsType(source, R.id.radioGroup_invoice, "field 'radioGroupinvoice'", MyRadioGroup.class);
        target.llWheelView = Utils.findRequiredViewAsType(source, R.id.llWheelView, "field 'llWheelView'", LinearLayout.class);
        target.mWheelView = Utils.findRequiredViewAsType(source, R.id.mWheelView, "field 'mWheelView'", WheelView.class);
        target.tvWarranty = Utils.findRequiredViewAsType(source, R.id.tvWarranty, "field 'tvWarranty'", TextView.class);
        target.part_radio = Utils.findRequiredViewAsType(source, R.id.part_radio, "field 'part_radio'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.reserve_layout, "field 'reserve_layout' and method 'onViewClicked'");
        target.reserve_layout = Utils.castView(view, R.id.reserve_layout, "field 'reserve_layout'", RelativeLayout.class);
        viewReserveLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.reserve_txt = Utils.findRequiredViewAsType(source, R.id.reserve_txt, "field 'reserve_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivOrderRecord, "field 'ivOrderRecord' and method 'onViewClicked'");
        target.ivOrderRecord = Utils.castView(view, R.id.ivOrderRecord, "field 'ivOrderRecord'", ImageView.class);
        viewIvOrderRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yuanchangjian_layout = Utils.findRequiredViewAsType(source, R.id.yuanchangjian_layout, "field 'yuanchangjian_layout'", RelativeLayout.class);
        target.radio_special_invoice = Utils.findRequiredViewAsType(source, R.id.radio_special_invoice, "field 'radio_special_invoice'", RadioButton.class);
        target.radio_ordinary_invoice = Utils.findRequiredViewAsType(source, R.id.radio_ordinary_invoice, "field 'radio_ordinary_invoice'", RadioButton.class);
        target.radio_e_invoice = Utils.findRequiredViewAsType(source, R.id.radio_e_invoice, "field 'radio_e_invoice'", RadioButton.class);
        target.radio_no_invoice = Utils.findRequiredViewAsType(source, R.id.radio_no_invoice, "field 'radio_no_invoice'", RadioButton.class);
        target.radio_button = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radio_button'", RadioButton.class);
        target.radio_button2 = Utils.findRequiredViewAsType(source, R.id.radio_button2, "field 'radio_button2'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // From here on, views are bound only for clicks and the activity gets no field for them.
        // viewRlBack and the fields that follow are the only references this binding keeps.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_jingque_tv_add_part, "method 'onViewClicked'");
        viewFragJingqueTvAddPart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_qingque_search, "method 'onViewClicked'");
        viewFragQingqueSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relWarranty, "method 'onViewClicked'");
        viewRelWarranty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onViewClicked'");
        viewMTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvConfirm, "method 'onViewClicked'");
        viewMTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.explain_tv, "method 'onViewClicked'");
        viewExplainTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GenerateOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field the constructor set lets the view tree be collected while the
        // activity object is still referenced. Code that reads these fields after unbind sees
        // null.
        target.frag_jingque_iv_brand = null;
        target.frag_jingque_tv_brand = null;
        target.frag_jingque_rv_part = null;
        target.frag_jingque_et_remark = null;
        target.frag_jingque_lay_brand0 = null;
        target.ivArrow = null;
        target.frag_jingque_lay_brand1 = null;
        target.frag_jingque_lay_brand2 = null;
        target.keyboard_view = null;
        target.lay_keyboard = null;
        target.vin_ed = null;
        target.iv_delete = null;
        target.frag_et_lay0 = null;
        target.clear_all = null;
        target.allnum = null;
        target.tvAllPrice = null;
        target.title = null;
        target.btn = null;
        target.buttomlayout = null;
        target.title_public = null;
        target.bt_enter = null;
        target.part_et = null;
        target.part_rv1 = null;
        target.partpricelayout = null;
        target.brandremarklayout = null;
        target.brandremark = null;
        target.good_remark = null;
        target.radioGroupinvoice = null;
        target.llWheelView = null;
        target.mWheelView = null;
        target.tvWarranty = null;
        target.part_radio = null;
        target.reserve_layout = null;
        target.reserve_txt = null;
        target.ivOrderRecord = null;
        target.yuanchangjian_layout = null;
        target.radio_special_invoice = null;
        target.radio_ordinary_invoice = null;
        target.radio_e_invoice = null;
        target.radio_no_invoice = null;
        target.radio_button = null;
        target.radio_button2 = null;
        target.radioGroup = null;

        // Each anonymous listener captured target. If the listeners stayed, a view kept alive
        // elsewhere would still hold the activity and still call onViewClicked on it.
        viewFragJingqueLayBrand0.setOnClickListener(null);
        viewFragJingqueLayBrand0 = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewClearAll.setOnClickListener(null);
        viewClearAll = null;
        viewFragBtEnter.setOnClickListener(null);
        viewFragBtEnter = null;
        viewBtEnter.setOnClickListener(null);
        viewBtEnter = null;
        viewPartpriceLayout.setOnClickListener(null);
        viewPartpriceLayout = null;
        viewReserveLayout.setOnClickListener(null);
        viewReserveLayout = null;
        viewIvOrderRecord.setOnClickListener(null);
        viewIvOrderRecord = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewFragJingqueTvAddPart.setOnClickListener(null);
        viewFragJingqueTvAddPart = null;
        viewFragQingqueSearch.setOnClickListener(null);
        viewFragQingqueSearch = null;
        viewRelWarranty.setOnClickListener(null);
        viewRelWarranty = null;
        viewMTvCancel.setOnClickListener(null);
        viewMTvCancel = null;
        viewMTvConfirm.setOnClickListener(null);
        viewMTvConfirm = null;
        viewExplainTv.setOnClickListener(null);
        viewExplainTv = null;
    }
}

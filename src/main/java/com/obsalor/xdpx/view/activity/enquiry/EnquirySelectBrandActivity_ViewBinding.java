/*
 * Binds the views of EnquirySelectBrandActivity's layout into the activity's fields through
 * ButterKnife, and sends clicks on four views (back, clear-text, brand area and chexi area) to the
 * activity's single onViewClicked. Every lookup happens once, in the constructor, which must run
 * on the UI thread after the layout is in place. unbind reverses that work: it nulls every field,
 * detaches each listener, and may be called only once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.widget.MyLetterView;

public class EnquirySelectBrandActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs and is null afterwards, which is what makes a
     * second unbind throw.
     */
    private EnquirySelectBrandActivity target;

    /**
     * Only views that carry a click listener are kept here, so unbind can detach those listeners;
     * views bound only as fields are not stored.
     */
    private View clearEditView;
    private View chexiLayoutView;
    private View brandLayoutView;
    private View backView;



    @UiThread
    public EnquirySelectBrandActivity_ViewBinding(EnquirySelectBrandActivity target) {
        // Searches from the window's decor view, so every id in the activity's content layout is
        // reachable; the content must already be set or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnquirySelectBrandActivity_ViewBinding(final EnquirySelectBrandActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, using the description string in its
        // message, when rl_back is absent, so a broken layout fails here and not later through a
        // null field.
        backView = Utils.findRequiredView(source, R.id.rl_back, "field 'backPublic' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView; the same object is stored in the
        // field and given the listener.
        target.backPublic = Utils.castView(backView, R.id.rl_back, "field 'backPublic'", ImageView.class);
        // The debouncing base drops rapid repeat clicks and then forwards the clicked view to
        // onViewClicked.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener, so a typed lookup is enough and nothing is kept for unbind.
        target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterView.class);
        target.chexiLetter = Utils.findRequiredViewAsType(source, R.id.chexi_letter, "field 'chexiLetter'", MyLetterView.class);
        target.ed_sscx = Utils.findRequiredViewAsType(source, R.id.ed_sscx, "field 'ed_sscx'", EditText.class);
        target.lay_search = Utils.findRequiredView(source, R.id.lay_search, "field 'lay_search'");
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
        target.chexi_rv = Utils.findRequiredViewAsType(source, R.id.chexi_rv, "field 'chexi_rv'", RecyclerView.class);
        target.brandtab = Utils.findRequiredViewAsType(source, R.id.brand_tab, "field 'brandtab'", TextView.class);
        target.chexitab = Utils.findRequiredViewAsType(source, R.id.chexi_tab, "field 'chexitab'", TextView.class);
        target.brandtxt = Utils.findRequiredViewAsType(source, R.id.brand_txt, "field 'brandtxt'", TextView.class);
        target.brandimg = Utils.findRequiredViewAsType(source, R.id.brand_buttom, "field 'brandimg'", ImageView.class);
        target.chexiimg = Utils.findRequiredViewAsType(source, R.id.chexi_buttom, "field 'chexiimg'", ImageView.class);
        target.brandlayout = Utils.findRequiredViewAsType(source, R.id.brand_list_layout, "field 'brandlayout'", RelativeLayout.class);
        target.chexilayout = Utils.findRequiredViewAsType(source, R.id.chexi_list_layout, "field 'chexilayout'", RelativeLayout.class);
        // edit_delete is both a field and a click target, so it goes through the same find, cast
        // and listen sequence as rl_back.
        clearEditView = Utils.findRequiredView(source, R.id.edit_delete, "field 'clearedit' and method 'onViewClicked'");
        target.clearedit = Utils.castView(clearEditView, R.id.edit_delete, "field 'clearedit'", ImageView.class);
        clearEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // brand_layout and chexi_layout are click targets only, and no activity field receives
        // them.
        brandLayoutView = Utils.findRequiredView(source, R.id.brand_layout, "method 'onViewClicked'");
        brandLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        chexiLayoutView = Utils.findRequiredView(source, R.id.chexi_layout, "method 'onViewClicked'");
        chexiLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the member, so the member is null before
        // any field is cleared and a repeat call hits the guard below.
        EnquirySelectBrandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are all null, so any use of them after
        // unbind sees null.
        target.backPublic = null;
        target.rightLetter = null;
        target.chexiLetter = null;
        target.ed_sscx = null;
        target.lay_search = null;
        target.public_rv = null;
        target.chexi_rv = null;
        target.brandtab = null;
        target.chexitab = null;
        target.brandtxt = null;
        target.brandimg = null;
        target.chexiimg = null;
        target.brandlayout = null;
        target.chexilayout = null;
        target.clearedit = null;

        // Each anonymous listener captured the activity, so leaving it attached would keep the
        // activity reachable from the view; the view references are dropped afterwards.
        backView.setOnClickListener(null);
        backView = null;
        clearEditView.setOnClickListener(null);
        clearEditView = null;
        brandLayoutView.setOnClickListener(null);
        brandLayoutView = null;
        chexiLayoutView.setOnClickListener(null);
        chexiLayoutView = null;
    }
}

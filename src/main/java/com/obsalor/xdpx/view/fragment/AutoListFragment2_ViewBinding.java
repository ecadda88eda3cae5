/*
 * Binds the views of AutoListFragment2's layout to its fields and routes clicks on six of them to
 * the fragment's onViewClicked. The constructor looks up each view by id in source and casts it to
 * the field's type. For clickable views it also attaches a DebouncingOnClickListener and keeps the
 * view in a private field. unbind clears the fragment's fields and detaches those six listeners,
 * and calling it a second time throws.
 */
package com.obsalor.xdpx.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AutoListFragment2_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private AutoListFragment2 target;

    /**
     * Each holds a view that got a click listener, kept so unbind can still detach it after the
     * fragment's fields are nulled.
     */
    private View viewIvRight;
    private View viewIvSearch;
    private View viewTitlePublic;
    private View viewIvRefresh;
    private View viewRlOrder;
    private View viewRlArea;

    /**
     * Must run on the UI thread, with a source view that contains every id used below.
     */
    @UiThread
    public AutoListFragment2_ViewBinding(final AutoListFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the quoted text names the field in that message.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.public_toor, "field 'rlTitleBar'", RelativeLayout.class);
        // For clickable views, lookup and cast are split so that one view object is cast into the
        // field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        // The debouncing listener drops further clicks posted before the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this handler, so onViewClicked has to tell them
                // apart from v.
                target.onViewClicked(v);
            }
        });
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_public, "field 'titlePublic' and method 'onViewClicked'");
        target.titlePublic = Utils.castView(view, R.id.title_public, "field 'titlePublic'", TextView.class);
        viewTitlePublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArae = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArae'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
        target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        viewRlArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        // ivRefresh is bound as a TextView, unlike the image fields around it.
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", TextView.class);
        viewIvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imRefresh = Utils.findRequiredViewAsType(source, R.id.im_refresh, "field 'imRefresh'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
        target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        viewRlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining fields have no listener, so they are only assigned here and nulled in
        // unbind.
        target.publicRv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'publicRv'", RecyclerView.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.iv_refresh_header, "field 'gif'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.titletxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titletxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // Copies the target to a local and clears the field before anything else, so a repeated
        // call fails at the check instead of clearing twice.
        AutoListFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the layout's views.
        target.rlTitleBar = null;
        target.ivSearch = null;
        target.ivTitle = null;
        target.titlePublic = null;
        target.tvArae = null;
        target.tvOrder = null;
        target.ivRight = null;
        target.rlArea = null;
        target.ivRefresh = null;
        target.imRefresh = null;
        target.rlOrder = null;
        target.publicRv = null;
        target.gif = null;

        target.smartRefreshLayout = null;

        target.titletxt = null;

        // Listeners are removed through the saved views because the fragment's own fields were
        // already nulled above.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;

        viewTitlePublic.setOnClickListener(null);
        viewTitlePublic = null;

        viewIvRight.setOnClickListener(null);
        viewIvRight = null;

        viewRlArea.setOnClickListener(null);
        viewRlArea = null;

        viewIvRefresh.setOnClickListener(null);
        viewIvRefresh = null;

        viewRlOrder.setOnClickListener(null);
        viewRlOrder = null;

    }
}

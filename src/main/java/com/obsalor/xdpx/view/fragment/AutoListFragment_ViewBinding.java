/*
 * Binds AutoListFragment's layout views to its underscore-named fields and sends clicks on seven
 * of them, including the no-network layout, to the fragment's onViewClicked. The constructor looks
 * up each id in source, casts it to the field type and, for clickable views, attaches a
 * DebouncingOnClickListener while saving the view privately. unbind is the counterpart: it nulls
 * every field it set, then removes the seven listeners through the saved views, and a second call
 * throws.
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

public class AutoListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null means the binding has already been released.
     */
    private AutoListFragment target;

    /**
     * Saved views that received a click listener, so unbind can reach them after the fragment's
     * fields are cleared.
     */
    private View viewIvSearch;
    private View viewTitlePublic;
    private View viewIvRight;
    private View viewRlArea;
    private View viewIvRefresh;
    private View viewRlOrder;
    private View viewNoNetworkLayout;

    /**
     * Runs on the UI thread; every id looked up here must exist in source, or construction fails
     * with IllegalStateException.
     */
    @UiThread
    public AutoListFragment_ViewBinding(final AutoListFragment target, View source) {
        this.target = target;

        View view;
        // Split lookup and cast so one view object ends up in the field, in viewIvSearch and under
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        // The debouncing listener ignores extra clicks posted before the current click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view uses this one handler, so onViewClicked must distinguish
                // the source by v.
                target.onViewClicked(v);
            }
        });

        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_public, "field 'titlePublic' and method 'onViewClicked'");
        target.title_public = Utils.castView(view, R.id.title_public, "field 'titlePublic'", TextView.class);
        viewTitlePublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Text fields without a listener are assigned once and never saved privately.
        target.tv_arae = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArae'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
        target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        viewRlArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
        // iv_refresh is bound as a TextView even though im_refresh beside it is an ImageView.
        target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", TextView.class);
        viewIvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.im_refresh = Utils.findRequiredViewAsType(source, R.id.im_refresh, "field 'imRefresh'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
        target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        viewRlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'publicRv'", RecyclerView.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.iv_refresh_header, "field 'gif'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // no_network_layout is kept as a plain View, so there is no cast step, but it is still
        // clickable like the others.
        view = Utils.findRequiredView(source, R.id.no_network_layout, "field 'noNetwok' and method 'onViewClicked'");
        target.no_network_layout = view;
        viewNoNetworkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // title_txt is the last lookup; since it has no listener, it only appears again in
        // unbind's field clearing.
        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titletxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // Taking the target into a local and nulling the field first makes a second unbind call
        // throw rather than touch the fragment again.
        AutoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same set as bound, including the no-network layout, so the
        // fragment keeps no view references.
        target.iv_search = null;
        target.iv_title = null;
        target.title_public = null;
        target.tv_arae = null;
        target.tv_order = null;
        target.iv_right = null;
        target.rl_area = null;
        target.iv_refresh = null;
        target.im_refresh = null;
        target.rl_order = null;
        target.public_rv = null;
        target.gif = null;

        target.smartRefreshLayout = null;
        target.no_network_layout = null;
        target.title_txt = null;

        // Listeners are detached through the saved views because the matching fragment fields are
        // already null at this point.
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

        // The no-network layout's listener is the seventh removed, matching the seven attached in
        // the constructor.
        viewNoNetworkLayout.setOnClickListener(null);
        viewNoNetworkLayout = null;

    }
}

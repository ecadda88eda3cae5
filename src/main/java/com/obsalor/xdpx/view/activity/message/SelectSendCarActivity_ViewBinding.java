/*
 * Binds the views of a SelectSendCarActivity layout into that activity's fields, sends taps on
 * four of them to its onClick, and undoes all of this on unbind. The constructor finds each view
 * by id under a root view, casts it to the field's type and stores it on the target. For the four
 * clickable views it also keeps its own reference, so unbind can detach their listeners. unbind
 * may run only once: it clears target first, so a second call throws IllegalStateException, and
 * then nulls every field and listener it set.
 */
package com.obsalor.xdpx.view.activity.message;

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

public class SelectSendCarActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value marks the bindings as already
     * cleared.
     */
    private SelectSendCarActivity target;

    /**
     * These four views are kept here because unbind needs them to remove the click listeners, and
     * iv_back has no field on the target to reach it through.
     */
    private View viewIvFinsh;
    private View viewIvDelete;
    private View viewMoreSelect;
    private View viewIvBack;

    @UiThread
    public SelectSendCarActivity_ViewBinding(SelectSendCarActivity target) {
        // Uses the window's decor view as the root, so a view with a matching id anywhere in the
        // activity's window is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSendCarActivity_ViewBinding(final SelectSendCarActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if no view with this id exists under source, and the
        // quoted text names what needed it in that error, so a layout missing any of these ids
        // fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_finsh, "field 'finshbtn' and method 'onClick'");
        target.finshbtn = Utils.castView(view, R.id.iv_finsh, "field 'finshbtn'", TextView.class);
        viewIvFinsh = view;
        // The debouncing listener drops a second tap that lands before the first one has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listlayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listlayout'", RelativeLayout.class);
        target.searchlayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchlayout'", RelativeLayout.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.contact_list_view, "field 'listView'", RecyclerView.class);
        target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvRecent'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
        // SideBar has no import, so it is resolved from this same package.
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
        view = Utils.findRequiredView(source, R.id.more_select, "field 'moreselect' and method 'onClick'");
        target.moreselect = Utils.castView(view, R.id.more_select, "field 'moreselect'", TextView.class);
        viewMoreSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back is bound only for its click, so the view is kept only in viewIvBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSendCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind fails at the guard above
        // and does not touch half-cleared state.
        this.target = null;

        target.finshbtn = null;
        target.listlayout = null;
        target.searchlayout = null;
        target.etKeyword = null;
        target.listView = null;
        target.rvRecent = null;
        target.emptyView = null;
        target.ivDelete = null;
        target.tvCharacter = null;
        target.sidebar = null;
        target.moreselect = null;

        // Removing the listeners matters because each anonymous listener holds the target, which
        // would keep the activity reachable through its views after unbind.
        viewIvFinsh.setOnClickListener(null);
        viewIvFinsh = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewMoreSelect.setOnClickListener(null);
        viewMoreSelect = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}

/*
 * Binds the brand-search screen's views into fields of SearchBrandActivity and sends taps on three
 * of them to its onViewClicked. The one-argument constructor uses the window's decor view as the
 * root, so the activity's layout must already be set. The two-argument form looks up each id under
 * that root and casts it to the field's type. The delete, cancel and search views each get a
 * DebouncingOnClickListener, and their View references are kept so unbind can detach those
 * listeners. unbind clears the target's fields and listeners and may run only once per binding.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBrandActivity_ViewBinding implements Unbinder {
    private SearchBrandActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the cancel and search views have no
     * field on the target, so this is the only reference to them.
     */
    private View viewIvDelete;
    private View viewTvCancel;
    private View viewIvSearch;

    @UiThread
    public SearchBrandActivity_ViewBinding(SearchBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchBrandActivity_ViewBinding(final SearchBrandActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the layout
        // lacks this id; ivDelete is both a field and a click source, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", SmartRefreshLayout.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewIvSearch = view;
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
        SearchBrandActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind fails at the guard above instead of touching
        // views again.
        this.target = null;

        target.ivDelete = null;
        target.etKeyword = null;
        target.public_refresh = null;
        target.gif = null;
        target.public_rv = null;

        // Listeners are removed through the saved references, because the target fields were
        // nulled just above and the cancel and search views never had fields.
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}

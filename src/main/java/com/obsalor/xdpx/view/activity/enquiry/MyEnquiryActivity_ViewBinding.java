/*
 * Finds the enquiry list screen's views by id, assigns them to the activity's fields, and clears
 * them on unbind. Only back_public gets a debouncing click listener, which forwards to
 * onViewClicked and is kept in a private field so unbind can detach it. A missing id or a wrong
 * view type throws while binding.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEnquiryActivity_ViewBinding implements Unbinder {
	private MyEnquiryActivity target;

	private View viewBackPublic;

	@UiThread
	public MyEnquiryActivity_ViewBinding(MyEnquiryActivity target) {
		// Looks views up from the window's decor view, so the ids must exist in the content set by
		// the activity.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyEnquiryActivity_ViewBinding(final MyEnquiryActivity target, View source) {
		this.target = target;

		View view;
		target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
		target.back_public = view;
		viewBackPublic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.public_refresh = Utils.findRequiredViewAsType(source, R.id.public_refresh, "field 'public_refresh'", SmartRefreshLayout.class);
		target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
		// no_data is assigned as a plain View with no type cast, so any view type with this id is
		// accepted.
		target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
		target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyEnquiryActivity target = this.target;
		// A repeated unbind throws, because the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title_public = null;
		target.back_public = null;
		target.public_refresh = null;
		target.gif = null;
		target.no_data = null;
		target.public_rv = null;

		// Removes the listener so the back view no longer references the activity.
		viewBackPublic.setOnClickListener(null);
		viewBackPublic = null;
	}
}

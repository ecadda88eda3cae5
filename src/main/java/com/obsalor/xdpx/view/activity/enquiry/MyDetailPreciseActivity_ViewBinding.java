/*
 * Looks up the detail screen's views by id inside a root view, stores them in the activity's
 * fields, and clears them again on unbind. The six clickable views get debouncing listeners that
 * all call the activity's single onViewClicked(View), so that method tells clicks apart by the
 * view passed in. Each clickable view is also kept in a private field here, so unbind can remove
 * its listener after the activity's fields have been nulled. The constructor must run once before
 * unbind, and unbind may run only once.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalor.xdpx.R;

public class MyDetailPreciseActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity only while bindings are live; unbind sets it to null, and the null value
	 * marks the bindings as cleared.
	 */
	private MyDetailPreciseActivity target;

	/**
	 * Kept apart from the activity's fields because unbind nulls those first and still needs these
	 * references to detach the click listeners.
	 */
	private View viewBackPublic;
	private View viewPoint;
	private View viewDetailLayPublic;
	private View viewDetailLayFinish;
	private View viewPublicRightTv;
	private View viewDetailTvVinSee;

	@UiThread
	public MyDetailPreciseActivity_ViewBinding(MyDetailPreciseActivity target) {
		// Uses the window's decor view as the search root, so every id below is looked up across
		// the whole window content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyDetailPreciseActivity_ViewBinding(final MyDetailPreciseActivity target, View source) {
		this.target = target;

		View view;
		// If the id is missing or the view has the wrong type, findRequiredViewAsType throws
		// IllegalStateException; the description string is used only in that error message.
		target.title_public = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'title_public'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back_public, "field 'back_public' and method 'onViewClicked'");
		target.back_public = view;
		viewBackPublic = view;
		// The debouncing listener ignores a click that arrives before the main thread re-enables
		// clicks after the previous one, and passes the clicked view through.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.point, "field 'point' and method 'onViewClicked'");
		target.point = view;
		viewPoint = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
		target.detail_tv_title = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detail_tv_title'", TextView.class);
		target.detail_tv_finish = Utils.findRequiredViewAsType(source, R.id.detail_tv_finish, "field 'detail_tv_finish'", TextView.class);
		target.detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.detail_tv_remark, "field 'detail_tv_remark'", TextView.class);
		target.detail_tv_time = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'detail_tv_time'", TextView.class);
		target.detail_tv_address = Utils.findRequiredViewAsType(source, R.id.detail_tv_address, "field 'detail_tv_address'", TextView.class);
		target.detail_iv_logo = Utils.findRequiredViewAsType(source, R.id.detail_iv_logo, "field 'detail_iv_logo'", ImageView.class);
		target.detail_iv_finish = Utils.findRequiredViewAsType(source, R.id.detail_iv_finish, "field 'detail_iv_finish'", ImageView.class);
		target.detail_rv1 = Utils.findRequiredViewAsType(source, R.id.detail_rv1, "field 'detail_rv1'", RecyclerView.class);
		target.detail_rv2 = Utils.findRequiredViewAsType(source, R.id.detail_rv2, "field 'detail_rv2'", RecyclerView.class);
		target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.detail_lay_public, "field 'detail_lay_public' and method 'onViewClicked'");
		target.detail_lay_public = view;
		viewDetailLayPublic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.detail_tv_vin = Utils.findRequiredViewAsType(source, R.id.detail_tv_vin, "field 'detail_tv_vin'", TextView.class);
		target.modify_btn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modify_btn'", TextView.class);
		view = Utils.findRequiredView(source, R.id.detail_lay_finish, "field 'detail_lay_finish' and method 'onViewClicked'");
		// castView checks that the view is a LinearLayout, or throws naming the field, while the
		// uncast view is kept for detaching the listener.
		target.detail_lay_finish = Utils.castView(view, R.id.detail_lay_finish, "field 'detail_lay_finish'", LinearLayout.class);
		viewDetailLayFinish = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The view with layout id public_right_tv ends up in the activity field deletebtn, so the
		// id and the field name differ.
		view = Utils.findRequiredView(source, R.id.public_right_tv, "field 'deletebtn' and method 'onViewClicked'");
		target.deletebtn = Utils.castView(view, R.id.public_right_tv, "field 'deletebtn'", TextView.class);
		viewPublicRightTv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.item_tv5 = Utils.findRequiredViewAsType(source, R.id.item_tv5, "field 'item_tv5'", TextView.class);
		// No activity field receives this view; the activity sees it only as the argument of
		// onViewClicked.
		view = Utils.findRequiredView(source, R.id.detail_tv_vin_see, "method 'onViewClicked'");
		viewDetailTvVinSee = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MyDetailPreciseActivity target = this.target;
		// A second unbind fails here because target was set to null on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title_public = null;
		target.back_public = null;
		target.point = null;
		target.ivDone = null;
		target.detail_tv_title = null;
		target.detail_tv_finish = null;
		target.detail_tv_remark = null;
		target.detail_tv_time = null;
		target.detail_tv_address = null;
		target.detail_iv_logo = null;
		target.detail_iv_finish = null;
		target.detail_rv1 = null;
		target.detail_rv2 = null;
		target.public_rv = null;
		target.detail_lay_public = null;
		target.detail_tv_vin = null;
		target.modify_btn = null;
		target.detail_lay_finish = null;
		target.deletebtn = null;
		target.item_tv5 = null;

		// Each stored view drops its listener, since every listener holds a reference to the
		// activity.
		viewBackPublic.setOnClickListener(null);
		viewBackPublic = null;
		viewPoint.setOnClickListener(null);
		viewPoint = null;
		viewDetailLayPublic.setOnClickListener(null);
		viewDetailLayPublic = null;
		viewDetailLayFinish.setOnClickListener(null);
		viewDetailLayFinish = null;
		viewPublicRightTv.setOnClickListener(null);
		viewPublicRightTv = null;
		viewDetailTvVinSee.setOnClickListener(null);
		viewDetailTvVinSee = null;
	}
}

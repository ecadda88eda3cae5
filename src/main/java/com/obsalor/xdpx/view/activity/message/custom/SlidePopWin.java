/*
 * Full-screen popup over a dimmed backdrop that offers up to four caller-labelled options plus a
 * cancel entry. The constructor inflates the layout, sets up the window, and routes clicks on the
 * four option views to the caller's listener. Cancel, or a release outside the button container,
 * dismisses the popup. setTop, setCenter1, setCenter2 and setBottom each change one option's
 * visibility and text, and three getters expose option views for further changes.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsalor.xdpx.R;

public class SlidePopWin extends PopupWindow implements OnClickListener {
	private View mView;
	private TextView mBtnTop, mBtnCenter1, mBtnCenter2, mBtnBottom, mBtnCancel;

	public SlidePopWin(Context context, OnClickListener itemsOnClick) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.custom_fade_pop, null);
		this.setContentView(mView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		// 0x50000000 is an ARGB colour with alpha 0x50 (80 of 255) over black, so the screen
		// behind shows through dimmed.
		this.setBackgroundDrawable(new ColorDrawable(0x50000000));
		this.setAnimationStyle(R.style.PopupAnimation);
		this.setOutsideTouchable(true); // 设置点击外边可消失
		this.setTouchable(true); // 设置可触屏
		this.setFocusable(true); // 设置为可获得焦点
		this.update();


		mBtnTop = mView.findViewById(R.id.btnTop);
		mBtnCenter1 = mView.findViewById(R.id.btnCenter_one);
		mBtnCenter2 = mView.findViewById(R.id.btnCenter_two);
		mBtnBottom = mView.findViewById(R.id.btnBottom);
		mBtnCancel = mView.findViewById(R.id.btnCancel);

		// One listener serves all four options, so it must tell them apart by the clicked view or
		// its id.
		mBtnTop.setOnClickListener(itemsOnClick);
		mBtnCenter1.setOnClickListener(itemsOnClick);
		mBtnCenter2.setOnClickListener(itemsOnClick);
		mBtnBottom.setOnClickListener(itemsOnClick);
		// Cancel only dismisses the popup and is never passed to the caller's listener.
		mBtnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// mView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// The container's top, left, right and bottom are compared with the touch point,
				// and an ACTION_UP outside them dismisses. For example, with a container from
				// y=1200 to y=1800, a release at y=500 closes the popup.
				int height = mView.findViewById(R.id.btnContainer).getTop();
				int leftPadding = mView.findViewById(R.id.btnContainer).getLeft();
				int rightPadding = mView.findViewById(R.id.btnContainer).getRight();
				int bottomPadding = mView.findViewById(R.id.btnContainer).getBottom();
				int i = (int) event.getX();
				int j = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (j < height || j > bottomPadding || i < leftPadding || i > rightPadding) {
						dismiss();
					}
				}
				// Returning true for every event, ACTION_DOWN included, keeps the following
				// ACTION_UP coming to this listener.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	//根据出现需求设置弹出框是否显示
	public void setTop(int visibility, String name) {
		mBtnTop.setVisibility(visibility);
		mBtnTop.setText(name);
	}

	//根据出现需求设置弹出框是否显示
	public void setCenter1(int visibility, String name) {
		mBtnCenter1.setVisibility(visibility);
		mBtnCenter1.setText(name);
	}

	//根据出现需求设置弹出框是否显示
	public void setCenter2(int visibility, String name) {
		mBtnCenter2.setVisibility(visibility);
		mBtnCenter2.setText(name);
	}

	//根据出现需求设置弹出框是否显示
	public void setBottom(int visibility, String name) {
		mBtnBottom.setVisibility(visibility);
		mBtnBottom.setText(name);
	}

	public TextView getBtnBottom() {
		return this.mBtnBottom;
	}

	public TextView getBtnTop() {
		return this.mBtnTop;
	}

	public TextView getBtnCenter1() {
		return this.mBtnCenter1;
	}

}

/*
 * Hosts the refund detail screen, whose content lives in fragments of activity_refundorder_detail.
 * Every activity result is relayed to those fragments and, recursively, to any fragments nested
 * inside them.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;

import java.util.List;

/**
 * 退货详情
 */

public class RefundOrderActivity extends BaseUIActivity {

	
	/**
	 * The refund id travels under the key tradeNo and the trade number under ordernum, so the
	 * receiving code must read these exact keys.
	 */
	public static void start(Context context, String id,String tradeNo) {
		Intent intent = new Intent(context, RefundOrderActivity.class);
		//id为去获取退款详情时所需参数
		intent.putExtra("tradeNo", id);
		//tradeNo为最终订单编号
		intent.putExtra("ordernum", tradeNo);
		context.startActivity(intent);
	}
	
	@Override
	protected int getContentViewId() {
		return R.layout.activity_refundorder_detail;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initData() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 获取当前Activity下的fragment
		FragmentManager manager = getSupportFragmentManager();
		// Each non-null top-level fragment gets the result, along with everything nested under it.
		for (int i = 0; i < manager.getFragments().size(); i++) {
			Fragment fragment = manager.getFragments().get(i);
			if (fragment != null) {
				// 把结果分发给fragment
				handleResult(fragment, requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Depth first: the fragment receives the result before its children, and a null child list or
	 * null entries are skipped.
	 */
	private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
		fragment.onActivityResult(requestCode, resultCode, data);
		// 查看是否有嵌套的Fragment
		List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment f : fragments) {
				if (f != null) {
					// 递归
					handleResult(f, requestCode, resultCode, data);
				}
			}
		}
	}
}

/*
 * Order-detail screen whose content comes wholly from its layout, with no setup in code. start()
 * launches it with the order number under "tradeNo". onActivityResult passes every result on to
 * every fragment the activity holds.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    /**
     * OrderDetailFragment starts its pickers through getOperation(), i.e. from this activity, so
     * their results arrive here and are handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment gets every result whatever the request code, so a fragment must filter by
        // requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void start(Context context, String tradeNo) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        // Nothing in this class reads "tradeNo"; it only travels in the intent.
        starter.putExtra("tradeNo", tradeNo);
        context.startActivity(starter);
    }
}

/*
 * Supplies only the layout id to BaseActivity. The title, view and data hooks and finishRefresh
 * are empty, and showMessage only shows a short toast, so this class keeps no list state of its
 * own.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;

/**
 * 分类商家列表。首页分类入口、商圈和 VIN 查询结果打开它，带 "category"（分类，0 为全部门店）
 * 或 "result"（预选的品牌）。列表本身是布局里的 AutoListFragment2，它读本页的这两个 extra，
 * 返回键也在它的标题栏里。
 */
public class AutoListActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_auto_list;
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
    public void showMessage(String msg) {
        toastShort(msg);
    }

    @Override
    public void finishRefresh() {
    }
}

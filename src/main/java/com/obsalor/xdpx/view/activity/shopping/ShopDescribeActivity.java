/*
 * Lets the user build and edit a list of description entries. The list is filled from an optional
 * serialized list in the launching intent. Tapping a row or an add control opens
 * AddDescribeActivity, and the result comes back as an IsDeleteDesribe event over EventBus. The
 * index field joins the two halves: it holds the tapped row while the editor is open, or -1 for a
 * new entry, and the event handler uses it to choose between remove, replace and append. Leaving
 * by back or submit posts the list as a sticky ToDesribeBean event and then finishes.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.shopping.adapter.DescribeAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.DescribeBean;
import com.obsalor.xdpx.view.activity.shopping.bean.IsDeleteDesribe;
import com.obsalor.xdpx.view.activity.shopping.bean.ToDesribeBean;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDescribeActivity extends BaseActivity {

    @BindView(R.id.none_layout)
    LinearLayout none_layout;
    @BindView(R.id.list_view)
    RecyclerView list_view;
    private DescribeAdapter describeAdapter;
    /**
     * The adapter is given this list, so entries changed here appear after notifyDataSetChanged.
     */
    private List<DescribeBean> describeBeans = new ArrayList<>();
    /**
     * Row open in the editor, or -1 when the next saved entry should be appended instead of
     * replacing a row.
     */
    private int index = -1;

    @BindView(R.id.add_title)
    TextView add_title;

    @BindView(R.id.submit_btn)
    TextView submit_btn;

    @Override
    protected int getContentViewId() {
        return R.layout.shopdescribeactivity;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initView() {
        // Registration lets adddescribe receive editor results while the activity lives. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        describeAdapter = new DescribeAdapter(list_view, R.layout.item_describe, describeBeans, new ISelectSeriesView() {
            @Override
            public void getData(Object result, int position, int pos) {
                // Only a DescribeBean tap opens the editor. The tapped position is remembered so
                // that the returned entry replaces or deletes that row.
                if (result instanceof DescribeBean) {
                    index = position;
                    getOperation().addParameterSerializable("result", (Serializable) result);
                    getOperation().forward(AddDescribeActivity.class);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        list_view.setLayoutManager(new LinearLayoutManager(this));
        list_view.setAdapter(describeAdapter);
        // The extra is optional. Without it the list starts empty and the views keep their layout
        // defaults.
        if (getIntent().getSerializableExtra("result") != null) {
            List<DescribeBean> sysdes = (List<DescribeBean>) getIntent().getSerializableExtra("result");
            describeBeans.clear();
            describeBeans.addAll(sysdes);
            // An empty passed list also leaves the empty-state layout as inflated.
            if (describeBeans.size() > 0) {
                none_layout.setVisibility(View.GONE);
                add_title.setVisibility(View.VISIBLE);
                submit_btn.setVisibility(View.VISIBLE);
            }
            describeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initTitle() {

    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.add_btn, R.id.rl_back, R.id.add_title, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Clicks that the utility reports as a fast repeat are dropped, so the editor is not
        // opened twice.
        if (ButtonClickUtil.isFastDoubleClick(1)) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_btn:
                // -1 marks a new entry
                index = -1;
                getOperation().addParameterSerializable("result", null);
                getOperation().forward(AddDescribeActivity.class);
                break;
            case R.id.add_title:
                // Same path as add_btn: no entry is passed, and index is reset so the result is
                // appended.
                index = -1;
                getOperation().addParameterSerializable("result", null);
                getOperation().forward(AddDescribeActivity.class);
                break;
            case R.id.rl_back:
                // Back publishes only a non-empty list, so backing out of an empty list posts
                // nothing. Submit below always posts, even when the list is empty.
                if (describeBeans.size() > 0) {
                    // A sticky post is kept by EventBus, so a subscriber that registers after this
                    // activity finishes still receives it.
                    EventBus.getDefault().postSticky(new ToDesribeBean(true, describeBeans));
                }
                finish();
                break;

            case R.id.submit_btn:
                EventBus.getDefault().postSticky(new ToDesribeBean(true, describeBeans));
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread because it changes the adapter and views. Example: editing row 2 of
     * 3 and saving sets row 2 and resets index to -1, while adding from add_btn appends a fourth
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adddescribe(IsDeleteDesribe isDeleteDesribe) {
        if (isDeleteDesribe.isIsdelete()) {
            describeBeans.remove(index);
            index = -1;
            describeAdapter.notifyDataSetChanged();
        } else {
            if (index != -1) {
                describeBeans.set(index, isDeleteDesribe.getDescribeBean());
                index = -1;
            } else {
                describeBeans.add(isDeleteDesribe.getDescribeBean());
            }
            describeAdapter.notifyDataSetChanged();
        }
        // Visibility is worked out again after every change, so the empty-state layout comes back
        // when the last entry is deleted.
        if (describeBeans.size() > 0) {
            none_layout.setVisibility(View.GONE);
            add_title.setVisibility(View.VISIBLE);
            submit_btn.setVisibility(View.VISIBLE);
        } else {
            add_title.setVisibility(View.GONE);
            none_layout.setVisibility(View.VISIBLE);
            submit_btn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, the finished activity no longer receives editor events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finishRefresh() {
    }
}

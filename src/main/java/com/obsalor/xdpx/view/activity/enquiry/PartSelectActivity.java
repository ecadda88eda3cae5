/*
 * Lets the user choose parts grouped by category and returns the choice. The categories come from
 * the `DataCacheService` entry "PricePartList" when it is non-empty, otherwise from
 * `PartPresenter` through `getPartList`, which also fills that cache. Tapping a category or the
 * search entry opens `PartSelectChildActivity`. Search gets `serchpartData`, which holds every
 * category's children merged into one list. A result from that screen is posted sticky on
 * `EventBus` and this screen closes, while the confirm button returns `partBody` directly. Clicks
 * pass through a 600 ms repeat filter before `onViewClicked_aroundBody0` acts on them.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.service.DataCacheService;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.aspect.SingleClickAspect;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.SelectPartsListAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.PartPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IPartView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class PartSelectActivity extends BaseUIActivity implements IPartView {

    @BindView(R.id.back_public)
    ImageView backPublic;
    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.ed_sscx)
    TextView edSscx;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.public_num)
    TextView public_num;
    @BindView(R.id.public_right_tv)
    TextView public_right_tv;
    LinearLayoutManager layoutManager;
    /**
     * Backs the adapter and must stay in the same order as `partBody`'s data, since `totalNumber`
     * writes each category's count into it by the same index.
     */
    private List<PartData> partDataList;
    SelectPartsListAdapter adapter;
    PartPresenter presenter;
    String TAG2 = "baseFragment";
    /**
     * Holds every category's children merged into one list. It is rebuilt each time data arrives
     * and stays null until then, so a search tap before loading passes null.
     */
    private PartData serchpartData;
    public PartBody partBody;
    /**
     * Request code of the last category launch, always the row position plus 200; tapping row 3
     * uses 203, which can never clash with the search code 101.
     */
    private int selectindex;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_part_select;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void loadFailed(String errorCode) {
        dismissLoadingDialog();
        toastShort(errorCode);
    }

    @Override
    public void initTitle() {
        titlePublic.setText("选择配件");
    }

    @Override
    public void initData() {
        // A non-empty cached list is reused, so the network request and loading dialog are
        // skipped.
        DataCacheService service = App.getApp().getService("DataCache_Service", DataCacheService.class);
        List<PartData> mParts = service.get("PricePartList");
        if (mParts != null && mParts.size() > 0) {
            partDataList.addAll(mParts);
            // `partBody` is handed the cached list itself, while `partDataList` only receives its
            // elements.
            partBody.setData(mParts);
            serchpartData = new PartData();
            adapter.notifyDataSetChanged();
            List<PartChildData> child = new ArrayList<>();
            for (PartData partData : partDataList) {
                child.addAll(partData.getChildren());
            }
            serchpartData.setChildren(child);
        } else {
            showLoadingDialog();
            // Nothing is cached yet, so the presenter fetches the list; success lands in
            // `getPartList` and failure in `loadFailed`, and both dismiss the dialog.
            presenter.part_enquiry_all_children(getWContext().get());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes end the same way: the returned parts list is posted sticky, so a
        // subscriber registered later still receives it, and then this screen closes.
        if (resultCode == RESULT_OK) {
            // Matches the code of the last category opened (200 plus its position); 101 is the
            // search launch.
            if (requestCode == selectindex) {
                List<PartChildData> results = (List<PartChildData>) data.getSerializableExtra("result");
                EventBus.getDefault().postSticky(results);
                finish();
            } else if (requestCode == 101) {
                List<PartChildData> results = (List<PartChildData>) data.getSerializableExtra("result");
                EventBus.getDefault().postSticky(results);
                finish();
            }
        }
    }

    /**
     * Counts the flagged children per category and stores each count on the matching
     * `partDataList` entry. It then adds flagged search results to the total and updates the
     * badge. Example: categories with 2 and 1 flagged children and one flagged search item give
     * counts 2 and 1 and a badge of 4. A total of 0 hides the badge and greys the confirm text.
     */
    public void totalNumber() {
        //统计已选配件数量
        int size = 0;
        for (int i = 0; i < partBody.getData().size(); i++) {
            int child_size = 0;
            for (int j = 0; j < partBody.getData().get(i).getChildren().size(); j++) {
                if (partBody.getData().get(i).getChildren().get(j).isFlag()) {
                    child_size++;
                    size++;
                }
            }
            partDataList.get(i).setNum(child_size);
        }
        for (int i = 0; i < partBody.getSearchList().size(); i++) {
            if (partBody.getSearchList().get(i).isFlag()) {
                size++;
            }
        }


        LogUtils.logi(TAG2, partBody.getSearchList().size());

        if (size == 0) {
            public_num.setVisibility(View.GONE);
            public_right_tv.setTextColor(getResources().getColor(R.color.text_6));
        } else {
            public_num.setVisibility(View.VISIBLE);
            public_right_tv.setTextColor(getResources().getColor(R.color.text_3));
        }
        public_num.setText(size + "");

    }


    @Override
    public boolean getEditTop() {
        return true;
    }

    @Override
    public void initView() {
        public_right_tv.setVisibility(View.VISIBLE);
        presenter = new PartPresenter();
        presenter.attachView(this);
        // `partBody`, `partDataList` and the adapter are created here, and `initData` and
        // `getPartList` both rely on them.
        layoutManager = new LinearLayoutManager(getWContext().get());
        partBody = new PartBody();
        partDataList = new ArrayList<>();
        adapter = new SelectPartsListAdapter(R.layout.item_pj_only_tv, partDataList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is recorded on `partBody` before that category is sent to
                // the child screen as a serializable extra.
                partBody.setSelectIndex(position);
                selectindex = position + 200;
                myStartIntent(getWContext().get(), PartSelectChildActivity.class, selectindex, (Serializable) partBody.getData().get(position));
            }
        });
        public_rv.setAdapter(adapter);
        public_rv.setLayoutManager(layoutManager);
    }

    @Override
    public void getPartList(List<PartData> partData) {
        dismissLoadingDialog();

        // Reuses the cached list object when one exists, clearing and refilling it, and otherwise
        // creates and registers a new one. Either way, later visits find the data in `initData`.
        DataCacheService service = App.getApp().getService("DataCache_Service", DataCacheService.class);
        List<PartData> parts = service.get("PricePartList");
        if (parts == null) {
            parts = new ArrayList<>();
            service.put("PricePartList", parts);
        }
        parts.clear();
        parts.addAll(partData);

        partBody.setData(partData);
        partDataList.addAll(partData);
        adapter.notifyDataSetChanged();
        // The merged search category is rebuilt from `partBody`'s data after every fresh load.
        serchpartData = new PartData();
        List<PartChildData> child = new ArrayList<>();
        for (PartData partData1 : partBody.getData()) {
            child.addAll(partData1.getChildren());
        }
        serchpartData.setChildren(child);

    }

    /**
     * Static descriptor of `onViewClicked(View)`, built once by `ajc$preClinit` during class
     * initialisation; each click creates a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PartSelectActivity.java", PartSelectActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.obsalor.xdpx.view.activity.enquiry.PartSelectActivity", "android.view.View", "view", "", "void"), 199);
    }

    @SingleClick
    @OnClick({R.id.back_public, R.id.ed_sscx, R.id.public_right_tv})
    public void onViewClicked(View view) {
        // The click handler itself does no switching; it wraps the call in a join point and hands
        // it to the `SingleClickAspect` advice below, which decides whether the real handler runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onViewClicked_aroundBody1$advice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClicked_aroundBody1$advice(PartSelectActivity partSelectActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The last `View` argument is taken as the clicked view; when there is none, the click is
        // dropped.
        View clickView = null;
        Object[] args = proceedingJoinPoint.getArgs();
        for (Object arg : args) {
            if (arg instanceof View) {
                clickView = (View) arg;
            }
        }
        if (clickView != null) {
            // 600ms 内的重复点击被忽略
            Object tag = clickView.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
            // A missing tag counts as time 0, so a view's first click always passes. The stored
            // time only moves when a click is accepted. Example: clicks at t, t+400 and t+700 run,
            // are dropped and run respectively.
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - lastClickTime > 600L) {
                clickView.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), Long.valueOf(timeInMillis));
                onViewClicked_aroundBody0(partSelectActivity, view, proceedingJoinPoint);
            }
        }
    }


    /**
     * The real click handler, reached only after the repeat filter accepts the click.
     */
    private static final void onViewClicked_aroundBody0(PartSelectActivity partSelectActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_public:
                partSelectActivity.finish();
                break;
            case R.id.ed_sscx:
                // Search resets the selected index to 0 and opens the merged category with request
                // code 101.
                partSelectActivity.partBody.setSelectIndex(0);
                partSelectActivity.myStartIntent(partSelectActivity.getWContext().get(), PartSelectChildActivity.class, 101, partSelectActivity.serchpartData);
                break;
            case R.id.public_right_tv:
                // Confirm returns the whole `partBody` to the caller without opening the child
                // screen.
                partSelectActivity.myBackIntent(partSelectActivity.partBody);
                partSelectActivity.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the lists and detaches the presenter attached in `initView`.
        partBody = null;
        partDataList = null;
        if (presenter != null) {
            presenter.detachView();
        }
    }
}

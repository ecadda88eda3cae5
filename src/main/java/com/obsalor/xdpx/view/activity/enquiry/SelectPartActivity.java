/*
 * Lets the user pick parts from a list of commonly used parts, review them in a second list of
 * chosen parts, and then hand the choice back over EventBus. initView must run before initData: it
 * reads the earlier selection, the buyer's original parts and a per-name count map from the
 * intent, then builds both adapters over those list instances. initData fills the common list from
 * the cached part tree, or asks the presenter, whose callback reruns initData. jisuan keeps the
 * counters and both lists' flags in step after each change. Parts named in originalPartList can't
 * be removed, and a part whose count reaches four can't be added.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ACache;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.HotPartListAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.PartPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IPartView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择配件界面
 */
public class SelectPartActivity extends BaseUIActivity implements IPartView {


    @BindView(R.id.back_public)
    ImageView backPublic;
    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.ed_sscx)
    TextView edSscx;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.public_select_rv)
    RecyclerView public_select_rv;
    @BindView(R.id.public_num)
    TextView public_num;
    @BindView(R.id.public_right_tv)
    TextView public_right_tv;
    @BindView(R.id.select_num)
    TextView select_num;
    /**
     * adapter shows selectpartList (the chosen parts) and hotadapter shows hotpartList (the common
     * parts); both use the same adapter class with a different boolean.
     */
    HotPartListAdapter adapter;
    HotPartListAdapter hotadapter;
    private List<PartData> partDataList;
    /**
     * Common parts taken from the cached tree; each item's flag marks whether it is currently
     * chosen.
     */
    private List<PartChildData> hotpartList = new ArrayList<>();
    /**
     * The chosen parts. It is replaced by the intent's result list in initView and refilled in
     * place when the search screen returns.
     */
    private List<PartChildData> selectpartList = new ArrayList<>();
    private List<PartChildData> originalPartList = new ArrayList<>(); // 买家选择过的配件
    LinearLayoutManager layoutManager;
    LinearLayoutManager layoutManager1;
    PartPresenter presenter;
    public PartBody partBody;
    /**
     * Request code matched in onActivityResult for a result carrying one PartData.
     */
    private int selectindex;

    //配件选择不重复限制
    HashMap<String, Integer> limitMap = new HashMap<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_part_select;
    }

    @Override
    public void initTitle() {
        titlePublic.setText("选择配件");
    }

    @Override
    public boolean getEditTop() {
        return true;
    }

    @Override
    public void initData() {
        // The cached part tree is used only when it is a List; anything else falls through to the
        // presenter load below.
        Object obj = ACache.get(App.getApp()).getAsObject("PART_CHILD");
        if (obj != null && obj instanceof List) {
            List<PartData> partDataList = (List<PartData>) obj;
            this.partDataList.addAll(partDataList);
            partBody.setData(partDataList);
            // 加载配件数据完成之后设置二级配件子选项
            List<PartChildData> list = new ArrayList<>();
            for (PartData data : this.partDataList) {
                list.addAll(data.getChildren());
                for (PartChildData childData : data.getChildren()) {
                    // Every child starts unchecked; only common ones are checked again below, and
                    // only if their name is already in selectpartList.
                    childData.setFlag(false);
                    if (childData.isCommonly()) {
                        hotpartList.add(childData);
                        // 如果是常用配件 设置默认选中
                        setDefaultSelectedHot(childData);
                    }
                }
            }

            hotadapter.notifyDataSetChanged();
        } else {
            showLoadingDialog();
            // getPartList ignores its argument and calls initData again, so the list appears only
            // if the cache entry exists by then.
            presenter.part_enquiry_all_children(getWContext().get());
        }

        // Runs on both branches so the counters show the selection passed in the intent even
        // before any part data arrives.
        jisuan(null);
    }

    private void setDefaultSelectedHot(PartChildData childData) {
        // Matching is by name. Example: if selectpartList holds a part named A, the common child
        // named A gets its flag set to true.
        if (!CollectionUtils.isNullOrEmpty(selectpartList)) {
            for (PartChildData data : selectpartList) {
                if (TextUtils.equals(childData.getName(), data.getName())) {
                    childData.setFlag(true);
                }
            }
        }

    }

    @Override
    public void initView() {

        Serializable serialResult = getIntent().getSerializableExtra("result");
        Serializable limitData = getIntent().getSerializableExtra("limitMap");
        Serializable serialOriginal = getIntent().getSerializableExtra("originalPartList");

        // Intent extras are read before the adapters are built below, so both adapters receive
        // these list instances instead of the empty defaults.
        if (serialResult != null && serialResult instanceof List) {
            selectpartList = (List<PartChildData>) serialResult;
        }

        if (serialOriginal != null && serialOriginal instanceof List) {
            originalPartList = (List<PartChildData>) serialOriginal;
        }

        if (limitData != null && limitData instanceof HashMap) {
            limitMap = (HashMap<String, Integer>) limitData;
        }

        public_right_tv.setVisibility(View.VISIBLE);
        presenter = new PartPresenter();
        presenter.attachView(this);
        partBody = new PartBody();
        partDataList = new ArrayList<>();
        // 常用配件列表
        hotadapter = new HotPartListAdapter(hotpartList, true);
        layoutManager = new LinearLayoutManager(getWContext().get());
        public_rv.setLayoutManager(layoutManager);
        public_rv.setAdapter(hotadapter);

        hotadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PartChildData data = hotpartList.get(position);
                // Original parts, and limited parts not yet checked, are rejected before the flag
                // flips, so nothing changes when the toast shows.
                if (isOriginalPart(data)) {
                    ToastUtil.showShort("无法删除买家添加的配件");
                    return;
                }
                if (!data.isFlag() && isLimit(data)) {
                    ToastUtil.showShort("同一配件最多只能添加4次");
                    return;
                }
                data.setFlag(!data.isFlag());
                hotadapter.notifyDataSetChanged();
                select_num.setText(selectpartList.size() + "");
                // Unchecking removes the first chosen entry with the same name; checking appends
                // this very object and marks it as added.
                if (!data.isFlag()) {

                    removePart(data);
                } else {
                    data.setAdd(true);
                    selectpartList.add(data);
                }
                // Passing null leaves hot flags alone, since the toggle above already set this
                // item's flag.
                jisuan(null);
            }
        });


        // 选中配件列表
        adapter = new HotPartListAdapter(selectpartList, false);
        layoutManager1 = new LinearLayoutManager(getWContext().get());
        public_select_rv.setLayoutManager(layoutManager1);
        public_select_rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PartChildData data = selectpartList.get(position);
                if (isOriginalPart(data)) {
                    ToastUtil.showShort("无法删除买家添加的配件");
                    return;
                }
                // Removal is by object; jisuan(data) then unchecks the first common part with that
                // name so the two lists agree.
                selectpartList.remove(data);
                adapter.notifyDataSetChanged();
                jisuan(data);
            }
        });
    }

    /**
     * 配件选择不能重复,最多允许四件
     */
    private boolean isLimit(PartChildData data) {
        // Without a count map, nothing is limited. Example: a count of 4 for a name returns true,
        // while 3 or no entry returns false; callers check this only when adding a part.
        if (limitMap == null || limitMap.isEmpty()) {
            return false;
        }
        Integer num = limitMap.get(data.getName());
        return num != null && num >= 4;
    }


    /**
     * Sets both counters from selectpartList's size and hides the badge at zero. When data is
     * given, the first common part that shares its name is unchecked, which is how a removal from
     * the chosen list reaches the common list. Both adapters then redraw.
     */
    public void jisuan(PartChildData data) {
        int size = selectpartList.size();
        select_num.setText(size + "");
        public_num.setText(size + "");
        public_num.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        public_right_tv.setVisibility(View.VISIBLE);
        if (data != null) {
            for (PartChildData childData : hotpartList) {
                if (TextUtils.equals(childData.getName(), data.getName())) {
                    childData.setFlag(false);
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();
        hotadapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A single picked PartData is posted as a sticky event and this screen closes.
            if (requestCode == selectindex) {
                PartData selectedPart = (PartData) data.getSerializableExtra("result");
                EventBus.getDefault().postSticky(selectedPart);
                finish();
            } else if (requestCode == 100 + 1) {
                Serializable serial = data.getSerializableExtra("result");
                if (serial != null && serial instanceof List) {
                    List<PartChildData> result = (List<PartChildData>) serial;
                    // Cleared and refilled rather than reassigned, so selectpartList stays the
                    // same list object that was passed to adapter.
                    selectpartList.clear();
                    selectpartList.addAll(result);
                }
                adapter.notifyDataSetChanged();
                // Each common part ends up checked only if some chosen part shares its name: the
                // inner loop breaks on the first match, and the else branch resets the flag only
                // while no match has been found. Example: with chosen names A then B, common part
                // B is set false after A, set true at B, and the loop stops.
                for (PartChildData childData : hotpartList) {
                    childData.setFlag(false);
                    for (PartChildData data1 : selectpartList) {
                        if (TextUtils.equals(childData.getName(), data1.getName())) {
                            childData.setFlag(true);
                            break;
                        } else {
                            childData.setFlag(false);
                        }

                    }

                }
                hotadapter.notifyDataSetChanged();
                jisuan(null);
            }
        }
    }

    @SingleClick
    @OnClick({R.id.back_public, R.id.ed_sscx, R.id.public_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.ed_sscx:
                // Sends the current selection, count map and original parts so the search screen
                // can apply the same rules; its answer comes back under request code 101.
                partBody.setSelectIndex(0);
                getOperation().addParameter("result", (Serializable) selectpartList);
                getOperation().addParameter("limitMap", limitMap);
                getOperation().addParameter("originalPartList", (Serializable) originalPartList);
                getOperation().forwardForResult(PartSelectChildActivity.class, 100 + 1);
                break;
            case R.id.public_right_tv:
                closed();
                break;
        }
    }

    private void closed() {
        // An empty or null selection finishes without posting any event.
        if (!CollectionUtils.isNullOrEmpty(selectpartList))
            EventBus.getDefault().postSticky(selectpartList);
        finish();
    }


    @Override
    public void getPartList(List<PartData> datas) {
        dismissLoadingDialog();
        initData();
    }

    @Override
    public void loadFailed(String msg) {
        // Hides the loading dialog opened in initData and shows the failure text.
        dismissLoadingDialog();
        this.toastShort(msg);
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        partBody = null;
        partDataList = null;
        // presenter is null only if initView never ran, so the check avoids a crash on an early
        // destroy.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showMessage(String result) {
    }

    private boolean isOriginalPart(PartChildData childData) {
        // Matching is by name only, so any chosen part that shares a name with one the buyer added
        // is locked. A null or empty original list, or a null item, is never locked.
        if (CollectionUtils.isNullOrEmpty(originalPartList) || childData == null) {
            return false;
        }

        for (PartChildData data : originalPartList) {
            if (TextUtils.equals(data.getName(), childData.getName())) {
                return true;
            }
        }

        return false;
    }

    private void removePart(PartChildData data) {
        if (CollectionUtils.isNullOrEmpty(selectpartList)) {
            return;
        }
        // break stops after the first name match, which also keeps the for-each from continuing
        // over a list it has just changed; for an ArrayList that would throw
        // ConcurrentModificationException.
        for (PartChildData childData : selectpartList) {
            if (TextUtils.equals(data.getName(), childData.getName())) {
                selectpartList.remove(childData);
                break;
            }
        }
    }
}

/*
 * Lets the user pick second-level parts from a cached catalog and returns the picked list.
 * initView reads three intent extras: the current selection, the parts that may not be toggled,
 * and per-name use counts. It then flattens the cached groups into mchildbeans and marks entries
 * that are already selected. Typing filters mchildbeans by substring into matchList, ranks the
 * matches by fuzzy score and shows them. Tapping a row toggles its flag and adds it to or removes
 * it from selectpartList, subject to the original-part, four-use and duplicate-name checks. Parts
 * are compared by name throughout, and the confirm view hands selectpartList back and closes.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.SelectPartsChildListAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.xdrop.fuzzywuzzy.FuzzySearch;

/**
 * Function:二级配件选择
 */
public class PartSelectChildActivity extends BaseUIActivity {
    /**
     * Flattened children of every cached group; the full pool that each search filters.
     */
    private List<PartChildData> mchildbeans = new ArrayList<>();
    /**
     * Current picks, seeded from the intent's result extra and passed back on confirm; entries are
     * matched to catalog items by name.
     */
    private List<PartChildData> selectpartList = new ArrayList<>();
    /**
     * Rows the adapter shows after a search; when non-empty, click positions index into this list.
     */
    private List<PartChildData> matchList = new ArrayList<>();
    private List<PartChildData> originalPartList = new ArrayList<>(); //初始化的配件列表
    @BindView(R.id.public_ed)
    EditText public_ed;
    LinearLayoutManager layoutManager;
    private String serchkeyword;
    @BindView(R.id.select_child)
    RecyclerView public_rv;
    @BindView(R.id.public_num)
    TextView public_num;
    SelectPartsChildListAdapter adapter;
    PartChildData searchData; //根据查询结果
    @BindView(R.id.public_right_tv)
    TextView public_right_tv;
    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.back_public)
    ImageView backPublic;

    /**
     * Keyed by part name; the counts come from the caller and are never changed here.
     */
    HashMap<String, Integer> limitMap = new HashMap<>(); //限制 配件最多使用4次


    @Override
    public void initData() {

    }


    /**
     * The title click is accepted but does nothing, and back finishes without passing data back;
     * only the confirm view returns the selection.
     */
    @OnClick({R.id.back_public, R.id.public_right_tv, R.id.title_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.title_public:
                break;
            case R.id.public_right_tv:
                backPassData();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Passes the whole selectpartList to myBackIntent before finishing.
     */
    private void backPassData() {
        myBackIntent((Serializable) selectpartList);
        finish();
    }

    @Override
    public void initView() {
        // Each extra is applied only if it has the expected type, so a missing extra keeps the
        // empty default list or map.
        Object result = getIntent().getSerializableExtra("result");
        Object limit = getIntent().getSerializableExtra("limitMap");
        Object original = getIntent().getSerializableExtra("originalPartList");
        if (result != null && result instanceof List) {
            selectpartList = (List<PartChildData>) result;
        }
        if (original != null && original instanceof List) {
            originalPartList = (List<PartChildData>) original;
        }
        if (limit != null && limit instanceof HashMap) {
            limitMap = (HashMap<String, Integer>) limit;
        }

        // Catalog groups come from the ACache store under PART_CHILD; if that entry is absent or
        // not a list, mchildbeans stays empty and no search finds anything.
        Object object = ACache.get(App.getApp()).getAsObject("PART_CHILD");
        List<PartData> parts = null;
        if (object != null && object instanceof List) {
            parts = (List<PartData>) object;

        }

        // This loop must run after selectpartList is read above, since setDefaultSelectedHot marks
        // each child as selected by looking its name up in that list.
        if (!CollectionUtils.isNullOrEmpty(parts)) {
            PartData partData;
            List<PartChildData> data;
            for (Iterator<PartData> it = parts.iterator(); it.hasNext(); ) {
                partData = it.next();
                data = partData.getChildren();
                for (PartChildData child : data) {
                    mchildbeans.add(child);
                    setDefaultSelectedHot(child);
                }
            }
        }
        layoutManager = new LinearLayoutManager((Context) getWContext().get());
        public_rv.setLayoutManager(layoutManager);
        // Starts with no data so the empty view shows until the user types.
        adapter = new SelectPartsChildListAdapter(null);
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        adapter.setEmptyView(view);
        public_rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PartChildData partChildData = null;
                // Positions refer to the list the adapter was last given, which is matchList after
                // a search.
                if (!CollectionUtils.isNullOrEmpty(matchList)) {
                    partChildData = matchList.get(position);
                } else {
                    partChildData = mchildbeans.get(position);
                }
                // The original-part check blocks deselecting as well as selecting. The limit
                // check only blocks selecting.
                if (isOriginalPart(partChildData)) {             //1,是否原单配件不能删除
                    ToastUtil.showShort("无法删除买家添加的配件");
                    return;
                }
                // Example: if limitMap holds 4 for this name, selecting it is refused; at 3 the
                // selection goes ahead.
                if (!partChildData.isFlag() && isLimit(partChildData)) {        //2,4次限定
                    ToastUtil.showShort("同一配件最多只能添加4次");
                    return;
                }
                boolean flag = partChildData.isFlag();
                if (!flag) {
                    // Only parts with a positive id go through the duplicate-name check; an item
                    // with id zero or below can be added even when a part of the same name is
                    // already selected.
                    if (partChildData.getId() > 0) {
                        if (isAdd(partChildData.getName())) {
                            toastShort("不可重复添加配件");
                            return;
                        }
                    }

                }
                // Id and name are copied into subId and subName on both select and deselect.
                partChildData.setFlag(!flag);
                partChildData.setSubId(partChildData.getId());
                partChildData.setSubName(partChildData.getName());
                if (!flag) {
                    partChildData.setAdd(true);
                    selectpartList.add(partChildData);
                } else {
                    // Removes every selected entry with this name, not just this object.
                    removePart(partChildData);
                }
                adapter.notifyDataSetChanged();
                setTotal();
            }
        });
        // Shows the count for any selection passed in before the user touches anything.
        setTotal();
        public_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the full filter over mchildbeans; clearing the text empties
                // matchList, so the empty view returns.
                serchkeyword = public_ed.getText().toString().trim();
                if (TextUtils.isEmpty(serchkeyword)) {
                    matchList.clear();
                    adapter.setNewData(matchList);
                    return;
                }
                getCounterkey();
            }
        });
    }

    /**
     * True when a selected entry already has this exact name; TextUtils.equals treats two nulls as
     * equal.
     */
    private boolean isAdd(String name) {
        if (!CollectionUtils.isNullOrEmpty(selectpartList)) {
            for (PartChildData objects : selectpartList) {
                if (TextUtils.equals(objects.getName(), name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void removePart(PartChildData partChildData) {
        if (!CollectionUtils.isNullOrEmpty(selectpartList)) {
            for (Iterator<PartChildData> it = selectpartList.iterator(); it.hasNext(); ) {
                PartChildData temp = it.next();
                if (TextUtils.equals(partChildData.getName(), temp.getName())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Only ever sets the flag and never clears it, so a catalog child keeps any flag it already
     * carried.
     */
    private void setDefaultSelectedHot(PartChildData objects) {
        if (!CollectionUtils.isNullOrEmpty(selectpartList)) {
            for (PartChildData objects1 : selectpartList) {
                if (TextUtils.equals(objects.getName(), objects1.getName())) {
                    objects.setFlag(true);
                }
            }
        }
    }

    /**
     * Filtering is a case-sensitive substring test; the fuzzy score only orders the matches.
     * Example: scores of 90 and 60 make compare return 60 - 90 = -30, so the row scoring 90 comes
     * first.
     */
    private void getCounterkey() {
        matchList.clear();
        if (!CollectionUtils.isNullOrEmpty(mchildbeans)) {
            for (PartChildData objects : mchildbeans) {
                if (objects.getName().contains(serchkeyword)) {
                    matchList.add(objects);
                }
            }
        }
        for (PartChildData temp : matchList) {
            int ret = FuzzySearch.weightedRatio(serchkeyword, temp.getName());
            temp.setPartialRatio(ret);
        }
        Collections.sort(matchList, new Comparator<PartChildData>() {
            @Override
            public int compare(PartChildData s1, PartChildData s2) {
                return s2.getPartialRatio() - s1.getPartialRatio();
            }
        });
        // The keyword row is built after sorting and appended, so it always sits at the bottom; it
        // is left out when a match already carries the exact typed name.
        searchData = new PartChildData(false, false, -1, matchList.size(), 0, serchkeyword, "", 0, false, 0, "");
        if (!isRepeat(matchList, serchkeyword)) {
            matchList.add(searchData);
        }
        adapter.setNewData(matchList);
    }

    /**
     * Uses an exact whole-name comparison, unlike the substring filter; an empty list or an empty
     * keyword means no repeat.
     */
    private boolean isRepeat(List<PartChildData> matchList, String serchkeyword) {
        if (!CollectionUtils.isNullOrEmpty(matchList) && !TextUtils.isEmpty(serchkeyword)) {
            for (PartChildData data : matchList) {
                if (TextUtils.equals(serchkeyword, data.getName())) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * The badge is hidden at zero and shows the size otherwise; the confirm view is made visible
     * on every call.
     */
    public void setTotal() {
        int total = 0;
        if (!CollectionUtils.isNullOrEmpty(selectpartList)) {
            total = selectpartList.size();

        }
        public_num.setText(total + "");
        public_num.setVisibility(total == 0 ? View.GONE : View.VISIBLE);

        public_right_tv.setVisibility(View.VISIBLE);


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_parts_child;
    }

    @Override
    public boolean getEditTop() {
        return false;
    }

    @Override
    public void initTitle() {
        titlePublic.setText("选择配件");
        public_right_tv.setText("确定");
    }


    /**
     * Returns as soon as a name matches; an empty originalPartList or a null part means the part
     * is not protected.
     */
    private boolean isOriginalPart(PartChildData data) {
        boolean flag = false;
        if (CollectionUtils.isNullOrEmpty(originalPartList)) {
            return false;
        }
        if (data == null) {
            return false;
        }
        for (PartChildData original : originalPartList) {
            if (TextUtils.equals(original.getName(), data.getName())) {
                return true;
            }
        }
        return flag;
    }

    /**
     * A name with no entry counts as zero uses and is never limited.
     */
    private boolean isLimit(PartChildData data) {
        boolean flag = false;
        if (limitMap == null || limitMap.isEmpty()) {
            return false;
        }
        Integer integer = limitMap.get(data.getName());

        if (integer != null && integer >= 4) {
            return true;
        }
        return flag;
    }


}

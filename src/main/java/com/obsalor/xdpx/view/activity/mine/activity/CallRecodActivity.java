/*
 * Shows a call log split into two tabs, one for calls of type "CALL_IN" and one for "CALL_OUT",
 * with data from CallRecordPresenter. initView picks the starting tab from the stored
 * identityParentName and wires up the list and the tab listener. A tab change and initData each
 * ask the presenter for records of the current type. The presenter answers through getdataSuccess
 * or getdataFiale, and success regroups the records with pudata into the maps list that
 * CallListAdapter renders. Tapping a row that has a phone number opens PlayPhoneActivity.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.CallRecordPresenter;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.mine.adapter.CallListAdapter;
import com.obsalor.xdpx.view.activity.mine.bean.CallRecordBean;
import com.obsalor.xdpx.view.view_interface.ICallRecordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallRecodActivity extends BaseActivity implements ICallRecordView {


    @BindView(R.id.list_view)
    RecyclerView callliseView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_left)
    RadioButton rb_left;
    @BindView(R.id.rb_right)
    RadioButton rb_right;

    @BindView(R.id.left_txt)
    TextView left_txt;
    @BindView(R.id.left_num)
    TextView left_num;
    @BindView(R.id.buttom_left)
    View left_line;
    @BindView(R.id.right_txt)
    TextView right_txt;
    @BindView(R.id.right_num)
    TextView right_num;
    @BindView(R.id.buttom_right)
    View right_line;

    private RecyclerBaseAdapter adapter;
    private CallListAdapter callListAdapter;

    /**
     * The call type sent to the presenter; overwritten by initView and by every tab change.
     */
    private String type = "CALL_IN";
    private int pageNo = 1;
    private int pageSize = 50;
    private List<CallRecordBean.RecordsBean> callRecordsBeans = new ArrayList<>();
    /**
     * The rows CallListAdapter renders; pudata gives each map a "time" key and a "data" list.
     */
    private List<Map<String, Object>> maps = new ArrayList<>();
    private CallRecordPresenter presenter;

    @Override
    public void initData() {
        // The loading dialog is closed only in getdataSuccess or getdataFiale.
        showLoadingDialog();
        presenter.getcalllist(pageNo, pageSize, type);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // The presenter must exist before the radio listener can fire, since onCheckedChanged
        // calls it directly.
        presenter = new CallRecordPresenter(this);
        presenter.attachView(this);
        // The listener is attached before the buttons are checked below, so a check that changes
        // the group's selection runs onCheckedChanged, which recolors the tabs and requests that
        // type's records.
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());

        // Only the one stored identity value starts on the incoming tab; any other value,
        // including the empty default, starts on the outgoing tab.
        if (((String) SPUtils.get("identityParentName", "")).equals("配件商")) {
            type = "CALL_IN";
            rb_left.setChecked(true);
            rb_right.setChecked(false);
        } else {
            type = "CALL_OUT";
            rb_left.setChecked(false);
            rb_right.setChecked(true);
        }

        callliseView.setLayoutManager(new LinearLayoutManager(this));
        // maps is handed to CallListAdapter, which RecyclerBaseAdapter wraps; later updates change
        // maps in place and notify the wrapper.
        callListAdapter = new CallListAdapter(this, R.layout.calllist_item, maps);
        adapter = new RecyclerBaseAdapter(callListAdapter);
        callliseView.setAdapter(adapter);
        callListAdapter.setOnItemClickListener(new CallListAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(View view, CallListAdapter.ViewName viewName, String userid, String phone) {
                // A null or empty number stops here, so PlayPhoneActivity is only started with a
                // number.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("该商家未留下此联系方式");
                    return;
                }

                Intent intent = new Intent(CallRecodActivity.this, PlayPhoneActivity.class);
                // The number goes in "phone2", with "phone1" left empty and "type" set to 0.
                intent.putExtra("type", 0);
                intent.putExtra("phone1", "");
                intent.putExtra("phone2", phone);
                CallRecodActivity.this.startActivity(intent);

            }

        });
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * 按照日期分类数据
     */
    public List<Map<String, Object>> pudata(List<CallRecordBean.RecordsBean> list) {
        // Groups runs of consecutive records that share the same TimeUtil.stampToMonth value
        // without reordering them, so a key that shows up again later starts a new group. Example:
        // keys A, A, B, A give three maps, A with 2 records, B with 1 and A with 1. An empty list
        // returns an empty list.
        List<Map<String, Object>> listmap = new ArrayList<>();
        int i = 0;
        while (i < list.size()) {
            Map<String, Object> map = new HashMap<>();
            CallRecordBean.RecordsBean bean = list.get(i);
            String day = TimeUtil.stampToMonth(bean.getCreateTime());
            List<CallRecordBean.RecordsBean> listcall = new ArrayList<>();
            // The scan starts at i, so the first record always joins its own group, and i ends on
            // the last matching index. Trace for A, A, B: i=0 adds indexes 0 and 1 and leaves i=1,
            // i++ gives 2, and B then forms its own group.
            for (int j = i; j < list.size(); j++) {
                CallRecordBean.RecordsBean bean2 = list.get(j);
                if (day.equals(TimeUtil.stampToMonth(bean2.getCreateTime()))) {
                    i = j;
                    listcall.add(bean2);
                } else {
                    break;
                }
            }
            map.put("time", day);
            map.put("data", listcall);

            listmap.add(map);
            i++;
        }

        return listmap;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.callrecodactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        presenter.detachView();
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void getdataSuccess(CallRecordBean bean) {
        dismissLoadingDialog();
        // Both counters are refreshed on every success, whichever tab made the request.
        left_num.setText(bean.getInCall());
        right_num.setText(bean.getOutCall());
        // A null or empty record list clears the rows, so the previous tab's data does not stay on
        // screen.
        if (bean.getPage().getRecords() != null) {
            if (bean.getPage().getRecords().size() > 0) {
                maps.clear();
                // maps is cleared and refilled rather than reassigned, so the same list object
                // that was passed to CallListAdapter stays in use.
                List<Map<String, Object>> maps1 = pudata(bean.getPage().getRecords());
                maps.addAll(maps1);
                adapter.notifyDataSetChanged();
            } else {
                maps.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            maps.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getdataFiale(String msg) {
        // On failure the earlier rows stay as they were; only the dialog is closed and the message
        // shown.
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void finishRefresh() {

    }


    /**
     * Colors the selected tab's text, count and underline red and resets the other tab to text33
     * with a white underline, then reloads records for the newly selected type.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkId) {

            if (checkId == R.id.rb_left) {
                left_txt.setTextColor(getResources().getColor(R.color.red));
                left_num.setTextColor(getResources().getColor(R.color.red));
                left_line.setBackgroundResource(R.color.red);
                right_txt.setTextColor(getResources().getColor(R.color.text33));
                right_num.setTextColor(getResources().getColor(R.color.text33));
                right_line.setBackgroundResource(R.color.white);
                type = "CALL_IN";
                // pageNo is never changed, so a tab switch always asks for page 1.
                presenter.getcalllist(pageNo, 20, type);

            } else if (checkId == R.id.rb_right) {
                right_txt.setTextColor(getResources().getColor(R.color.red));
                right_num.setTextColor(getResources().getColor(R.color.red));
                right_line.setBackgroundResource(R.color.red);
                left_txt.setTextColor(getResources().getColor(R.color.text33));
                left_num.setTextColor(getResources().getColor(R.color.text33));
                left_line.setBackgroundResource(R.color.white);
                type = "CALL_OUT";
                presenter.getcalllist(pageNo, 20, type);
            }
        }

    }
}

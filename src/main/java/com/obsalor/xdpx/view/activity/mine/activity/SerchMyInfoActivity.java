/*
 * Narrows two shared selection lists, held in static fields of WodeZyPjActivity (zypjList) and
 * WodeZyCxActivity (zycxbean), by a keyword typed into etKeyword. The "flag" intent extra picks
 * the list: "xzpj" shows matches in the RecyclerView and "xzcx" shows them in the ListView. pjlist
 * and cxlist hold references to the same bean objects as the shared lists, so toggling a match's
 * flag here changes the selection those screens hold. Each list has a cap (3 and 5) that is
 * counted over the whole shared list, not only the current matches.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.adapter.WodeZyCxAdapter;
import com.obsalor.xdpx.view.activity.mine.adapter.WodeZyPjAdapter;

import java.util.ArrayList;
import java.util.List;

public class SerchMyInfoActivity extends BaseActivity {
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    private String flag;
    public List<WodeZypjBean> pjlist = new ArrayList<>();
    public List<WodeZyCxBean> cxlist = new ArrayList<>();
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.serch_lv)
    ListView serchLv;
    @BindView(R.id.serchrlv)
    RecyclerView serchrlv;


    @Override
    public void initView() {
        // Read once per initView; every text change branches on it, and a value other than "xzpj"
        // or "xzcx" only toggles the delete icon.
        flag = getIntent().getStringExtra("flag");
        //设置监听
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text is the keyword; a bean matches when App.countStr on its
                // name and this keyword returns more than zero.
                String s = editable.toString();
                // When the text becomes empty, only the delete icon is hidden; the last result
                // list stays on screen.
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    if (flag.equals("xzpj")) {
                        // Clearing first makes each keystroke rebuild the matches from the full
                        // shared list instead of narrowing the previous result.
                        pjlist.clear();
                        for (WodeZypjBean zypjBean : WodeZyPjActivity.zypjList) {
                            if (App.countStr(zypjBean.getName(), s) > 0) {
                                pjlist.add(zypjBean);
                            }
                        }
                        // A fresh layout manager, adapter and child-click listener are installed
                        // on every keystroke, so the listener always sees the current pjlist.
                        creatLinearLayoutManager(serchrlv, LinearLayoutManager.VERTICAL);
                        WodeZyPjAdapter wodeZyPjAdapter = new WodeZyPjAdapter(R.layout.item_wdzy, pjlist);
                        serchrlv.setAdapter(wodeZyPjAdapter);
                        serchrlv.setVisibility(View.VISIBLE);
                        wodeZyPjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes pjlist, the adapter's data, not the shared
                                // list. Unselecting is always allowed; only selecting is capped.
                                if (pjlist.get(position).isFlag()) {
                                    pjlist.get(position).setFlag(false);
                                } else {
                                    // Selected beans are counted across all of
                                    // WodeZyPjActivity.zypjList. For example, with 3 already
                                    // selected (even ones hidden by the filter), tapping a fourth
                                    // shows the toast and leaves it unselected.
                                    int k = 0;
                                    for (WodeZypjBean zypjBean : WodeZyPjActivity.zypjList) {
                                        if (zypjBean.isFlag()) {
                                            k++;
                                        }
                                    }
                                    if (k >= 3) {
                                        toastShort("最多只能选择3个");
                                        return;
                                    }
                                    pjlist.get(position).setFlag(true);
                                }
                                // Redraws the rows so the new selection state shows.
                                adapter.notifyDataSetChanged();
                            }

                        });
                    }
                    if (flag.equals("xzcx")) {
                        // Same rebuild as above, for the ListView branch and the WodeZyCxActivity
                        // list.
                        cxlist.clear();
                        for (WodeZyCxBean zycxbean : WodeZyCxActivity.zycxbean) {
                            if (App.countStr(zycxbean.getName(), s) > 0) {
                                cxlist.add(zycxbean);
                            }
                        }
                        serchLv.setVisibility(View.VISIBLE);
                        WodeZyCxAdapter wodeZyCxAdapter = new WodeZyCxAdapter(SerchMyInfoActivity.this, cxlist);
                        serchLv.setAdapter(wodeZyCxAdapter);
                        serchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (cxlist.get(position).isFlag()) {
                                    cxlist.get(position).setFlag(false);
                                } else {
                                    int k = 0;
                                    for (WodeZyCxBean zypjBean : WodeZyCxActivity.zycxbean) {
                                        if (zypjBean.isFlag()) {
                                            k++;
                                        }
                                    }
                                    // The cap here is 5, counted over the full
                                    // WodeZyCxActivity.zycxbean list, so a sixth selection is
                                    // refused.
                                    if (k >= 5) {
                                        toastShort("最多只能选择5个");
                                        return;
                                    }
                                    cxlist.get(position).setFlag(true);

                                }
                                // The listener uses the adapter created for this keystroke, which
                                // is also the one the ListView currently shows.
                                wodeZyCxAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_serch_my_info;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        // Clearing the text fires afterTextChanged with an empty editable, which hides the delete
        // icon.
        etKeyword.getText().clear();
    }
}

/*
 * Lets the user pick one refund reason from a single-choice list and confirm it. setReasons fills
 * the list and preselects either the first reason or the one equal to the select text given to the
 * constructor. Tapping a row moves the single selection and keeps its text in result. The confirm
 * button passes result to OnSelect and closes the window. setReasons needs the adapter that
 * initView creates.
 */
package com.obsalor.xdpx.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.SelectTextAdapter;

public class SelectRefundReasonPop extends BasePopWindow {
    private OnSelect onSelect;
    private SelectTextAdapter adapter;

    /**
     * Text that confirm reports. It stays null until setReasons runs with a non-empty array or a
     * row is tapped.
     */
    private String result;
    private String select;

    public SelectRefundReasonPop(Context context, String select, OnSelect onSelect) {
        super(context, R.layout.dialog_refund_reason, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.onSelect = onSelect;
        this.select = select;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SelectTextAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is cleared except the one equal to the tapped item, which is
                // selected, and result takes its text.
                SelectTextAdapter.ItemBean strings = SelectRefundReasonPop.this.adapter.getData().get(position);
                for (SelectTextAdapter.ItemBean s : SelectRefundReasonPop.this.adapter.getData()) {
                    if (s.equals(strings)) {
                        s.setSelect(true);
                    } else {
                        s.setSelect(false);
                    }
                }
                result = strings.getText();
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm only closes the window.
                if (onSelect != null)
                    onSelect.onSelect(result);
                dismiss();
            }
        });
    }

    /**
     * When select equals the literal compared here, the first reason is preselected and becomes
     * result. Otherwise any reason equal to select is marked and result is select itself, even if
     * no reason matches. For example, reasons A, B, C with select B mark only B and set result to
     * B. Items are appended, so a second call lists the reasons twice.
     */
    public SelectRefundReasonPop setReasons(String[] strings) {
        for (int i = 0; i < strings.length; i++) {
            if (select.equals("请选择")) {
                if (i == 0) {
                    adapter.addData(new SelectTextAdapter.ItemBean(strings[i], true));
                } else {
                    adapter.addData(new SelectTextAdapter.ItemBean(strings[i], false));
                }
            } else {
                if (strings[i].equals(select)) {
                    adapter.addData(new SelectTextAdapter.ItemBean(strings[i], true));
                } else {
                    adapter.addData(new SelectTextAdapter.ItemBean(strings[i], false));
                }
            }
        }
        // An empty array leaves result unchanged.
        if (strings.length > 0) {
            result = select.equals("请选择") ? adapter.getData().get(0).getText() : select;
        }
        return this;
    }

    public SelectRefundReasonPop setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
        return this;
    }

    @Override
    protected void initEvent() {

    }

    public interface OnSelect {
        void onSelect(String string);
    }

}

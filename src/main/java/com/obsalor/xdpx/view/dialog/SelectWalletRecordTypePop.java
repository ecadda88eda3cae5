/*
 * Shows a small popup with three filter rows, each bound to a type string, and reports the tapped
 * string through OnSelect. showAtLocation marks the row whose string matches the current type and
 * then shows the window. A row click reports its type and then closes the window.
 */
package com.obsalor.xdpx.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obsalor.xdpx.R;

public class SelectWalletRecordTypePop extends BasePopWindow {
    private View ivAll;
    private View ivIncome;
    private View ivSpend;
    private OnSelect onSelect;


    public SelectWalletRecordTypePop(Context context, OnSelect onSelect) {
        super(context, R.layout.layout_pop_select_wallet_record_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.onSelect = onSelect;
    }

    @Override
    protected void initView() {
        // The three rows send an empty string, PLUS and SUB. These are the same strings that
        // showAtLocation switches on, so a reported type can be passed back to mark the same row.
        contentView.findViewById(R.id.ll_all).setOnClickListener(new MyOnClickListener(""));
        contentView.findViewById(R.id.ll_income).setOnClickListener(new MyOnClickListener("PLUS"));
        contentView.findViewById(R.id.ll_spend).setOnClickListener(new MyOnClickListener("SUB"));
        ivAll = contentView.findViewById(R.id.iv_all);
        ivIncome = contentView.findViewById(R.id.iv_income);
        ivSpend = contentView.findViewById(R.id.iv_spend);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * A string matching none of the cases leaves all marks as they were, and a null string throws
     * when the switch runs.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, String str) {
        switch (str) {
            case "":
                ivAll.setVisibility(View.VISIBLE);
                ivIncome.setVisibility(View.INVISIBLE);
                ivSpend.setVisibility(View.INVISIBLE);
                break;
            case "PLUS":
                ivAll.setVisibility(View.INVISIBLE);
                ivIncome.setVisibility(View.VISIBLE);
                ivSpend.setVisibility(View.INVISIBLE);
                break;
            case "SUB":
                ivAll.setVisibility(View.INVISIBLE);
                ivIncome.setVisibility(View.INVISIBLE);
                ivSpend.setVisibility(View.VISIBLE);
                break;
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public SelectWalletRecordTypePop setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
        return this;
    }

    class MyOnClickListener implements View.OnClickListener {
        private String type;

        public MyOnClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Unlike the pay type popup, the callback runs before the window closes. onSelect has
            // no null check, so it must be set.
            onSelect.onSelect(type);
            popupWindow.dismiss();
        }
    }

    public interface OnSelect {
        void onSelect(String str);
    }


}

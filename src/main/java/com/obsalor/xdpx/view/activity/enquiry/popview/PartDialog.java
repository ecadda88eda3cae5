/*
 * Dialog showing one quote part's name, classification, type and price, with a quantity stepper,
 * that reports the choice through a MyOnclik listener. Cancel sends code 0 and always closes.
 * Confirm sends 100000 plus the quantity, so a quantity of 3 arrives as 100003, and it closes only
 * when a listener is set. setData fills the labels and the starting quantity.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;

public class PartDialog extends Dialog {

    QuoteListBean.QuotePartListBean.PartItemListBean bean;
    TextView dialog_btn_cancel;
    TextView dialog_btn_enter;

    TextView dialog_tv1;
    TextView dialog_tv2;
    TextView dialog_tv3;
    TextView dialog_tv4;
    private View dialog_iv1;
    private View dialog_iv2;
    TextView dialog_title;
    /**
     * Current quantity: setData starts it at the bean's count or 1, and the minus button never
     * takes it below 0.
     */
    int num = 0;

    private MyOnclik onClickListener;

    public PartDialog(@NonNull Context context) {
        // Uses the custom_dialog style.
        this(context, R.style.custom_dialog);
    }


    public PartDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        View view = View.inflate(context, R.layout.dialog_part, null);
        dialog_btn_cancel = view.findViewById(R.id.dialog_btn_cancel);
        dialog_btn_enter = view.findViewById(R.id.dialog_btn_enter);

        dialog_tv1 = view.findViewById(R.id.dialog_tv1);
        dialog_tv2 = view.findViewById(R.id.dialog_tv2);
        dialog_tv3 = view.findViewById(R.id.dialog_tv3);
        dialog_tv4 = view.findViewById(R.id.dialog_tv4);
        dialog_iv1 = view.findViewById(R.id.dialog_iv1);
        dialog_iv2 = view.findViewById(R.id.dialog_iv2);

        dialog_iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 0 so the count cannot go negative.
                if (num == 0) return;
                num--;

                dialog_tv4.setText(num + "");
            }
        });
        dialog_iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;

                dialog_tv4.setText(num + "");
            }
        });

        dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, 0);
                }
                dismiss();
            }
        });

        dialog_btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClickListener != null) {
                    // num is added to 100000 before sending; without a listener nothing is sent
                    // and the dialog stays open.
                    onClickListener.onClick(v, 100000 + num);
                    dismiss();
                }

            }
        });
        setContentView(view);
    }


    public void setData(QuoteListBean.QuotePartListBean.PartItemListBean bean) {
        this.bean = bean;
        dialog_tv1.setText(bean.getName());
        dialog_tv2.setText(bean.getClassifyName() + "  " + bean.getTypeName());
        // The price is multiplied by 0.01 and shown with two decimals, so 12345 becomes ¥123.45.
        dialog_tv3.setText("¥" + String.format("%.2f", bean.getPrice() * 0.01));
        // A bean count of 0 starts the stepper at 1.
        num = bean.getNum() != 0 ? bean.getNum() : 1;
        dialog_tv4.setText(num + "");
    }

    public int getNum() {
        return num;
    }

    /**
     * Changes only the stored count; the label is not updated here.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setOnClickListener(MyOnclik onClickListener) {
        this.onClickListener = onClickListener;

    }
}

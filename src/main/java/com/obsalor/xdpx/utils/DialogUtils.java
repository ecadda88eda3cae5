/*
 * Builds all dialogs in code with AlertDialog.Builder and reports results through the two callback
 * interfaces at the end. The simple, red and colored-title variants all go through showAlert and
 * differ only in title, button text and button color. The loading box is the only shared static
 * state, and showing a new one always cancels the previous one first. showPayPwdDialog builds its
 * own vertical layout and hands over the entered password only when input completes.
 */
package com.obsalor.xdpx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.view.customView.PayPwdInputView;
import com.obsalor.xdpx.widget.dialog.LoadingDialog;

/**
 * 公用弹框：加载中、确认提示、选图来源、支付密码输入
 */
public class DialogUtils {

    /**
     * 同一时间只有一个加载框
     */
    private static LoadingDialog loadingDialog;

    public static void showDialogForLoading(Context context) {
        // Clearing first means a second call never leaves the earlier LoadingDialog orphaned on
        // screen.
        cancelDialogForLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.showLoading();
    }

    public static void cancelDialogForLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reset to null even if the dialog was already hidden, so the next cancel does
            // nothing.
            loadingDialog = null;
        }
    }

    /**
     * 内容 + 取消/确定，点确定回调 onSure
     */
    public static void showSimpleAlertDialog(Context context, String msg, OnSimpleAlertSure sure) {
        showAlert(context, null, msg, "确定", -1, sure);
    }

    /**
     * 确定按钮为红色
     */
    public static void showRedSureSimpleAlertDialog(Context context, String msg, OnSimpleAlertSure sure) {
        showRedSureSimpleAlertDialog(context, msg, "确定", sure);
    }

    public static void showRedSureSimpleAlertDialog(Context context, String msg, String sureText, OnSimpleAlertSure sure) {
        showAlert(context, null, msg, sureText, Color.RED, sure);
    }

    /**
     * 带标题、确定按钮为 sureColor 的提示；titleColor 为 -1 时标题用默认颜色。sure 为 null 时只关闭。
     */
    public static void showColorSureTitleSimpleAlertDialog(Context context, String title, String msg, int titleColor,
                                                                  int sureColor, OnSimpleAlertSure sure) {
        SpannableString coloredTitle = new SpannableString(title);
        if (titleColor != -1) {
            // Span flags are 0 and the color covers the whole title; with titleColor -1 the
            // SpannableString is still passed, just uncolored.
            coloredTitle.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), 0);
        }
        showAlert(context, coloredTitle, msg, "确定", sureColor, sure);
    }

    private static void showAlert(Context context, CharSequence title, String msg, String sureText, int sureColor,
                                         final OnSimpleAlertSure sure) {
        // A null title leaves the dialog without a title bar, as in the two simple variants.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null sure still lets the button close the dialog, since AlertDialog
                        // dismisses on any button click.
                        if (sure != null) {
                            sure.onSure();
                        }
                    }
                })
                .show();
        // getButton only returns the button after show(), so the color is applied last;
        // Color.WHITE equals -1, so white cannot be chosen this way.
        if (sureColor != -1) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(sureColor);
        }
    }

    /**
     * 选图来源：相册（最多 maxCount 张，requestCode 为 codeSelect）或拍照（codeTakePhoto）
     */
    public static void showSelectPicDialog(final Activity activity, final int maxCount, final int codeSelect, final int codeTakePhoto) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"从手机相册中选", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the album entry and any other index is the camera entry,
                        // matching the item order above.
                        if (which == 0) {
                            App.getApp().choicePhotoWrapper(activity, codeSelect, maxCount);
                        } else {
                            App.getApp().takePhoto(activity, codeTakePhoto);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 输入 6 位支付密码，输完关闭并回调。name 为收款方（空则不显示），amount 为金额（分，0 则不显示）。
     */
    public static void showPayPwdDialog(Context context, String name, double amount, final OnPayPwdFinish finish) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = PixelUtil.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        // Rows are added top to bottom: name, then amount, then the input view; the first two
        // appear only when their data is present, while the input is always added.
        if (name != null && !name.isEmpty()) {
            TextView nameView = new TextView(context);
            nameView.setText(name);
            layout.addView(nameView);
        }
        if (amount != 0) {
            TextView amountView = new TextView(context);
            // amount is in cents, e.g. 12345 shows as ¥123.45.
            amountView.setText(BigDecimalUtils.formatPoints(amount, true));
            amountView.setTextSize(24);
            layout.addView(amountView);
        }
        PayPwdInputView inputView = new PayPwdInputView(context, null);
        // The input gets a fixed height of 48 dp and fills the padded layout's width.
        layout.addView(inputView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PixelUtil.dip2px(context, 48)));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("请输入支付密码")
                .setView(layout)
                .setNegativeButton("取消", null)
                .show();
        // The listener is attached after show() and captures the final dialog so it can close it;
        // onDifference and onEqual are left empty.
        inputView.setComparePassword(new PayPwdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String inputPsd) {
                // Dismissed before the callback so the caller can open another dialog without this
                // one lingering; cancelling never calls finish.
                dialog.dismiss();
                finish.onPayPwdFinish(inputPsd);
            }
        });
    }

    public interface OnSimpleAlertSure {
        void onSure();
    }

    public interface OnPayPwdFinish {
        void onPayPwdFinish(String pwd);
    }
}

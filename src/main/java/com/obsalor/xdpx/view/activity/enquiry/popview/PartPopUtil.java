/*
 * Shows a drop-down popup that lists PartData names in a RecyclerView and reports the tapped row's
 * position to an IPopViewSelected callback. The constructor builds the window once through
 * initPopuptWindow. After that, show anchors it under a view and dismiss closes it, notifies the
 * callback and clears isShow. A tap on a row highlights it, reports it and closes the popup. A tap
 * on dialog_home also closes it. selectIndex is shared between row binding and the row click
 * handler, so the highlight follows the last tap.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PartPopUtil implements View.OnClickListener {
    public PopupWindow popupWindow;
    private Context mContext;
    /**
     * Set true by show and false by dismiss; no code in this class reads it.
     */
    public boolean isShow = false;
    private View dialog_home;

    IPopViewSelected callback;
    private CommonAdapter adapter1;
    private LinearLayoutManager layoutManager;
    /**
     * Row drawn in the theme color. It starts at row 0, so the first row is highlighted before any
     * tap, and each row tap overwrites it.
     */
    private int selectIndex = 0;
    List<PartData> list;
    private RecyclerView dialog_rv1;

    public PartPopUtil(Context context, IPopViewSelected callback, List<PartData> list) {
        this.mContext = context;
        this.callback = callback;
        this.list = list;
        initPopuptWindow();
    }

    public void show(View view) {
        // From API 24 on the height is set to the space below the anchor: with a 1920 px screen and
        // the anchor bottom at 400, the popup is 1520 px tall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
        }
        // Opens directly under the anchor with no offset; below API 24 the height stays
        // MATCH_PARENT from construction.
        popupWindow.showAsDropDown(view, 0, 0);
        isShow = true;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // The callback is told on every dismiss call, including row taps and taps on
            // dialog_home, even if the window was not showing.
            callback.dismiss();
            isShow = false;
        }
    }

    /**
     * When a window already exists it is only dismissed, never rebuilt; the constructor's call is
     * the first, so it always builds.
     */
    protected void initPopuptWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.layout_dialog_part, null, false);

        // The last argument false makes the window non-focusable; closing is left to dialog_home's
        // click listener set below.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        dialog_home = view.findViewById(R.id.dialog_home);
        dialog_rv1 = view.findViewById(R.id.dialog_rv1);
        dialog_home.setOnClickListener(this);
        // With a null list the window still shows and closes, but the RecyclerView gets no layout
        // manager or adapter.
        if (list == null) return;
        try {
            layoutManager = new LinearLayoutManager(mContext);

            adapter1 = new CommonAdapter<PartData>(mContext, R.layout.item_select_paixu, list) {
                @Override
                protected void convert(ViewHolder holder, PartData o, final int position) {
                    holder.setText(R.id.item_tv1, o.getName());
                    // Only the row at selectIndex gets bt_theme and every other row gets text_6;
                    // after tapping row 2, the refresh below rebinds row 2 highlighted and row 0
                    // plain.
                    holder.setTextColorRes(R.id.item_tv1, position == selectIndex ? R.color.bt_theme : R.color.text_6);
                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Order matters: store the index and refresh so the highlight moves,
                            // then report the position, then dismiss, which also fires
                            // callback.dismiss.
                            selectIndex = position;
                            adapter1.notifyDataSetChanged();
                            callback.getData(position);
                            dismiss();
                        }
                    });
                }
            };
            dialog_rv1.setLayoutManager(layoutManager);
            dialog_rv1.setAdapter(adapter1);
        } catch (Exception e) {
            // A failure while building the adapter is only logged, leaving an empty list in a
            // popup that still opens.
            LogUtils.logi("error", e.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_home) {
            dismiss();
        }
    }
}

/*
 * Shows a drop-down PopupWindow with one list of strings. Tapping a row hands its position to the
 * IPopViewSelected callback and closes the popup; tapping dialog_home only closes it. The views
 * and the adapter are built once by initPopuptWindow from the constructor, so show only sizes and
 * displays the popup and never rebinds the list.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PaixuPopUtil implements View.OnClickListener {
    public boolean isShow = false;
    public PopupWindow popupWindow;
    IPopViewSelected callback;

    List<String> list;
    private int selectIndex = 0;
    private View dialog_home;
    private RecyclerView dialog_rv1;
    private LinearLayoutManager layoutManager;
    private CommonAdapter adapter1;
    private Context mContext;

    public PaixuPopUtil(Context context, IPopViewSelected callback, List<String> list) {
        this.mContext = context;
        this.callback = callback;
        this.list = list;
        initPopuptWindow();
    }


    public void show(View view) {
        // From API 24 on the height is set to the space below the anchor. For example, a 1920 px
        // screen with the anchor bottom at 300 gives 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(view, 0, 0);
        isShow = true;
    }

    public void show(View view, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
        }
        // Like show(View), with the popup shifted y pixels below the anchor.
        popupWindow.showAsDropDown(view, 0, y);
        isShow = true;
    }


    public void dismiss() {
        // Does nothing before the popup exists; otherwise it also tells the callback, including
        // after a row tap.
        if (popupWindow != null) {
            popupWindow.dismiss();
            callback.dismiss();
            isShow = false;
        }
    }

    /*****
     * 初始化popuptWindow
     ******/
    protected void initPopuptWindow() {

        // A repeat call only dismisses the existing popup and never rebuilds it.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }
        // 利用LayoutInflater得到视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_paixu, null, false);
        // 设置PopuWindow的View
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);

        dialog_home = view.findViewById(R.id.dialog_home);
        dialog_rv1 = view.findViewById(R.id.dialog_rv1);

        dialog_home.setOnClickListener(this);

        // A null list leaves the RecyclerView without an adapter, and the popup can still be
        // closed through dialog_home.
        if (list == null) {
            return;
        }
        try {

            layoutManager = new LinearLayoutManager(mContext);
            adapter1 = new CommonAdapter<String>(mContext, R.layout.item_select_paixu, list) {
                @Override
                protected void convert(ViewHolder holder, final String s, final int position) {

                    holder.setText(R.id.item_tv1, s);
                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is autoboxed, so the receiver gets an Integer as an Object
                            // to cast; tapping the third row sends 2.
                            callback.getData(position);
                            dismiss();
                        }
                    });
                }
            };
            dialog_rv1.setLayoutManager(layoutManager);
            dialog_rv1.setAdapter(adapter1);

        } catch (Exception e) {
            // Setup errors are only logged; the dialog_home listener is already attached, so the
            // popup can still be closed.
            LogUtils.logi("error", e.getMessage());
            return;
        }
    }


    /*****
     * 监听
     ******/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_home:
                dismiss();
                break;

        }

    }

}

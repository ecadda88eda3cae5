/*
 * Builds a full-width brand picker PopupWindow in the constructor, holding a RecyclerView of
 * brandBody and a letter index bar, and shows it below an anchor view. Row handling goes to
 * BrandAZAdapter, which receives the same IPopViewSelected callback. Touching a letter scrolls the
 * list to the position BrandListUtil.getBrandFengleiPosition returns for it. isShow follows the
 * calls to show() and dismiss(), and dismiss() also tells the callback.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.view.activity.enquiry.adapter.BrandAZAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListUtil;
import com.obsalor.xdpx.widget.MyLetterView;
import com.obsalor.xdpx.widget.MyLinearLayoutManager;

import java.util.List;

// 品牌popwindow
public class BrandPopUtil implements View.OnClickListener{

    private Context mContext;
    IPopViewSelected callback;
    public PopupWindow popupWindow;
    public boolean isShow = false;
    List list;
    List<BrandListBody> brandBody;
    public BrandPopUtil(Context mContext, IPopViewSelected callback, List<BrandListBody> brandBody) {
        this.mContext = mContext;
        this.callback = callback;
        this.brandBody = brandBody;
        initPopuptWindow();
    }

    private BrandAZAdapter adapter;

    // 设置弹出的popWindow的高度
    public void show(View v) {
        // From API 24 the height is cut to the space below the anchor. For example, a 1920 px
        // screen with the anchor bottom at 300 gives 1620. Older versions keep the MATCH_PARENT
        // height set at creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;// 屏幕高度 减去 控件底部位置
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(v, 0, 0);
        isShow = true;
    }

    /**
     * Only closes made through this method call callback.dismiss() and clear isShow.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            callback.dismiss();
            isShow = false;
        }
    }

    private View dialog_home;
    private RecyclerView dialog_rv1;

    protected void initPopuptWindow() {
        // A second call with the window already built only dismisses it and returns, so the views
        // and adapter are set up once.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }
        // 初始化弹出的布局
        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_brand, null, false);
        // 创建全屏的PopupWindow实例
        popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);

        dialog_home = popupWindow_view.findViewById(R.id.dialog_home);
        dialog_rv1 = popupWindow_view.findViewById(R.id.dialog_rv1);
        rightLetter = popupWindow_view.findViewById(R.id.dialog_letter);

        // dialog_home is the only view whose click this class handles, and that click closes the
        // window through dismiss().
        dialog_home.setOnClickListener(this);

        try {
            // Everything from the adapter to the letter listener sits in this try, so an exception
            // is only logged and leaves the later steps undone; a failure in the adapter
            // constructor, for example, leaves the list empty and the letter bar unwired.
            adapter = new BrandAZAdapter(dialog_rv1, R.layout.item_brand_rv, brandBody, callback);

            dialog_rv1.setAdapter(adapter);
            layoutManager = new MyLinearLayoutManager(mContext);
            dialog_rv1.setLayoutManager(layoutManager);    //设置垂直排列

            //字母选择
            rightLetter.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    int position = BrandListUtil.getBrandFengleiPosition(brandBody, s);
                    // -1 means no entry for the letter; the size check keeps scrollToPosition
                    // inside the list, so with 30 brands a position of 30 is ignored.
                    if (position != -1) {
                        if (position < brandBody.size())
                            layoutManager.scrollToPosition(position);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.logi("onTouchingLetterChanged", e.getMessage());
        }
    }

    private MyLetterView rightLetter;
    private MyLinearLayoutManager layoutManager;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_home:
                dismiss();
                break;
        }
    }
}

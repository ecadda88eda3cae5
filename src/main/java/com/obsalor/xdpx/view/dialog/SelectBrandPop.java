/*
 * Shows a two-pane brand picker in a PopupWindow dropped below an anchor view. The left pane is a
 * vertical list of parent brands and the right pane is a three-column grid of the chosen parent's
 * children. init builds the window and both adapters once. initData, after an optional
 * setCategory, fetches the brand tree off the main thread and hands it to setData, which fills the
 * shared parentList and childrenList that the adapters display. Tapping a parent swaps the
 * right-hand children; tapping a child reports it through OnSelect and closes the window.
 */
package com.obsalor.xdpx.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.BrandChildAdapter;
import com.obsalor.xdpx.adapter.BrandParentAdapter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectBrandPop {
    /**
     * Passed to leftAdapter in init and afterwards only changed in place with clear and addAll,
     * never reassigned.
     */
    public List<DealerBean.DataBean> parentList = new ArrayList<>();
    /**
     * Children shown in the right-hand grid; passed to rightAdapter and, like parentList, only
     * refilled in place. After setData it holds the first parent's children, and after a left
     * click it holds the tapped parent's children.
     */
    public List<DealerBean.DataBean.ChildrenBean> childrenList = new ArrayList<>();
    public PopupWindow popupWindow;
    private BrandParentAdapter leftAdapter;
    private BrandChildAdapter rightAdapter;
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    private Context mContext;
    private OnSelect onSelect;
    private LinearLayoutManager layoutManager;

    private int selectIndex = 0;

    private OnDataPrepared onDataPrepared;
    /**
     * Set true by each show variant and set false only by dismiss.
     */
    public boolean isShow = false;

    //0 加载全部品牌，其他值按分类加载
    private int category;
    /**
     * Index of the last tapped parent row, written by the left click handler.
     */
    private int parentPosition;
    private int childPosition;

    private CommonAdapter adapter1;

    /**
     * Preset through setSelectData; setData reads it only to decide whether to flag the first
     * parent.
     */
    public DealerBean.DataBean.ChildrenBean selectData;

    /**
     * Builds the window at once through init, so both adapters exist before initData or setData
     * can touch them.
     */
    public SelectBrandPop(Context mContext, OnSelect onSelect) {
        this.mContext = mContext;
        this.onSelect = onSelect;
        init();
    }

    public SelectBrandPop(Context mContext, OnSelect onSelect, final IPopViewSelected iPopViewSelected) {
        this.mContext = mContext;
        this.onSelect = onSelect;
        init();
    }


    /**
     * From API level N on the height is cut to the space between the anchor's bottom and the
     * screen bottom. For example, a 1920 px tall display with the anchor bottom at 400 gives a
     * height of 1520. Below N, the MATCH_PARENT height set in init is kept.
     */
    public void show(View parent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int wordHeight = parent.getResources().getDisplayMetrics().heightPixels;
            int height = wordHeight - rect.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(parent, 0, 0);
        isShow = true;
    }

    /**
     * Sizes and drops the window like show(View), then highlights the children whose name matches
     * the given child. The argument drives only this highlight and is not stored in the selectData
     * field.
     */
    public void show(View parent,DealerBean.DataBean.ChildrenBean selectData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int wordHeight = parent.getResources().getDisplayMetrics().heightPixels;
            int height = wordHeight - rect.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(parent, 0, 0);
        isShow = true;

        initSelectData(selectData);
    }

    /**
     * Returns this for chaining with setCategory and initData. Call it before the data arrives so
     * that setData does not flag the first parent.
     */
    public SelectBrandPop setSelectData(DealerBean.DataBean.ChildrenBean selectData){
        this.selectData = selectData;
        return this;
    }

    /**
     * Works in two passes over parentList so a new selection never keeps an old flag. The first
     * pass clears every child flag and resets every parent's number to 0. The second pass flags
     * each child whose name equals selectData's name, and number ends as the count of matches in
     * that parent. For example, children A, B, A with selectData named A give flags on both A
     * entries and number 2. Null parents, parents without children and null children are skipped,
     * and a null selectData leaves everything cleared.
     */
    private void initSelectData(DealerBean.DataBean.ChildrenBean selectData){

        for(DealerBean.DataBean dataBean:parentList){
            if(dataBean == null || dataBean.getChildren() == null){
                continue;
            }
            for(DealerBean.DataBean.ChildrenBean dataBean1:dataBean.getChildren()){
                if(dataBean1 == null){
                    continue;
                }
                dataBean1.setFlag(false);
            }
            dataBean.setNumber(0);
        }

        if(selectData != null){
            for(DealerBean.DataBean dataBean:parentList){
                if(dataBean == null || dataBean.getChildren() == null){
                    continue;
                }
                int number = 0;
                for(DealerBean.DataBean.ChildrenBean dataBean1:dataBean.getChildren()){
                    if(dataBean1 == null){
                        continue;
                    }
                    if(dataBean1.getName().equals(selectData.getName())){
                        dataBean1.setFlag(true);
                        number ++;
                        dataBean.setNumber(number);
                    }
                }
            }
        }

        // Both adapters redraw so the left counts and the right flags show the new state.
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();

    }

    /**
     * Same sizing as show(View). The height is measured from the anchor's bottom without
     * subtracting offsetY, which only shifts where the window is placed.
     */
    public void show(View parent, int offsetY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int wordHeight = parent.getResources().getDisplayMetrics().heightPixels;
            int height = wordHeight - rect.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(parent, 0, offsetY);
        isShow = true;
    }

    /**
     * Guarded against a null window; this is the only place isShow is reset.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            isShow = false;
        }
    }

    /**
     * Builds the views only while popupWindow is null, so repeated calls reuse the same window and
     * adapters. The window fills its parent on both axes and is created non-focusable.
     */
    protected SelectBrandPop init() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_select_brand, null, false);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            rvLeft = contentView.findViewById(R.id.left_lv_auto_dealer);
            rvRight = contentView.findViewById(R.id.right_lv_auto_dealer);
            leftAdapter = new BrandParentAdapter(R.layout.item_brand_left_lv, parentList, mContext);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
            rvLeft.setLayoutManager(layoutManager1);
            rvLeft.setAdapter(leftAdapter);
            leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Exactly one parent ends flagged: the tapped one is set first, then every
                    // other index is cleared.
                    parentList.get(position).setFlag(true);
                    for (int i = 0; i < parentList.size(); i++) {
                        if (i != position) {
                            parentList.get(i).setFlag(false);
                        }
                    }
                    leftAdapter.notifyDataSetChanged();
                    parentPosition = position;
                    // The grid is emptied and refilled from the tapped parent; a parent with no
                    // children leaves it empty.
                    if (childrenList.size() > 0) {
                        childrenList.clear();
                    }
                    if (parentList.get(position).getChildren() != null) {
                        childrenList.addAll(parentList.get(position).getChildren());
                    } else {
                        childrenList.clear();
                    }
                    rightAdapter.notifyDataSetChanged();
                }
            });
            rightAdapter = new BrandChildAdapter(R.layout.item_brand_right_lv, childrenList, mContext);
            // Children are laid out three per row.
            GridLayoutManager layoutManager2 = new GridLayoutManager(mContext,3);
            rvRight.setLayoutManager(layoutManager2);
            rvRight.setAdapter(rightAdapter);
            rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener receives the child object at that grid position, and the window
                    // closes whether or not a listener is set.
                    if (onSelect != null) {
                        onSelect.onSelect(childrenList.get(position));
                    }
                    dismiss();
                }
            });
        }
        return this;
    }

    public SelectBrandPop setCategory(int category) {
        this.category = category;
        return this;
    }

    /**
     * Starts the request and returns at once; the result reaches setData later on the main thread,
     * so setCategory must come before this call. Category 0 requests every brand, and any other
     * value requests that category's brands.
     */
    public SelectBrandPop initData() {
        if (category == 0) {
            // Runs the request on the io scheduler and delivers results on the main thread so
            // setData can update adapters. The response is mapped to the brand list, and failures
            // pass through HttpResponseFunc before reaching onError.
            ApiRetrofit.getInstance().getApiService().getAllBrand()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseStringNewFunc<List<DealerBean.DataBean>>())
                    .onErrorResumeNext(new HttpResponseFunc<>())
                    .subscribe(new Subscriber<List<DealerBean.DataBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an ApiException message is shown; other errors show nothing on
                            // this branch.
                            if (e instanceof ApiException) {
                                ToastUtils.show(((ApiException) e).msg);
                            }

                        }

                        @Override
                        public void onNext(List<DealerBean.DataBean> value) {
                            setData(value);
                        }
                    });
        } else {
            ApiRetrofit.getInstance().getApiService().getIndexBrand(category)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseStringNewFunc<List<DealerBean.DataBean>>())
                    .onErrorResumeNext(new HttpResponseFunc<>())
                    .subscribe(new Subscriber<List<DealerBean.DataBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the all-brand branch, errors that are not ApiException still
                            // show their own message.
                            if (e instanceof ApiException) {
                                ToastUtils.show(((ApiException) e).msg);
                            } else {
                                ToastUtils.show(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(List<DealerBean.DataBean> value) {
                            setData(value);
                        }
                    });
        }


        return this;
    }

    /**
     * A null or empty list is ignored and the current lists stay. Otherwise the parents are
     * replaced and the grid gets the first parent's children; for three parents where the first
     * has five children, the grid shows those five. When no selectData was preset, the first
     * parent is flagged. onDataPrepared is told last, after both adapters are notified.
     */
    public void setData(List<DealerBean.DataBean> value) {
        if (value == null || value.size() == 0)
            return;
        parentList.clear();
        parentList.addAll(value);


        leftAdapter.notifyDataSetChanged();

        childrenList.clear();
        if (parentList.get(0) != null && parentList.get(0).getChildren() != null) {
            childrenList.addAll(parentList.get(0).getChildren());
        }
        if (parentList.get(0) != null && selectData == null) {
            parentList.get(0).setFlag(true);
        }
        rightAdapter.notifyDataSetChanged();
        if (onDataPrepared != null) {
            onDataPrepared.onDataPrepared(this, value);
        }
    }

    public void setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
    }

    public SelectBrandPop setOnDataPrepared(OnDataPrepared onDataPrepared) {
        this.onDataPrepared = onDataPrepared;
        return this;
    }

    /**
     * Called by setData after a non-empty list has been applied, with this popup and the list as
     * received.
     */
    public interface OnDataPrepared {
        void onDataPrepared(SelectBrandPop selectBrandPop, List<DealerBean.DataBean> value);
    }

    /**
     * Receives the tapped child brand; the popup dismisses itself right after.
     */
    public interface OnSelect {
        void onSelect(DealerBean.DataBean.ChildrenBean dataBean);
    }
}

/*
 * Shows a grid of icon-and-title items, four per row, in a popup whose width and height the caller
 * passes in. Each ItemBean carries its own OnItemClick, so a tap runs that item's action and then
 * closes the window.
 */
package com.obsalor.xdpx.view.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;

import java.util.List;

public class ShowBottomGridPop extends BasePopWindow {

    private RecyclerView recyclerView;

    private MyAdapter adapter;

    public ShowBottomGridPop(Context context, int w, int h, List<ItemBean> list) {
        super(context, R.layout.popup_grid, w, h);
        // adapter is assigned only in initView, so this call relies on initView having run inside
        // the base constructor.
        adapter.addData(list);
    }

    @Override
    protected void initView() {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new MyAdapter(R.layout.item_pop_grid);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               ((ItemBean)adapter.getData().get(position)).onItemClick.onItemClick();
               // The item's action runs before the window closes; an item built with a null
               // OnItemClick would throw before reaching this line.
               popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initEvent() {

    }

    class MyAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemBean item) {
            // Binds the title to the text view and img as an image resource id.
            helper.setText(R.id.textView, item.getTitle())
                    .setImageResource(R.id.image, item.getImg());
        }
    }

    /**
     * Data for one grid cell: img is the image resource id that convert shows, and onItemClick is
     * the action run on a tap.
     */
    public static class ItemBean {
        private String title;
        private int img;
        private OnItemClick onItemClick;

        public ItemBean(int img, String title, OnItemClick onItemClick) {
            this.img = img;
            this.title = title;
            this.onItemClick = onItemClick;
        }

        public int getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * This getter and the setter below use OnClickListener names but read and write the
         * OnItemClick action.
         */
        public OnItemClick getOnClickListener() {
            return onItemClick;
        }

        public void setOnClickListener(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }
    }

    public interface OnItemClick {
        void onItemClick();
    }
}

/*
 * Shows text rows that each carry a selection flag, using the item_refund_reason layout: convert
 * writes the item's text into tv_text and copies its flag onto the selected state of iv_isSelect.
 */
package com.obsalor.xdpx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;

public class SelectTextAdapter extends BaseQuickAdapter<SelectTextAdapter.ItemBean, BaseViewHolder> {

    public SelectTextAdapter() {
        super(R.layout.item_refund_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        helper.setText(R.id.tv_text, item.getText());
        // Only the view's selected state is set, so any checked look comes from the layout's
        // drawables, and a flag changed through setSelect shows only once that row is bound again.
        helper.getView(R.id.iv_isSelect).setSelected(item.isSelect);
    }

    public static class ItemBean {

        /**
         * 文本
         */
        String text;

        /**
         * 是否选中状态
         */
        boolean isSelect;

        public ItemBean(String text, boolean select) {
            this.text = text;
            this.isSelect = select;
        }

        public String getText() {
            return text;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}

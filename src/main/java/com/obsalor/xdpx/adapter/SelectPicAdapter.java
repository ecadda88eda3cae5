/*
 * Manages a picture grid of at most max picture items, where a trailing placeholder item with
 * isData false stands for the add tile. The constructors and addDataLimit append that placeholder
 * whenever fewer than max items exist. The delete button removes a picture and appends a
 * placeholder again if the list then ends in a picture. The URL helpers skip the placeholder and
 * split the pictures by whether their url string starts with "http".
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPicAdapter extends BaseQuickAdapter<SelectPicAdapter.ItemBean, BaseViewHolder> {

    private OnDelete onDelete;
    /**
     * Counts all items, placeholder included. At max items the last slot is filled by a picture
     * and no placeholder remains.
     */
    private int max=3;


    public SelectPicAdapter() {
        super(R.layout.item_select_pic);
        addData(new ItemBean().setIsData(false));
    }

    public SelectPicAdapter(@Nullable List<ItemBean> data) {
        super(R.layout.item_select_pic, data);
        // A supplied list with max or more items gets no placeholder.
        if (getData().size() < max) {
            addData(new ItemBean().setIsData(false));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPicAdapter.ItemBean item) {
        // The position is read at bind time, and the delete listener removes that position.
        final int position = helper.getLayoutPosition();
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
                // After a deletion from a full grid of three pictures, the last item is a picture,
                // so a placeholder is added back. Otherwise the existing placeholder is still
                // last.
                if (getData().get(getItemCount() - 1).isData) {
                    addData(new ItemBean().setIsData(false));
                }
                if (onDelete != null) {
                    // The listener is called after removal, with the removed item.
                    onDelete.onDelete(helper, item);
                }
            }
        });

        // Only picture items show the delete button. The placeholder shows the add drawable.
        if (item.isData) {
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.image), item.url);
            helper.getView(R.id.delete).setVisibility(View.VISIBLE);
        } else {
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.image), R.drawable.complain_add);
            helper.getView(R.id.delete).setVisibility(View.GONE);
        }
    }


    /**
     * Collects picture URLs whose text starts with "http".
     */
    public ArrayList<String> getNetUrls() {
        ArrayList<String> list = new ArrayList<>();

        for (ItemBean itemBean : getData()) {
            if (itemBean.isData) {
                if (itemBean.getUrl().toString().startsWith("http")) {
                    list.add(itemBean.getUrl().toString());
                }
            }
        }
        return list;
    }


    /**
     * The complement of getNetUrls: picture URLs whose text does not start with "http".
     */
    public ArrayList<String> getNeedTinyUrls() {
        ArrayList<String> list = new ArrayList<>();

        for (ItemBean itemBean : getData()) {
            if (itemBean.isData) {
                if (!itemBean.getUrl().toString().startsWith("http")) {
                    list.add(itemBean.getUrl().toString());
                }
            }
        }
        return list;
    }

    /**
     * Returns true as soon as any picture URL does not start with "http", and false when there are
     * no pictures.
     */
    public boolean isNeedTiny() {
        for (ItemBean itemBean : getData()) {
            if (itemBean.isData) {
                if (!itemBean.getUrl().toString().startsWith("http")) {
                    return true;
                }
            }
        }
        return false;
    }

    public ArrayList<String> getUrls() {
        ArrayList<String> list = new ArrayList<>();

        for (ItemBean itemBean : getData()) {
            if (itemBean.isData) {
                list.add(itemBean.getUrl().toString());
            }
        }
        return list;
    }


    /**
     * Below max, it removes the last item, assumed to be the placeholder, appends data, and then
     * appends a placeholder if still under max, e.g. [p1, +] → [p1, p2, +]. At max with a trailing
     * placeholder, data replaces it, e.g. [p1, p2, +] → [p1, p2, p3]. When the grid is full, the
     * data is dropped.
     */
    public void addDataLimit(ItemBean data) {
        if (getItemCount() > max) {
            return;
        }
        if (getItemCount() == max) {
            if (!getData().get(getItemCount() - 1).isData) {
                remove(getItemCount() - 1);
                addData(data);
            }
        } else {
            if (getItemCount() > 0) {
                remove(getItemCount() - 1);
            }
            addData(data);
        }
        if (getItemCount() < max) {
            addData(new ItemBean().setIsData(false));
        }
        // Redraws every tile after the item-level removes and adds.
        notifyDataSetChanged();
    }


    /**
     * Adds items one at a time, so items beyond the free slots are silently dropped by the
     * single-item overload.
     */
    public void addDataLimit(List<ItemBean> data) {
        if (getItemCount() > max) {
            return;
        }
        for (ItemBean bean : data) {
            addDataLimit(bean);
        }
    }



    public SelectPicAdapter setOnDeleteListener(OnDelete onDeleteListener) {
        this.onDelete = onDeleteListener;
        return this;
    }

    public interface OnDelete {
        void onDelete(BaseViewHolder helper, ItemBean item);
    }


    /**
     * isData defaults to true, so new ItemBean().setUrl(x) is a picture. The url is an Object and
     * the helpers use its toString.
     */
    public static class ItemBean {
        private Object url;
        private boolean isData = true;

        public ItemBean setUrl(Object url) {
            this.url = url;
            return this;
        }

        public Object getUrl() {
            return url;
        }

        public ItemBean setIsData(boolean isData) {
            this.isData = isData;
            return this;
        }

        public boolean isData() {
            return isData;
        }
    }
}

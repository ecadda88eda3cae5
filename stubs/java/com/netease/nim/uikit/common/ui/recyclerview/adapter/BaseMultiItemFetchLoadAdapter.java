// Stand-in for the NetEase IM UI kit's recycler adapter (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of several item kinds (e.g. the chat's messages): each kind has a layout and a
 * RecyclerViewHolder class, made once per item view through its constructor taking this adapter.
 * When the first item shows, a fetch-more listener is asked for older items, which
 * fetchMoreComplete / fetchMoreEnd put in front. In select mode (canSelect) items are picked
 * instead of opened.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    private final Map<BaseViewHolder, RecyclerViewHolder> holders = new IdentityHashMap<>();
    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetching;
    private boolean fetchEnd;
    private boolean canSelect;
    private final Map<String, T> selected = new LinkedHashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, 0, data);
    }

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    /** The kind of an item: one of the types given to addItemType. */
    protected abstract int getViewType(T item);

    /** A key that stays the same for the same item (e.g. a message's uuid). */
    protected abstract String getItemKey(T item);

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = super.onCreateViewHolder(parent, viewType);
        try {
            holders.put(holder, holderClasses.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this));
        } catch (Exception e) {
            throw new IllegalStateException("cannot make the holder of item type " + viewType, e);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0 && fetchMoreListener != null && !fetching && !fetchEnd) {
            fetching = true;
            final RequestFetchMoreListener listener = fetchMoreListener;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFetchMoreRequested();
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        holders.get(holder).convert(holder, item, position, isScrolling);
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    /** Puts the older items in front; more may be asked for later. */
    public void fetchMoreComplete(List<T> older) {
        prepend(older);
        fetching = false;
    }

    /** Puts the last older items in front; nothing more is asked for. */
    public void fetchMoreEnd(List<T> older) {
        prepend(older);
        fetching = false;
        fetchEnd = true;
    }

    private void prepend(List<T> older) {
        if (older != null && !older.isEmpty()) {
            mData.addAll(0, older);
            notifyItemRangeInserted(0, older.size());
        }
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    /** Turns select mode on or off; turning it off forgets the picked items. */
    public void canSelect(boolean canSelect) {
        this.canSelect = canSelect;
        if (!canSelect) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(T item) {
        return selected.containsKey(getItemKey(item));
    }

    public void setSelected(T item, boolean select) {
        if (select) {
            selected.put(getItemKey(item), item);
        } else {
            selected.remove(getItemKey(item));
        }
    }

    /** The picked items, in the order they were picked. */
    public List<T> getSelectedItems() {
        return new ArrayList<>(selected.values());
    }
}

package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * 总的Adapter：头布局 + 原始布局 + 尾布局
 *
 * Wraps a list adapter and shows the rows of an optional header adapter before it and of an
 * optional footer adapter after it. Each part binds its rows with its own positions, so the inner
 * adapter's position 0 is its first row whatever the header holds. Callers notify this wrapper,
 * since it is the one set on the RecyclerView.
 */
public class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter innerAdapter;
    private RecyclerView.Adapter headerAdapter;
    private RecyclerView.Adapter footerAdapter;
    /**
     * View types of the header and footer rows, each standing for one part's own view type. The
     * inner adapter's rows keep its own types, since it reads them back from its holders.
     */
    private SparseArray<RecyclerView.Adapter> typeAdapters = new SparseArray<>();
    private SparseArray<Integer> typeInner = new SparseArray<>();

    public RecyclerBaseAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public void setHeaderAdapter(RecyclerView.Adapter headerAdapter) {
        this.headerAdapter = headerAdapter;
        notifyDataSetChanged();
    }

    public void setFooterAdapter(RecyclerView.Adapter footerAdapter) {
        this.footerAdapter = footerAdapter;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerAdapter == null ? 0 : headerAdapter.getItemCount();
    }

    private int footerCount() {
        return footerAdapter == null ? 0 : footerAdapter.getItemCount();
    }

    /**
     * The part that shows this position, and the position inside it.
     */
    private RecyclerView.Adapter partAt(int position) {
        if (position < headerCount()) {
            return headerAdapter;
        }
        if (position < headerCount() + innerAdapter.getItemCount()) {
            return innerAdapter;
        }
        return footerAdapter;
    }

    private int innerPosition(int position) {
        if (position < headerCount()) {
            return position;
        }
        if (position < headerCount() + innerAdapter.getItemCount()) {
            return position - headerCount();
        }
        return position - headerCount() - innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerView.Adapter part = partAt(position);
        int partType = part.getItemViewType(innerPosition(position));
        if (part == innerAdapter) {
            return partType;
        }
        for (int i = 0; i < typeAdapters.size(); i++) {
            if (typeAdapters.valueAt(i) == part && typeInner.get(typeAdapters.keyAt(i)) == partType) {
                return typeAdapters.keyAt(i);
            }
        }
        int type = Integer.MIN_VALUE + typeAdapters.size();
        typeAdapters.put(type, part);
        typeInner.put(type, partType);
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.Adapter part = typeAdapters.get(viewType);
        if (part == null) {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        return part.onCreateViewHolder(parent, typeInner.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        partAt(position).onBindViewHolder(holder, innerPosition(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        partAt(position).onBindViewHolder(holder, innerPosition(position), payloads);
    }

    @Override
    public int getItemCount() {
        return headerCount() + innerAdapter.getItemCount() + footerCount();
    }
}

/*
 * Shows a list of image paths in a RecyclerView with an item layout the caller supplies. An entry
 * equal to "add" is drawn as the complain_add placeholder with iv_ok hidden, and any other entry
 * is loaded through GlideUtils with the iv_ok badge shown. Taps on the image are passed by
 * position to a single OnItemClickListener that the owner sets.
 */
package com.obsalor.xdpx.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<String> images;
    private OnItemClickListener onItemClickListener;

    public UploadImageAdapter(Context context, List<String> images, int resourceId) {
        this.context = context;
        this.images = images;
        this.resourceId = resourceId;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(context).inflate(resourceId, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The null check comes first, so a null entry goes to the else branch and is handed to
        // GlideUtils rather than throwing here; iv_ok is set in both branches because holders are
        // recycled.
        if (images.get(position) != null && images.get(position).equals("add")) {

            holder.ivOk.setVisibility(View.GONE);
            GlideUtils.load(context, holder.iv, R.drawable.complain_add);

        } else {
            GlideUtils.load(context, holder.iv, images.get(position));
            holder.ivOk.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind and reports the position this bind received; a
        // listener set later through setOnItemClickListener is still reached, because the field is
        // read at click time.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onImageViewClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return images == null ? 0 : images.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView ivOk;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            ivOk = itemView.findViewById(R.id.iv_ok);
        }
    }

    public interface OnItemClickListener {
        void onImageViewClick(int p);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Shows picked image paths as a grid of photo cells with delete icons, followed by an add tile, in
 * at most MAX cells. getItemCount adds one cell for the add tile and caps the total, and
 * getItemViewType marks the cell just past the last path as the add tile. Deleting a photo calls
 * the delete callback, removes the path from the held list, which is the caller's list object, and
 * refreshes the whole grid. Taps on any cell reach the OnItemClickListener with the photo's path,
 * or with null for the add tile.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public static final int TYPE_ADD = 1; // 点击添加图片
    public static final int TYPE_PHOTO = 2; // 显示图片
    public static final int MAX = 9; // 最多显示的数量

    private LayoutInflater inflater;
    private Context mContext;
    private List<String> photoPaths; // 图片路径集合
    private int defaultAddRes; // 添加图片的默认资源
    OndDeleteCallBack ondeleteCallBack;
    public PhotoAdapter(Context mContext, List<String> photoPaths, int defaultAddRes) {
        this.photoPaths = photoPaths;
        this.mContext = mContext;
        this.defaultAddRes = defaultAddRes;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_iv2, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            final String path = photoPaths.get(position);
            holder.iv_delete.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, holder.ivPhoto, path);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores empty paths and paths already removed; the callback gets the
                    // position captured at bind time, before the removal.
                    if(!TextUtils.isEmpty(path)&&photoPaths.contains(path)) {
                        if(ondeleteCallBack!=null)
                            ondeleteCallBack.onDelete(path,position);
                        photoPaths.remove(path);
                        // A full refresh rebinds every cell, so the positions captured by the
                        // listeners stay current.
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            holder.iv_delete.setVisibility(View.GONE);
            holder.ivPhoto.setImageResource(defaultAddRes);
        }

        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhotoAdapter.this.onItemClickListener != null) {
                    PhotoAdapter.this.onItemClickListener.onItemClick(v, position,
                            (getItemViewType(position) == TYPE_PHOTO) ? photoPaths.get(position) : null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Worked counts: 3 paths give 4 cells with the add tile last; 8 paths give 9; 9 paths give
        // 10, capped to 9 photo cells with no add tile.
        int count = photoPaths != null ? photoPaths.size() : 0; // 图片的数量
        count += 1;

        // 如果大于九张就不显示+
        if (count > MAX) {
            count = MAX;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the cell at index photoPaths.size(), which exists only while fewer than
        // MAX paths are held.
        if (position == photoPaths.size() && position != MAX) {
            return TYPE_ADD;
        }
        return TYPE_PHOTO;
    }

    /**
     * Holds the photo view item_iv1 and the delete icon item_iv2.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView iv_delete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.item_iv1);
            iv_delete = itemView.findViewById(R.id.item_iv2);
        }
    }

    public interface OndDeleteCallBack{
         void onDelete(String path,int pos);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemItemClickListener) {
        this.onItemClickListener = onItemItemClickListener;
    }

    /**
     * Replaces the list without notifying, so callers must refresh the grid themselves.
     */
    public void setList(List<String> photoPaths) {
        this.photoPaths = photoPaths;
    }

    public void setOndeleteCallBack(OndDeleteCallBack ondeleteCallBack) {
        this.ondeleteCallBack = ondeleteCallBack;
    }
}

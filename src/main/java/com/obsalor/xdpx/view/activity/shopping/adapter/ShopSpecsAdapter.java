/*
 * Shows one editable row per product specification: an image, a price, an original price, a stock
 * count, a sell switch and a nested list of the row's attribute entries. Binding fills the views
 * from the ShopSpecsBean at that position, then attaches text watchers and a switch listener that
 * write each edit straight back into that bean, so the list handed to the constructor ends up
 * holding the edited values. Prices are shown as the stored number times 0.01 with two decimals,
 * and typed prices are read back through PublicUtils.getfloatPrice. Clicks on the row's views, and
 * on entries of the nested list, are forwarded with the row position to the single
 * OnItemClickListener, if one is set.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopSpecsAdapter extends RecyclerView.Adapter<ShopSpecsAdapter.ViewHolder>{
    private Context context;
    private int resourceId;
    private List<ShopSpecsBean> specsList;
    /**
     * The full list of specifications. Each row's nested adapter gets it too, and a row whose
     * extra list is as long as it hides its add area.
     */
    private List<SpecsBean> specsBeans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Scratch caret positions shared by the price and original price watchers of every row; each
     * afterTextChanged sets them before use, so no value carries between calls.
     */
    private int selectionStart;
    private int selectionEnd;

    /**
     * Stores the lists themselves, not copies, so edits made in rows appear in the caller's
     * objects.
     */
    public ShopSpecsAdapter(Context context, int resource, List<ShopSpecsBean> objects, List<SpecsBean> specsBeans){
        this.context = context;
        resourceId = resource;
        this.specsList = objects;
        this.specsBeans = specsBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to add it.
        View view = LayoutInflater.from(context).inflate(resourceId,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ShopSpecsBean specsBean = specsList.get(position);
        // A null and an empty image path both show the add placeholder and hide delete_url; only a
        // non-empty path loads the picture and offers removal.
        if (specsBean.getImg() != null){
            if (!specsBean.getImg().equals("")){
                GlideUtils.load(context,holder.attri_img,specsBean.getImg());
                holder.delete_url.setVisibility(View.VISIBLE);
            }else {
                holder.attri_img.setImageResource(R.drawable.add_part_img);
                holder.delete_url.setVisibility(View.GONE);
            }
        }else {
            holder.attri_img.setImageResource(R.drawable.add_part_img);
            holder.delete_url.setVisibility(View.GONE);
        }
        // Listeners come off before the fields are refilled. A recycled holder still carries the
        // watchers of its previous position, and setText or setChecked would otherwise write the
        // new row's values into the old row's bean.
        holder.switchbutton.setOnCheckedChangeListener(null);
        holder.price_ed.removeTextChangedListener(holder.priceWatcher);
        holder.oldprice_ed.removeTextChangedListener(holder.oldPriceWatcher);
        holder.sku_ed.removeTextChangedListener(holder.skuWatcher);
        holder.switchbutton.setChecked(specsBean.isSell());
        // A stored 0 shows as empty; otherwise, for example, 1999 shows as 19.99. Locale.US keeps
        // the dot as the decimal mark, which isOnlyPointNumber needs.
        if(specsBean.getPrice() != 0){
            holder.price_ed.setText(String.format(Locale.US, "%.2f", specsBean.getPrice() * 0.01));
        }else {
            holder.price_ed.setText("");
        }
        if(specsBean.getSku() != 0) {
            holder.sku_ed.setText(""+specsBean.getSku());
        }else {
            holder.sku_ed.setText("");
        }
        if(specsBean.getInitPrice() != 0){
            holder.oldprice_ed.setText(""+String.format(Locale.US, "%.2f",specsBean.getInitPrice() * 0.01));
            // Both branches set the strike-through flag explicitly because a recycled EditText
            // keeps the flags of the row it showed before.
            holder.oldprice_ed.setPaintFlags(holder.oldprice_ed.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.oldprice_ed.setText("");
            holder.oldprice_ed.setPaintFlags(holder.oldprice_ed.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // For example, with three specifications and a row holding three entries the add area is
        // hidden; with two entries it shows.
        if (specsBean.getExtraList().size() == specsBeans.size()){
            holder.add_specs.setVisibility(View.GONE);
        }else {
            holder.add_specs.setVisibility(View.VISIBLE);
        }

        /*嵌套列表*/
        holder.item_list.setLayoutManager(new LinearLayoutManager(context));
        // Each bind builds a new nested adapter over this row's extra list, replacing the one the
        // recycled holder had.
        SpecsItemAdapter specsItemAdapter = new SpecsItemAdapter(context,R.layout.specslist_item_layout,
                specsBean.getExtraList(),specsBeans);
        holder.item_list.setAdapter(specsItemAdapter);
        specsItemAdapter.setOnItemClickListener(new SpecsItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, boolean isDelete, int childPosition) {
                if (mOnItemClickListener != null) {
                    // position is the row index given to this bind, captured by this nested
                    // listener and by every watcher and listener below.
                    mOnItemClickListener.onChildrenClick(view, isDelete, position,childPosition);
                }
            }
        });

        /*价格验证---------------------------------------------------------------*/
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = holder.price_ed.getSelectionStart();
                selectionEnd = holder.price_ed.getSelectionEnd();
                // With the caret at the start (after setText, or after deleting the first character)
                // no character is before it; then the last one is removed.
                if (selectionStart == 0) {
                    selectionStart = selectionEnd = s.length();
                }
                // Text that fails the pattern loses the character before the caret. For example,
                // typing 5 at the end of 12.34 gives 12.345 with the caret at 6, so delete(5, 6)
                // leaves 12.34, which is then stored; if the shortened text still fails, 0 is
                // stored.
                if(!isOnlyPointNumber(holder.price_ed.getText().toString()) && s.length() > 0){
                    s.delete(selectionStart - 1, selectionEnd);
                    holder.price_ed.setText(s);
                    // setText leaves the caret at the start, so it is moved to the end.
                    holder.price_ed.setSelection(holder.price_ed.getText().length());
                    String text = holder.price_ed.getText().toString();
                    specsList.get(position).setPrice(isOnlyPointNumber(text) ? PublicUtils.getfloatPrice(Double.parseDouble(text)) : 0);
                }else if(isOnlyPointNumber(holder.price_ed.getText().toString()) && s.length() > 0){
                    specsList.get(position).setPrice(PublicUtils.getfloatPrice(Double.parseDouble(s.toString())));
                }else {
                    // Reached only for empty text, since any non-empty text takes one of the
                    // branches above; it stores 0, matching how 0 shows as empty on bind.
                    specsList.get(position).setPrice(0);
                }
            }
        };
        holder.price_ed.addTextChangedListener(holder.priceWatcher);

        /*原价验证---------------------------------------------------------------*/
        holder.oldPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = holder.oldprice_ed.getSelectionStart();
                selectionEnd = holder.oldprice_ed.getSelectionEnd();
                // With the caret at the start (after setText, or after deleting the first character)
                // no character is before it; then the last one is removed.
                if (selectionStart == 0) {
                    selectionStart = selectionEnd = s.length();
                }
                // Same handling as the price watcher, with one addition: the strike-through
                // follows the text, on for any non-empty text and off once the field is emptied.
                if(!isOnlyPointNumber(holder.oldprice_ed.getText().toString()) && s.length() > 0){
                    s.delete(selectionStart - 1, selectionEnd);
                    holder.oldprice_ed.setText(s);
                    holder.oldprice_ed.setSelection(holder.oldprice_ed.getText().length());
                    holder.oldprice_ed.setPaintFlags(holder.oldprice_ed.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    String text = holder.oldprice_ed.getText().toString();
                    specsList.get(position).setInitPrice(isOnlyPointNumber(text) ? PublicUtils.getfloatPrice(Double.parseDouble(text)) : 0);
                }else if(isOnlyPointNumber(holder.oldprice_ed.getText().toString()) && s.length() > 0) {
                    holder.oldprice_ed.setPaintFlags(holder.oldprice_ed.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    specsList.get(position).setInitPrice(PublicUtils.getfloatPrice(Double.parseDouble(s.toString())));
                }else {
                    holder.oldprice_ed.setPaintFlags(holder.oldprice_ed.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    specsList.get(position).setInitPrice(0);
                }
            }
        };
        holder.oldprice_ed.addTextChangedListener(holder.oldPriceWatcher);

        /*SKU验证---------------------------------------------------------------*/
        holder.skuWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores 0, matching how 0 is shown as empty on bind. Text that is not a
                // whole number within int range loses the character before the cursor (the last one
                // with the cursor at the start), as a rejected price character does; the delete runs
                // this watcher again with the shorter text.
                if(s.length() > 0){
                    try {
                        specsList.get(position).setSku(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        int caret = holder.sku_ed.getSelectionStart() > 0 ? holder.sku_ed.getSelectionStart() : s.length();
                        s.delete(caret - 1, caret);
                    }
                }else {
                    specsList.get(position).setSku(0);
                }
            }
        };
        holder.sku_ed.addTextChangedListener(holder.skuWatcher);

        // Added after setChecked, so showing the stored state does not fire it.
        holder.switchbutton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                specsList.get(position).setSell(isChecked);
            }
        });
        // itemView here is the LinearLayout bound to item_view, which hides the holder's base
        // itemView. The row, the image and the add area all report isDelete false, and the caller
        // tells them apart by the view passed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,false,position);
                }
            }
        });
        // delete and delete_url both report isDelete true with the same row position; the listener
        // has only the view to tell the item delete from the image delete.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,true,position);
                }
            }
        });
        holder.delete_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,true,position);
                }
            }
        });
        holder.attri_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,false,position);
                }
            }
        });
        holder.add_specs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,false,position);
                }
            }
        });
    }


    /*判断EditText只能输入数字和两位小数*/
    public static boolean isOnlyPointNumber(String number) {
        // Accepts one or more digits, an optional dot, then at most two digits: 12, 12. and 12.34
        // pass, while .5, 12.345 and empty text fail. The pattern is compiled again on each call.
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher m = p.matcher(number);
        return m.matches();
    }

    @Override
    public int getItemCount() {
        // The count follows specsList directly, so changes to that list need the matching notify
        // call.
        return specsList.size();
    }

    /**
     * 列表位置和列表父类项的按钮事件接口
     */
    public interface OnItemClickListener {
        /**
         * position is the row; isDelete is true for the two delete icons and false for the row,
         * the image and the add area.
         */
        void onItemClick(View view, boolean isDelete, int position);
        /**
         * itemPosition is the row and childPosition the entry in that row's nested list, as given
         * by SpecsItemAdapter.
         */
        void onChildrenClick(View view, boolean isDelete, int itemPosition, int childPosition);
    }

    /**
     * 列表的按钮事件监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Holds one listener; a later call replaces it, and null stops all forwarding since every
        // handler checks for it.
        this.mOnItemClickListener = listener;
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * Holds the bound views plus the three watchers last attached, kept so the next bind can
     * remove exactly those.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.price_txt)
        EditText price_ed;
        @BindView(R.id.old_price_txt)
        EditText oldprice_ed;
        @BindView(R.id.sku_txt)
        EditText sku_ed;
        @BindView(R.id.delete_item)
        ImageView delete;
        @BindView(R.id.attri_img)
        ImageView attri_img;
        @BindView(R.id.delete_url)
        ImageView delete_url;
        @BindView(R.id.add_specs)
        LinearLayout add_specs;
        @BindView(R.id.list_view)
        RecyclerView item_list;
        @BindView(R.id.switchbutton)
        SwitchButton switchbutton;
        TextWatcher priceWatcher;
        TextWatcher oldPriceWatcher;
        TextWatcher skuWatcher;

        public ViewHolder(View view){
            super(view);
            // Runs ShopSpecsAdapter$ViewHolder_ViewBinding, which fills the annotated fields from
            // view.
            ButterKnife.bind(this,view);
        }
    }
}

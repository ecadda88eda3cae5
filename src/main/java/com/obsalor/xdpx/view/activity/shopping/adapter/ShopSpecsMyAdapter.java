/*
 * Shows a product's editable specifications in a RecyclerView, one row per ShopSpecsBean, and
 * writes each edit to name, price, original price, stock or the sell switch back into the list the
 * caller passed in. onBindViewHolder fills a row from its bean and then attaches fresh text
 * watchers and listeners that capture the row's position. Each holder keeps its current watchers,
 * so the next bind can detach them before refilling the fields. Price text is checked with
 * isOnlyPointNumber, and image and delete taps go to the caller through OnItemClickListener.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopSpecsMyAdapter extends RecyclerView.Adapter<ShopSpecsMyAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    /**
     * The caller's own list object; watchers and the sell switch change its beans in place, so the
     * caller reads the edits from this same list.
     */
    private List<ShopSpecsBean> specsList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Scratch caret positions shared by both price watchers; each watcher reads them again at the
     * start of its callback, so nothing carries over between calls.
     */
    private int selectionStart;
    private int selectionEnd;


    public ShopSpecsMyAdapter(Context context, int resourceId, List<ShopSpecsBean> specsList) {
        this.context = context;
        this.resourceId = resourceId;
        this.specsList = specsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent,  int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( @NonNull final ViewHolder holder,  final int position) {
        final ShopSpecsBean data = specsList.get(position);
        // The watchers from this holder's previous bind still hold that earlier row's position.
        // Without detaching them, the setText calls below would write this row's values into the
        // earlier row's bean.
        holder.tvname.removeTextChangedListener(holder.nameWatcher);
        holder.price_ed.removeTextChangedListener(holder.priceWatcher);
        holder.oldprice.removeTextChangedListener(holder.oldPriceWatcher);
        holder.sku_ed.removeTextChangedListener(holder.skuWatcher);
        holder.tvname.setText(data.getName());
        // Prices are held in hundredths, so 1250 * 0.01 shows as "12.50". A zero value shows as
        // an empty field, so a reused row does not keep the previous row's text.
        if (data.getPrice() != 0){
            // Locale.US keeps a point as the decimal separator, so the shown text still passes
            // isOnlyPointNumber and Double.parseDouble when the user edits it.
            holder.price_ed.setText(String.format(Locale.US, "%.2f",data.getPrice()*0.01));
        }else {
            holder.price_ed.setText("");
        }
        // A stock of zero shows as an empty field, as with price.
        if (data.getSku() != 0){
            holder.sku_ed.setText(data.getSku()+"");
        }else {
            holder.sku_ed.setText("");
        }
        if (data.getInitPrice() != 0){
            holder.oldprice.setText(String.format(Locale.US, "%.2f",data.getInitPrice()*0.01));
        }else {
            holder.oldprice.setText("");
        }
        // A null or empty image shows the add placeholder and hides delete_url, so the
        // image-delete control appears only when there is an image.
        if (data.getImg() == null || data.getImg().equals("")){
            holder.attri_img.setImageResource(R.drawable.add_part_img);
            holder.delete_url.setVisibility(View.GONE);
        }else {
            GlideUtils.load(context,holder.attri_img,data.getImg());
            holder.delete_url.setVisibility(View.VISIBLE);
        }
        // Shows the bean's sell flag; setChecked does not call the previous row's listener.
        holder.switchButton.setChecked(data.isSell());
        // A new listener is set on every bind, so the switch writes to this row's bean and not to
        // the bean the holder showed before.
        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked){
                    data.setSell(true);
                }else {
                    data.setSell(false);
                }
            }
        });

        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length() > 0){
                    // Both branches store the text as shown; a cleared field stores an empty
                    // string.
                    specsList.get(position).setName(editable.toString());
                }else {
                    specsList.get(position).setName("");
                }
            }
        };
        holder.tvname.addTextChangedListener(holder.nameWatcher);


        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = holder.price_ed.getSelectionStart();
                selectionEnd = holder.price_ed.getSelectionEnd();
                // With the caret at the start (after setText, or after deleting the first character)
                // no character is before it; then the last one is dropped.
                if (selectionStart == 0) {
                    selectionStart = selectionEnd = editable.length();
                }
                // Example: typing 5 at the end of "12.34" gives "12.345" with the caret at 6; the
                // text fails isOnlyPointNumber, so index 5 is deleted and "12.34" is left.
                if (!isOnlyPointNumber(holder.price_ed.getText().toString()) && editable.length() >0) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    // The delete and this setText each run the watcher again with the shortened
                    // text; the caret is then moved back to the end.
                    holder.price_ed.setText(editable);
                    holder.price_ed.setSelection(editable.length());
                    // the text may be empty after removing the rejected character
                    if (editable.length() > 0) {
                        specsList.get(position).setPrice(PublicUtils.getfloatPrice(Double.parseDouble(editable.toString())));
                    }
                }else if (isOnlyPointNumber(holder.price_ed.getText().toString()) && editable.length()>0){
                    // Well-formed text such as "12.5" is parsed and stored through
                    // PublicUtils.getfloatPrice.
                    specsList.get(position).setPrice(PublicUtils.getfloatPrice(Double.parseDouble(editable.toString())));
                }else {
                    // Empty text stores 0, which onBindViewHolder later shows as an empty field.
                    specsList.get(position).setPrice(0);
                }
            }
        };
        holder.price_ed.addTextChangedListener(holder.priceWatcher);


        holder.oldPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = holder.oldprice.getSelectionStart();
                selectionEnd = holder.oldprice.getSelectionEnd();
                // With the caret at the start (after setText, or after deleting the first character)
                // no character is before it; then the last one is dropped.
                if (selectionStart == 0) {
                    selectionStart = selectionEnd = editable.length();
                }
                // Same filtering as the price field; this field also switches strike-through on
                // while it holds a value and off when it is empty.
                if (!isOnlyPointNumber(holder.oldprice.getText().toString()) && editable.length() >0) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    holder.oldprice.setText(editable);
                    holder.oldprice.setSelection(editable.length());
                    holder.oldprice.setPaintFlags(holder.oldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // the text may be empty after removing the rejected character
                    if (editable.length() > 0) {
                        specsList.get(position).setInitPrice(PublicUtils.getfloatPrice(Double.parseDouble(editable.toString())));
                    }
                }else if (isOnlyPointNumber(holder.oldprice.getText().toString()) && editable.length()>0){
                    holder.oldprice.setPaintFlags(holder.oldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    specsList.get(position).setInitPrice(PublicUtils.getfloatPrice(Double.parseDouble(editable.toString())));
                }else {
                    // Only the strike-through bit is cleared, so the field's other paint flags
                    // stay as they were.
                    holder.oldprice.setPaintFlags(holder.oldprice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    specsList.get(position).setInitPrice(0);
                }
            }
        };
        holder.oldprice.addTextChangedListener(holder.oldPriceWatcher);

        holder.skuWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text that is not a whole number within int range loses the character
                // before the caret (the last one with the caret at the start), as a rejected price
                // character does; the delete runs this watcher again with the shorter text. Empty
                // text stores zero.
                if (editable.length()>0){
                    try {
                        specsList.get(position).setSku(Integer.parseInt(editable.toString()));
                    } catch (NumberFormatException e) {
                        // Example: "12a" with the caret at 3 loses index 2, and the rerun parses
                        // "12" and stores 12; a number too large for int loses its last typed
                        // digit in the same way.
                        int caret = holder.sku_ed.getSelectionStart() > 0 ? holder.sku_ed.getSelectionStart() : editable.length();
                        editable.delete(caret - 1, caret);
                    }
                }
                else {
                    specsList.get(position).setSku(0);
                }
            }
        };
        holder.sku_ed.addTextChangedListener(holder.skuWatcher);


        // deleteimg and attri_img both report through onItemClick, told apart by the view and by
        // the flag (true for deleteimg, false for attri_img); delete_url uses onDeleteClick
        // instead. Each handler passes the position captured at this bind.
        holder.deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, true,position);
                }
            }

        });

        holder.attri_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, false,position);
                }
            }
        });
        holder.delete_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick(v,true,position);
                }
            }
        });

    }

    /**
     * 是否为最多两位小数的数字
     */
    public static boolean isOnlyPointNumber(String number) {
        // Matches one or more digits, an optional point and at most two more digits: "12", "12."
        // and "12.34" pass, while ".5", "12.345", "1.2.3" and "" fail. The pattern is compiled
        // again on each call.
        String regex = "^\\d+\\.?\\d{0,2}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(number);
        return m.matches();
    }

    @Override
    public int getItemCount() {
        return specsList.size();
    }

    class ViewHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.name_txt)
        EditText tvname;
        @BindView(R.id.price_txt)
        EditText price_ed;
        @BindView(R.id.old_price_txt)
        EditText oldprice;
        @BindView(R.id.sku_txt)
        EditText sku_ed;
        @BindView(R.id.delete_img)
        ImageView deleteimg;
        @BindView(R.id.attri_img)
        ImageView attri_img;
        @BindView(R.id.switchbutton)
        SwitchButton switchButton;
        @BindView(R.id.delete_url)
        ImageView delete_url;
        /**
         * The watchers attached by the latest bind, kept so the next bind removes exactly these;
         * they are null until the first bind.
         */
        TextWatcher nameWatcher;
        TextWatcher priceWatcher;
        TextWatcher oldPriceWatcher;
        TextWatcher skuWatcher;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 条目中View枚举
     */
    public enum ViewName {
        ITEM, ITEM_NAME
    }

    /**
     * 暴露给外部的条目点击事件
     */
    public interface OnItemClickListener {
        /**
         * In the shown code the flag is true from deleteimg and false from attri_img, and
         * onDeleteClick is only called with true.
         */
        void onItemClick(View view,boolean isEditable, int position);
        void onDeleteClick(View view,boolean isEditable, int position);

    }

    /**
     * Click handlers read this field when the click happens, so it can be set or replaced after
     * binding; with none set, clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}

/*
 * Lets the user build up to four price quotes for one part, each quote tied to one entry of
 * classifyList, and hands the updated part back when saving. The part arrives as the Serializable
 * extra "result"; its existing quotes become list2, and each classification that has one is
 * flagged as quoted. The grid adapter over classifyList picks the classification: setSelectedItem
 * either loads that classification's quote into the form and points changeIndex at it, or clears
 * the form to the default times. The list adapter over list2 shows saved quotes, loads one for
 * editing on click and removes one through its MyOnclik callback. confirm validates the form, then
 * overwrites list2[changeIndex] or appends a new quote and moves the grid to the next
 * classification. Reserve and warranty time options, with their defaults, arrive from the
 * presenter through gettimelistSuccess.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.QuotePrecisePartPresenter;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.QuotePartType2Adapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.QuotePartTypeAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BasicTimeIntervalType;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.dialog.TimeDialog;
import com.obsalor.xdpx.view.view_interface.IQuotePrecisePart;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuotePrecisePartActivity extends BaseUIActivity implements IQuotePrecisePart {


    @BindView(R.id.title_public)
    TextView title_public;//头部
    @BindView(R.id.public_right_tv)
    TextView public_right_tv;//头部右侧
    @BindView(R.id.part_rv1)
    RecyclerView part_rv1;
    @BindView(R.id.part_rv2)
    RecyclerView part_rv2; //配件的展示列表
    @BindView(R.id.ll_days)
    LinearLayout llDays;
    @BindView(R.id.reserve_layout)
    RelativeLayout reserve_layout; //预定时间选择
    @BindView(R.id.yuanchangjian_layout)
    RelativeLayout yuanchangjian_layout;
    @BindView(R.id.reserve_txt)
    TextView reserve_txt;
    @BindView(R.id.warranty_txt)
    TextView warranty_txt;//保修时长
    @BindView(R.id.part_radio)
    RadioGroup part_radio;
    @BindView(R.id.brand_layout)
    RelativeLayout brand_layout;
    @BindView(R.id.brand_name)
    EditText brand_name; //品牌件的品牌名称
    @BindView(R.id.part_et)
    EditText part_et;  //输入价格
    @BindView(R.id.bt_enter)
    TextView bt_enter; //保存并继续添加
    @BindView(R.id.quote_et_remark)
    EditText remark;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    /**
     * Part being quoted, read from the "result" extra; after each commit in confirm and on header
     * save, its quote list is set to list2.
     */
    private PartChildData mPart;
    private QuotePartTypeAdapter adapter; //配件类型
    private QuotePartType2Adapter adapter2;
    private QuotePrecisePartPresenter presenter;
    /**
     * Index into typeArray and typeNameArray: 0 while part_radio_button1 is checked, 1 while
     * part_radio_button2 is checked, kept in step by the radio listener.
     */
    private int typeIndex = 0;
    private String title = "报价";
    /**
     * Parallel arrays indexed by typeIndex; a stored item's type is compared with typeArray[0] to
     * decide which radio button to check when the item is loaded.
     */
    private String[] typeArray = {"CASH", "RESERVE"};
    private String[] typeNameArray = {"现货", "预定"};
    /**
     * Quotes for this part in display order. When the incoming part already has quotes, this field
     * is replaced by that same list object, so changes here also change the part's list.
     */
    private List<PartChildData.QuotePartItemListBean> list2 = new ArrayList<>();
    /**
     * Classifications shown in the grid. Their positions are the adapter's select ids, and their
     * quote flag marks those that already have an entry in list2, which setSelectedItem uses to
     * pick between loading and resetting.
     */
    private List<ClassifyBody.ClassifyData> classifyList = ClassifyBody.getClassifyList();
    /**
     * Index in list2 of the quote the form is editing, or -1 when confirm should append a new one;
     * the delete callback shifts it so it keeps pointing at the same quote.
     */
    int changeIndex = -1;
    /**
     * Grid position of the current classification; confirm advances it by one after each commit
     * and wraps to 1, not 0, past the last position.
     */
    int nextPosition = 0; //配件类型上一次选中
    /**
     * Intent extra "from", 0 when absent. When it is 1, the header save is hidden and confirm
     * returns to the caller after a single commit.
     */
    private int from = -1;

    /**
     * Filled from the option flagged isDef in each time list in gettimelistSuccess; they stay 0
     * and "" until the presenter answers and are used whenever the form is reset.
     */
    private int default_reserveHour = 0;//预定时间
    private int default_warrantyHour = 0;//保修时长
    private String default_reserveHourstr = "";//预定时间
    private String default_warrantyHourstr = "";//保修时长

    /**
     * Current reserve choice in the form; confirm copies it into a quote only when typeIndex is 1,
     * otherwise it stores 0 and "".
     */
    private int reserveHour = 0;
    private String reserveHourName = "";
    @BindView(R.id.et_days)
    EditText etDays;
    /**
     * Current warranty choice in the form; confirm copies it into every quote regardless of type.
     */
    private int warrantyHour = 0;
    private String warrantyHourName = "";
    /**
     * Time options from the presenter. The pickers open only when the matching list is non-empty,
     * and each option's def flag marks the value treated as the current choice.
     */
    private List<AllTimeBean> reserveList = new ArrayList<>();
    private List<AllTimeBean> warrantyList = new ArrayList<>();


    /**
     * Builds the screen in a fixed order: attach the presenter, read the intent, flag the quoted
     * classifications, then build both adapters before setSelectedItem(1), since that call uses
     * both of them. If position 1 is an unquoted "原厂件", this first selection opens the reminder
     * dialog.
     */
    @Override
    public void initView() {
        presenter = new QuotePrecisePartPresenter();
        presenter.attachView(this);
        // mPart is dereferenced right away, so the caller must put a PartChildData under "result".
        mPart = (PartChildData) getIntent().getSerializableExtra("result");
        from = getIntent().getIntExtra("from", 0);

        title_public.setText(mPart.getSubName());
        public_right_tv.setText("保存");
        public_right_tv.setVisibility(View.VISIBLE);
        // With from == 1 the header save is gone, so quotes can only be committed through bt_enter
        // and confirm(true).
        if (from == 1) public_right_tv.setVisibility(View.GONE);

        // For each existing quote, the first classification with the same name is flagged as
        // quoted. yuanchangjian_layout ends up showing the result of the last quote that matched:
        // for quotes [原厂件, 品牌件] it is first hidden and then shown again. A quote whose name
        // matches no classification leaves the visibility untouched.
        if (!(CollectionUtils.isNullOrEmpty(mPart.getQuotePartItemList()))) {
            list2 = mPart.getQuotePartItemList();
            for (int i = 0; i < list2.size(); i++) {
                for (int j = 0; j < classifyList.size(); j++) {
                    if (classifyList.get(j).getName().equals(list2.get(i).getClassifyName())) {
                        classifyList.get(j).setQuote(true);
                        if (classifyList.get(j).getName().equals("原厂件")) { //点入初始化时，如果有原厂件，那么隐藏原厂件选项
                            yuanchangjian_layout.setVisibility(View.GONE);
                        } else {
                            yuanchangjian_layout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }

            }
        } else {
            yuanchangjian_layout.setVisibility(View.VISIBLE);
        }

        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Grid clicks go through setSelectedItem, which decides whether to load an existing quote,
        // reset the form or open the 原厂件 dialog.
        adapter = new QuotePartTypeAdapter(this, classifyList, 1);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                setSelectedItem(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Delete callback. It clears the quote flag of the matching classification before removing
        // the item, because the lookup reads list2.get(po). It then shifts changeIndex: with
        // changeIndex 2, deleting 0 gives 1, while deleting 2 gives -1 so the next confirm appends
        // a new quote.
        adapter2 = new QuotePartType2Adapter(this, list2, mPart.getSubName(), new MyOnclik() {
            @Override
            public void onClick(View view, int po) {
                for (int i = 0; i < classifyList.size(); i++) {
                    if (classifyList.get(i).getName().equals(list2.get(po).getClassifyName())) {
                        classifyList.get(i).setQuote(false);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                list2.remove(po);
                if (changeIndex == po) {
                    changeIndex = -1;
                } else if (changeIndex > po) {
                    changeIndex--;
                }
                adapter2.notifyDataSetChanged();
            }
        });


        // Four columns per grid row; grid positions map one to one onto classifyList indexes.
        part_rv1.setLayoutManager(new GridLayoutManager(this, 4));
        part_rv1.setAdapter(adapter);

        // Starts on position 1 rather than 0; confirm's wrap-around also returns to 1.
        setSelectedItem(1);


        part_rv2.setAdapter(adapter2);
        part_rv2.setLayoutManager(new LinearLayoutManager(this));


        // Loads a saved quote into the form for editing. Prices are stored in hundredths and shown
        // with two decimals, so a stored 12345 appears as "123.45". changeIndex is pointed at the
        // row so that confirm overwrites it instead of appending.
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int po) {

                PartChildData.QuotePartItemListBean quotePartItemListBean = list2.get(po);
                changeIndex = po;

                part_et.setText(String.format("%.2f", quotePartItemListBean.getPrice() * 0.01));
                part_et.setSelection(part_et.getText().length());

                warrantyHour = quotePartItemListBean.getWarrantyHour();
                warrantyHourName = quotePartItemListBean.getWarrantyHourName();
                reserveHour = quotePartItemListBean.getReserveHour();
                reserveHourName = quotePartItemListBean.getReserveHourName();
                if (!(TextUtils.isEmpty(quotePartItemListBean.getRemark()))) {
                    remark.setText(quotePartItemListBean.getRemark());
                } else {
                    remark.setText("");
                }

                // Types other than typeArray[0] ("CASH") are shown on the second radio button; the
                // change listener then updates typeIndex and reserve_layout.
                part_radio.check(quotePartItemListBean.getType().equals(typeArray[0]) ? R.id.part_radio_button1 : R.id.part_radio_button2);
                reserve_txt.setText(quotePartItemListBean.getReserveHourName());
                // Finds the grid position of the item's classification; when none matches,
                // nextPosition keeps its previous value and that cell stays selected.
                int j;
                for (j = 0; j < classifyList.size(); j++) {
                    if (classifyList.get(j).getName().equals(list2.get(po).getClassifyName())) {
                        nextPosition = j;
                        break;
                    }
                }
                // The 原厂件 notice row is shown only while a 原厂件 quote is being edited.
                if (quotePartItemListBean.getClassifyName().equals("原厂件")) {
                    yuanchangjian_layout.setVisibility(View.VISIBLE);
                } else {
                    yuanchangjian_layout.setVisibility(View.GONE);
                }
                if (quotePartItemListBean.getClassifyName().equals("品牌件")) {
                    brand_name.setText(quotePartItemListBean.getBrandName());
                    brand_layout.setVisibility(View.VISIBLE);
                } else {
                    brand_layout.setVisibility(View.GONE);
                }
                // Sets the def flags of both time lists to this item's hours. The reserve text
                // comes from the item only when its typeName is "预定"; otherwise it shows the
                // default reserve name.
                setSelectedData(quotePartItemListBean, quotePartItemListBean.getReserveHour(), quotePartItemListBean.getWarrantyHour());
                adapter.setSelectId(nextPosition);
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // part_radio.check calls elsewhere also reach this listener whenever the checked button
        // changes, which is how typeIndex follows the quotes loaded into the form.
        part_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.part_radio_button1) {
                    typeIndex = 0;
                    reserve_layout.setVisibility(View.GONE);
                } else if (i == R.id.part_radio_button2) {
                    typeIndex = 1;
                    reserve_layout.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Flags the options matching the quote's reserve and warranty hours as def and shows their
     * names. When no option matches, all flags are cleared and the text is left as it was; empty
     * lists are skipped.
     */
    private void setSelectedTime(PartChildData.QuotePartItemListBean quotePartItemListBean) {
        if (!CollectionUtils.isNullOrEmpty(reserveList)) {
            for (AllTimeBean timeBean : reserveList) {
                if (timeBean.getValue() == quotePartItemListBean.getReserveHour()) {
                    timeBean.setDef(true);
                    reserve_txt.setText(timeBean.getName());
                } else {
                    timeBean.setDef(false);
                }
            }
        }

        if (!CollectionUtils.isNullOrEmpty(warrantyList)) {
            for (AllTimeBean timeBean : warrantyList) {
                if (timeBean.getValue() == quotePartItemListBean.getWarrantyHour()) {
                    timeBean.setDef(true);
                    warranty_txt.setText(timeBean.getName());
                } else {
                    timeBean.setDef(false);
                }
            }
        }
    }

    /**
     * The int parameters hide the fields of the same names, so reserveHour and warrantyHour are
     * not changed here, whereas reserveHourName and warrantyHourName are. With a null bean the
     * reserve text falls back to the default. The reserve loop only moves def flags; the warranty
     * loop also updates the text and name from the matching option.
     */
    private void setSelectedData(PartChildData.QuotePartItemListBean bean, int reserveHour, int warrantyHour) {
        if (bean != null && TextUtils.equals("预定", bean.getTypeName())) {
            reserve_txt.setText(bean.getReserveHourName());
            reserveHourName = bean.getReserveHourName();
        } else {
            reserve_txt.setText(default_reserveHourstr);
            reserveHourName = default_reserveHourstr;
        }

        if (!CollectionUtils.isNullOrEmpty(reserveList)) {
            for (AllTimeBean timeBean : reserveList) {
                if (timeBean.getValue() == reserveHour) {
                    timeBean.setDef(true);
                } else {
                    timeBean.setDef(false);
                }
            }
        }
        if (!CollectionUtils.isNullOrEmpty(warrantyList)) {
            for (AllTimeBean timeBean : warrantyList) {
                if (timeBean.getValue() == warrantyHour) {
                    timeBean.setDef(true);
                    warranty_txt.setText(timeBean.getName());
                    warrantyHourName = timeBean.getName();
                } else {
                    timeBean.setDef(false);
                }
            }
        }
    }

    /**
     * Shown when an unquoted 原厂件 is picked; the dialog cannot be dismissed by back or by touching
     * outside it, so one of its buttons must be used. onConfirmClick keeps position as a fresh 原厂件
     * quote with the form reset to default times; onCancelClick switches the selection to "原厂下线".
     * Nothing changes the selection until one of these callbacks runs.
     */
    public void yuanchangdialog(final int position) {
        creatdialog((Context) getWContext().get());
        reminderDialog.setleft("改选原厂下线", getResources().getColor(R.color.text33));
        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
        reminderDialog.setright("确认带标示", getResources().getColor(R.color.white));
        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
        reminderDialog.setcontent("原厂件需带标、带编号、带包装，缺" +
                " 少任意一项请按原厂下线报价");
        reminderDialog.setCancelable(false);
        reminderDialog.setCanceledOnTouchOutside(false);
        showdialog();
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                // Same reset as the unquoted branch of setSelectedItem, except that the 原厂件 notice
                // row stays visible and the selection moves to the dialog's position.
                reserveHour = default_reserveHour;
                reserveHourName = default_reserveHourstr;
                warrantyHour = default_warrantyHour;
                warrantyHourName = default_warrantyHourstr;
                reserve_txt.setText(default_reserveHourstr);
                warranty_txt.setText(default_warrantyHourstr);
                remark.setText("");
                part_et.setText("");
                brand_layout.setVisibility(View.GONE);
                yuanchangjian_layout.setVisibility(View.VISIBLE);
                reserve_layout.setVisibility(View.GONE);
                changeIndex = -1;
                part_radio.check(R.id.part_radio_button1);
                nextPosition = position;
                adapter.setSelectId(position);
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();

            }

            @Override
            public void onCancelClick() {
                // changeIndex points at the existing 原厂下线 quote if there is one; otherwise it is
                // -1.
                changeIndex = -1;
                for (int i = 0; i < list2.size(); i++) {
                    if ("原厂下线".equals(list2.get(i).getClassifyName())) {
                        changeIndex = i;
                        part_et.setText(String.format("%.2f", list2.get(i).getPrice() * 0.01));
                        part_et.setSelection(part_et.getText().length());
                        part_radio.check(list2.get(i).getType().equals(typeArray[0]) ? R.id.part_radio_button1 : R.id.part_radio_button2);
                        break;
                    }
                }
                // If no classification is named "原厂下线", nextPosition keeps its previous value and
                // that cell is reselected.
                for (int j = 0; j < classifyList.size(); j++) {
                    if (classifyList.get(j).getName().equals("原厂下线")) {
                        nextPosition = j;
                        break;
                    }
                }

                adapter.setSelectId(nextPosition);
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                yuanchangjian_layout.setVisibility(View.GONE);
                brand_layout.setVisibility(View.GONE);
            }

            @Override
            public void onCloseClick() {

            }
        });
    }

    /**
     * Back finishes without writing list2 into mPart or calling myBackIntent; only the header save
     * hands the quotes back. Returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Click handler for the header, the explain link, both save paths and both time pickers.
     */
    @OnClick({R.id.back_public, R.id.explain_tv, R.id.bt_enter, R.id.public_right_tv, R.id.reserve_layout, R.id.warranty_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.explain_tv:
                // Opens WebViewActivity with the parameter type set to "QUALITYEXPLAIN".
                getOperation().addParameter("type", "QUALITYEXPLAIN");
                getOperation().forward(WebViewActivity.class);
                break;
            case R.id.public_right_tv:
                // confirm(false) commits a valid form without any toasts and returns silently on
                // invalid input. In both cases the current list2 is then written into mPart,
                // passed to myBackIntent, and the screen is closed.
                confirm(false);
                mPart.setQuotePartItemList(list2);
                myBackIntent(mPart);
                finish();
                break;
            case R.id.bt_enter:
                confirm(true);
                break;
            case R.id.reserve_layout:
                if (!CollectionUtils.isNullOrEmpty(reserveList)) {
                    // The window background turns black while the picker is open and is set back
                    // to white in the dismiss listener, which also runs after a selection since
                    // that calls dismiss.
                    final View mDecorView = getWindow().getDecorView();
                    mDecorView.setBackgroundColor(Color.BLACK);
                    View tmp = mDecorView.findViewById(android.R.id.content);
                    // The dialog gets the current reserveHour; a selection updates the reserve
                    // value, name and label and closes the picker.
                    final TimeDialog tm = new TimeDialog(this, tmp, reserveList, reserveHour);
                    tm.show();
                    tm.setOnOptionsSelectChangeListener(new TimeDialog.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(AllTimeBean t1, int p) {
                            t1.setDef(true);
                            reserveHour = t1.getValue();
                            reserveHourName = t1.getName();
                            reserve_txt.setText(t1.getName());
                            tm.dismiss();
                        }
                    });

                    tm.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDecorView.setBackgroundColor(Color.WHITE);
                        }
                    });
                }
                break;

            case R.id.warranty_layout:
                if (!CollectionUtils.isNullOrEmpty(warrantyList)) {
                    final View mDecorView = getWindow().getDecorView();
                    mDecorView.setBackgroundColor(Color.BLACK);
                    View tmp = mDecorView.findViewById(android.R.id.content);
                    // Same picker flow for warranty; a selection updates warrantyHour,
                    // warrantyHourName and the label.
                    final TimeDialog tm = new TimeDialog(this, tmp, warrantyList, warrantyHour);
                    tm.show();
                    tm.setOnOptionsSelectChangeListener(new TimeDialog.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(AllTimeBean t1, int p) {
                            warrantyHour = t1.getValue();
                            warrantyHourName = t1.getName();
                            warranty_txt.setText(t1.getName());
                            tm.dismiss();
                        }
                    });
                    tm.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDecorView.setBackgroundColor(Color.WHITE);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Validates and commits the form, checking in this order: a classification is selected, the
     * price is non-empty and positive, a new quote would not exceed four, and the converted price
     * is non-zero and at least 100. When add is false every failure returns without a toast. Text
     * that fails to parse gets past the first numeric check, leaves price at 0 and is rejected as
     * zero.
     */
    private void confirm(boolean add) {
        if (adapter.getSelectId() == -1) {
            if (add) toastShort("请选择类型");
            return;
        }
        if (TextUtils.isEmpty(part_et.getText())) {
            if (add) toastShort("请输入价格");
            return;
        }
        try {
            if (Double.valueOf(part_et.getText().toString()) <= 0) {
                if (add) toastShort("价格不能小于0元");
                return;
            }
        } catch (NumberFormatException e) {
        }
        // The limit applies only to appends: with four quotes, editing one (changeIndex != -1)
        // still passes, while adding a fifth is refused.
        if (changeIndex == -1 && list2.size() >= 4) {
            if (add) toastShort("同一个配件最多只能报4个");
            return;

        }
        long price = 0;
        try {
            price = PublicUtils.getfloatPrice(Double.parseDouble(part_et.getText().toString()));
        } catch (Exception e) {
        }
        if (price == 0) {
            if (add) toastShort("价格不能为0");
            return;
        }
        // Stored prices are shown elsewhere as price * 0.01, so this lower bound of 100 shows as
        // "1.00".
        if (price < 100) {
            if (add) toastShort("价格不能低于1元");
            return;
        }

        // A 品牌件 quote without a brand name is never saved. With add, a dialog asks for the name
        // and its confirm button moves focus to brand_name; without add the method returns.
        if (classifyList.get(adapter.getSelectId()).getName().equals("品牌件") && TextUtils.isEmpty(brand_name.getText().toString().trim())) {
            if (add) {
                creatdialog((Context) getWContext().get());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("您选择的品牌件未填写品牌名称，补充完整后才能保存");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        brand_name.requestFocus();
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
            } else return;
        } else {
            // Editing overwrites every field of the selected quote in place, including its
            // classification, so moving an edited quote to another grid cell changes its
            // classification.
            if (changeIndex != -1 && list2.size() > 0) {
                list2.get(changeIndex).setClassify(classifyList.get(adapter.getSelectId()).getValue());
                list2.get(changeIndex).setClassifyName(classifyList.get(adapter.getSelectId()).getName());
                list2.get(changeIndex).setEnquiryPartId(mPart.getId());
                list2.get(changeIndex).setPrice(price);
                list2.get(changeIndex).setType(typeArray[typeIndex]);
                list2.get(changeIndex).setDays(0);
                list2.get(changeIndex).setTypeName(typeNameArray[typeIndex]);
                list2.get(changeIndex).setRemark(remark.getText().toString());
                list2.get(changeIndex).setBrandName(brand_name.getText().toString());
                // Reserve time is kept only for the second type (typeIndex 1); the first type
                // always stores 0 and an empty name.
                list2.get(changeIndex).setReserveHour(typeIndex == 1 ? reserveHour : 0);
                list2.get(changeIndex).setReserveHourName(typeIndex == 1 ? reserveHourName : "");
                list2.get(changeIndex).setWarrantyHour(warrantyHour);
                list2.get(changeIndex).setWarrantyHourName(warrantyHourName);
            } else {
                PartChildData.QuotePartItemListBean bean = new PartChildData.QuotePartItemListBean();
                bean.setClassify(classifyList.get(adapter.getSelectId()).getValue());
                bean.setClassifyName(classifyList.get(adapter.getSelectId()).getName());
                bean.setEnquiryPartId(mPart.getId());
                bean.setPrice(price);
                bean.setType(typeArray[typeIndex]);
                bean.setDays(0);
                bean.setTypeName(typeNameArray[typeIndex]);
                bean.setRemark(remark.getText().toString());
                bean.setBrandName(brand_name.getText().toString());
                bean.setReserveHour(typeIndex == 1 ? reserveHour : 0);
                bean.setReserveHourName(typeIndex == 1 ? reserveHourName : "");
                bean.setWarrantyHour(warrantyHour);
                bean.setWarrantyHourName(warrantyHourName);
                list2.add(bean);
            }

            // After a commit the form is cleared, the classification is flagged as quoted and
            // mPart's list is refreshed before moving on.
            changeIndex = -1;
            part_et.setText("");
            yuanchangjian_layout.setVisibility(View.GONE);
            remark.setText("");
            brand_name.setText("");
            classifyList.get(adapter.getSelectId()).setQuote(true);
            part_radio.check(R.id.part_radio_button1);
            mPart.setQuotePartItemList(list2);

            // Moves on to the next classification, wrapping to 1 past the end: with five
            // classifications, position 4 becomes 5, which is more than 4, so it becomes 1.
            // setSelectedItem then loads or resets the form for that position and may open the 原厂件
            // dialog.
            nextPosition++;
            if (nextPosition > (classifyList.size() - 1)) {
                nextPosition = 1;
            }

            adapter.setSelectId(nextPosition);
            setSelectedItem(nextPosition);
            if (classifyList.get(nextPosition).getName().equals("品牌件")) {
                brand_layout.setVisibility(View.VISIBLE);
            } else {
                brand_layout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            // With from == 1 a single successful commit returns the part and closes the screen;
            // myBackIntent is called only when list2 is non-empty.
            if (from == 1) {
                if (list2.size() > 0) {
                    mPart.setQuotePartItemList(list2);
                    myBackIntent(mPart);
                }
                finish();
            }
        }
    }


    /**
     * Starts both time list requests; each answer arrives in gettimelistSuccess under its type
     * name, in whatever order the presenter delivers them.
     */
    @Override
    public void initData() {
        presenter.getalltime(this, BasicTimeIntervalType.QUOTE_RESERVE_TIME.name());
        presenter.getalltime(this, BasicTimeIntervalType.QUOTE_QUALITY_TIME.name());

    }


    /**
     * Replaces the matching option list and records the first isDef option as that list's default.
     * The default is copied into the current choice only while its name is still empty, so a
     * choice already loaded from an existing quote is kept. Without an isDef option the defaults
     * remain 0 and "". Any other type is ignored.
     */
    @Override
    public void gettimelistSuccess(String type, List<AllTimeBean> list) {
        if (type.equals(BasicTimeIntervalType.QUOTE_RESERVE_TIME.name())) {
            reserveList.clear();
            reserveList.addAll(list);
            for (AllTimeBean timeBean : list) {
                if (timeBean.isDef()) {
                    default_reserveHour = timeBean.getValue();
                    default_reserveHourstr = timeBean.getName();
                    if (TextUtils.isEmpty(reserveHourName)) {
                        reserveHour = default_reserveHour;
                        reserveHourName = default_reserveHourstr;
                        reserve_txt.setText(reserveHourName);
                    }
                    break;
                }
            }
        } else if (type.equals(BasicTimeIntervalType.QUOTE_QUALITY_TIME.name())) {
            warrantyList.clear();
            warrantyList.addAll(list);
            for (AllTimeBean timeBean : list) {
                if (timeBean.isDef()) {
                    default_warrantyHour = timeBean.getValue();
                    default_warrantyHourstr = timeBean.getName();
                    if (TextUtils.isEmpty(warrantyHourName)) {
                        warrantyHour = default_warrantyHour;
                        warrantyHourName = default_warrantyHourstr;
                        warranty_txt.setText(warrantyHourName);
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void initTitle() {

    }

    @Override
    public void showMessage(String str) {

    }

    @Override
    public void getFails(String str) {

    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Ends the presenter attachment made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quote_precise_part;
    }

    /**
     * Shows the classification at po. If it is flagged as quoted, the matching quote is loaded and
     * changeIndex points at it. If it is unquoted, either the 原厂件 dialog opens or the form is
     * reset for a new quote. This is the shared path for grid clicks, the first selection and the
     * move after each commit.
     */
    private void setSelectedItem(int po) {
        if (classifyList.get(po).isQuote()) {
            for (int i = 0; i < list2.size(); i++) {
                // Every item before the match runs the else branch and resets the time flags to
                // defaults; the match then overrides them. For list2 [A, B] with B selected, index
                // 0 resets and index 1 loads B and stops the loop.
                if (classifyList.get(po).getName().equals(list2.get(i).getClassifyName())) {
                    //回显售后时间
                    PartChildData.QuotePartItemListBean quotePartItemListBean = list2.get(i);
                    setSelectedTime(quotePartItemListBean);
                    part_et.setText(String.format("%.2f", quotePartItemListBean.getPrice() * 0.01));
                    part_et.setSelection(part_et.getText().length());
                    remark.setText(quotePartItemListBean.getRemark());

                    // Reserve values are taken from the quote only for "预定" quotes; for other
                    // types the current reserve fields are left as they are.
                    if(TextUtils.equals("预定", quotePartItemListBean.getTypeName())){
                        reserveHour = quotePartItemListBean.getReserveHour();
                        reserveHourName = quotePartItemListBean.getReserveHourName();
                        reserve_txt.setText(reserveHourName);
                    }

                    warrantyHour = quotePartItemListBean.getWarrantyHour();
                    warrantyHourName = quotePartItemListBean.getWarrantyHourName();
                    warranty_txt.setText(quotePartItemListBean.getWarrantyHourName());
                    brand_name.setText(quotePartItemListBean.getBrandName());
                    part_radio.check(quotePartItemListBean.getType().equals(typeArray[0]) ? R.id.part_radio_button1 : R.id.part_radio_button2);
                    // For the second type the reserve row is shown, using the quote's reserve name
                    // or, when that is empty, the default name.
                    if (list2.get(i).getType().equals(typeArray[0])) {
                        reserve_layout.setVisibility(View.GONE);
                    } else {
                        reserve_layout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(list2.get(i).getReserveHourName())) {
                            reserve_txt.setText(list2.get(i).getReserveHourName());
                        } else {
                            reserve_txt.setText(default_reserveHourstr);
                        }
                    }
                    changeIndex = i;
                    break;
                } else {
                    setSelectedData(null, default_reserveHour, default_warrantyHour);
                }
            }
            // Both visibility checks depend only on the classification name, not on whether a
            // matching quote was found.
            if (classifyList.get(po).getName().equals("原厂件")) {
                yuanchangjian_layout.setVisibility(View.VISIBLE);
            } else {
                yuanchangjian_layout.setVisibility(View.GONE);
            }
            if (classifyList.get(po).getName().equals("品牌件")) {
                brand_layout.setVisibility(View.VISIBLE);
            } else {
                brand_layout.setVisibility(View.GONE);
            }
            nextPosition = po;
            adapter.setSelectId(po);
            adapter.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();

        } else {
            // The 原厂件 case leaves the selection and form unchanged until a button in
            // yuanchangdialog is pressed.
            if (classifyList.get(po).getName().equals("原厂件")) {
                yuanchangdialog(po);
            } else {
                // Clears the form for a new quote: default times, empty price and remark, first
                // radio button and changeIndex -1 so that confirm appends.
                reserveHour = default_reserveHour;
                reserveHourName = default_reserveHourstr;
                warrantyHour = default_warrantyHour;
                warrantyHourName = default_warrantyHourstr;
                reserve_txt.setText(default_reserveHourstr);
                warranty_txt.setText(default_warrantyHourstr);
                remark.setText("");
                yuanchangjian_layout.setVisibility(View.GONE);
                reserve_layout.setVisibility(View.GONE);
                changeIndex = -1;
                part_radio.check(R.id.part_radio_button1);
                part_et.setText("");
                if (classifyList.get(po).getName().equals("品牌件")) {
                    brand_layout.setVisibility(View.VISIBLE);
                } else {
                    brand_layout.setVisibility(View.GONE);
                }
                nextPosition = po;
                adapter.setSelectId(po);
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        }
    }

}

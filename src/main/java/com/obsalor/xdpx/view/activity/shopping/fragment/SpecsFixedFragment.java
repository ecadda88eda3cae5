/*
 * Lets a user build a product's spec rows. A grid shows the spec types loaded for a classifyId,
 * and a list shows rows, each holding name/attribute pairs, a price, a stock count and an optional
 * image. setUpView wires both lists and one shared popup, setUpData asks SpecsOnePresenter for the
 * spec types, and getspecSuccess fills the grid and may restore earlier rows from the hosting
 * activity's intent. Row and cell clicks store the target row and cell in selectpos and attrindex,
 * which the popup adapters and the photo event later read. Adding a row or submitting first
 * validates every row, and submit posts the row list as a sticky EventBus event.
 */
package com.obsalor.xdpx.view.activity.shopping.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.SpecsOnePresenter;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlobalLayoutListener;
import com.obsalor.xdpx.utils.OnKeyboardChangedListener;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.ShopSpecsAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SpecsAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SpecsNameAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SpecsVauleAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPhotoBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.ISpecsOneView;
import com.obsalor.xdpx.widget.ShowGridImageUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ISpecsOneView, so the presenter reports the spec list back through getspecSuccess or
 * getspecFails.
 */
public class SpecsFixedFragment extends BaseFragment implements ISpecsOneView {
    @BindView(R.id.list_view1)
    RecyclerView listView1;
    @BindView(R.id.list_view2)
    RecyclerView listView2;
    @BindView(R.id.rr_root)
    RelativeLayout rootView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Wraps specsAdapter; every change to specsBeans or to a spec type's select flag is followed
     * by notifyDataSetChanged on this wrapper so the grid redraws.
     */
    private RecyclerBaseAdapter adapter;
    private ShopSpecsAdapter shopSpecsAdapter;
    private RecyclerBaseAdapter shopSpecsbaseadapter;
    private SpecsAdapter specsAdapter;
    private int classifyId = 0;
    /**
     * One list instance shared with SpecsAdapter, ShopSpecsAdapter and SpecsNameAdapter;
     * getspecSuccess refills it with clear and addAll so those adapters keep seeing the same list.
     */
    private List<SpecsBean> specsBeans = new ArrayList<>();
    /**
     * Spec types each new row is built from: required types plus types picked in the grid or
     * pulled in by a row edit; add_more_layout gives a new row one placeholder entry per element,
     * in this list's order.
     */
    private List<SpecsBean> selectspecsBeans = new ArrayList<>();
    /**
     * Rows shown in listView2 and posted on submit; each row's extra list pairs a spec type name
     * with a chosen attribute, or with the placeholder 请选择 until one is picked.
     */
    private List<ShopSpecsBean> shopSpecsBeans = new ArrayList<>();
    private SpecsNameAdapter todaySpecsNameAdapter;
    private SpecsVauleAdapter specsVauleAdapter;
    private SpecsOnePresenter presenter;
    private PopupWindow popupWindow;
    private RecyclerView windowlist;
    /**
     * selectpos and attrindex name the row, and the cell within its extra list, that the popup
     * adapters and sendNoice write to; they are set on each row or cell click before the popup or
     * image dialog opens.
     */
    private int selectpos = 0;
    private int attrindex = 0;
    /**
     * extraName and extradelete are the inputs of duibi: the spec type name just added to or
     * removed from a row, and which of the two happened.
     */
    private String extraName = "";
    private boolean extradelete = false;
    /**
     * Results of isrepeat: whether the last row duplicates an earlier one, and the zero-based
     * index of that earlier row, shown to the user as index plus one.
     */
    private int repeatindex = 0;
    private boolean isrepeat = false;
    private ShopSpecsBean currentspecsBean;
    /**
     * Backing list of specsVauleAdapter, refilled in place with one spec type's attributes before
     * the value popup opens.
     */
    private List<SpecsBean.AttributeBean> windowAttrBeans = new ArrayList<>();


    /**
     * Builds the single popup shared by the name picker and the value picker; windowlist must
     * exist before setUpView creates those two adapters, since both are given it. The popup is
     * focusable, and on dismissal the window alpha is set back to 1.
     */
    public void initPopupWindow() {
        //设置布局文件
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_specsfixedwindow, null, false);
        windowlist = inflate.findViewById(R.id.windowlist);
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.RightPopAnim);
        popupWindow.setFocusable(true);
        //true:在控件外点击 popupWindow可以隐藏掉
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }


    /**
     * classifyId is set on the field and also stored in the arguments bundle; setUpView reads the
     * bundle back, so the value survives the fragment being recreated from its arguments.
     */
    public static SpecsFixedFragment newInstance(int type) {
        SpecsFixedFragment fragment = new SpecsFixedFragment();
        fragment.setclassifyId(type);
        Bundle args = new Bundle();
        args.putInt("classifyId", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.specsfixedfragment;
    }

    /**
     * Marks as selected every spec type whose name appears in any restored row, then copies each
     * selected type into selectspecsBeans unless it is already there, so rows added later carry
     * the same spec types. For example, restored rows using color and size mark both types and add
     * them, while a required type already put in by getspecSuccess is the same object, so contains
     * finds it and it is not added twice.
     */
    public void databackfill() {

        for (ShopSpecsBean bean : shopSpecsBeans) {
            List<ShopSpecsBean.ExtraBean> extraList = bean.getExtraList();
            for (ShopSpecsBean.ExtraBean bean2 : extraList) {
                for (SpecsBean bean1 : specsBeans) {
                    if (bean1.getName().equals(bean2.getName())) {
                        bean1.setSelect(true);
                        break;
                    }
                }
            }
        }
        for (SpecsBean bean : specsBeans) {
            if (bean.isSelect() && !selectspecsBeans.contains(bean)) {
                selectspecsBeans.add(bean);
                bean.setSelect(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setUpView() {
        // The bundle value wins over the field; without arguments the value from setclassifyId
        // stays.
        if (getArguments() != null) {
            classifyId = getArguments().getInt("classifyId", classifyId);
        }
        // Registration lets sendNoice receive photo results; onDestroy unregisters and detaches
        // the presenter.
        EventBus.getDefault().register(this);
        presenter = new SpecsOnePresenter();
        presenter.attachView(this);
        // Must run before the name and value adapters below are built, because they take
        // windowlist.
        initPopupWindow();

        specsAdapter = new SpecsAdapter(getActivity(), R.layout.item_spacs, specsBeans);
        adapter = new RecyclerBaseAdapter(specsAdapter);
        listView1.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        listView1.setAdapter(adapter);
        // Toggling a grid cell stores the flag on that spec type, then rebuilds selectspecsBeans
        // from scratch in grid order: required types are always kept, others only while selected,
        // so untoggling a required type leaves it in the list.
        specsAdapter.setOnItemClickListener(new SpecsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, boolean select, int position) {

                specsBeans.get(position).setSelect(select);
                selectspecsBeans.clear();

                adapter.notifyDataSetChanged();
                for (SpecsBean bean : specsBeans) {
                    if (bean.isRequired()) {
                        selectspecsBeans.add(bean);
                    } else {
                        if (bean.isSelect()) {
                            selectspecsBeans.add(bean);
                        }
                    }
                }
            }
        });
        // Receives the same specsBeans list as the grid.
        shopSpecsAdapter = new ShopSpecsAdapter(getActivity(), R.layout.specsfixed_item, shopSpecsBeans, specsBeans);
        shopSpecsbaseadapter = new RecyclerBaseAdapter(shopSpecsAdapter);
        listView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView2.setAdapter(shopSpecsbaseadapter);
        // Row-level clicks: delete is true for the two delete buttons and false for the image and
        // add-spec buttons; every path ends in isrepeat so the duplicate flag follows the edited
        // rows.
        shopSpecsAdapter.setOnItemClickListener(new ShopSpecsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, boolean delete, int position) {
                if (delete) {
                    if (view.getId() == R.id.delete_item) {
                        // Removes the whole row; selectspecsBeans and the grid selection are left
                        // as they are.
                        shopSpecsBeans.remove(position);
                        shopSpecsbaseadapter.notifyDataSetChanged();
                    } else if (view.getId() == R.id.delete_url) {
                        // An empty string makes the next image tap open the picker dialog rather
                        // than the viewer.
                        shopSpecsBeans.get(position).setImg("");
                        shopSpecsbaseadapter.notifyDataSetChanged();
                    }
                } else {
                    // Recorded before the picker opens so sendNoice can put the returned image URL
                    // on this row.
                    selectpos = position;
                    if (view.getId() == R.id.attri_img) {
                        if (shopSpecsBeans.get(position).getImg() != null && !shopSpecsBeans.get(position).getImg().equals("")) {
                            List<String> photipath = new ArrayList<>();
                            photipath.add(shopSpecsBeans.get(position).getImg());
                            new ShowGridImageUtil(getActivity(), photipath, position).show(view);
                        } else {
                            // The picked photo does not come back here; it arrives later as a
                            // ShopPhotoBean event handled by sendNoice.
                            showBottomDialog(getActivity(), 1, 102, 103);
                        }
                    } else if (view.getId() == R.id.add_specs) {
                        // Appends the first spec type, in grid order, that the row does not yet
                        // contain, with the placeholder attribute, one type per tap. Example: grid
                        // color, size, weight; a row holding color gets size. If the row already
                        // has every type, nothing is added. duibi then adds the appended type to
                        // selectspecsBeans and selects it in the grid.
                        for (SpecsBean bean : specsBeans) {
                            List<ShopSpecsBean.ExtraBean> extraList = shopSpecsBeans.get(position).getExtraList();
                            boolean flag = false;
                            for (ShopSpecsBean.ExtraBean bean1 : extraList) {
                                if (bean1.getName().equals(bean.getName())) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag) {
                                continue;
                            } else {
                                ShopSpecsBean.ExtraBean namspc = new ShopSpecsBean.ExtraBean();
                                namspc.setName(bean.getName());
                                namspc.setAttribute("请选择");
                                shopSpecsBeans.get(position).getExtraList().add(namspc);
                                extraName = bean.getName();
                                extradelete = false;
                                duibi();
                                break;
                            }
                        }
                        shopSpecsbaseadapter.notifyDataSetChanged();
                    }
                }

                isrepeat();

            }

            @Override
            public void onChildrenClick(View view, boolean deleteitem, int position, int childPosition) {
                selectpos = position;
                attrindex = childPosition;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                if (deleteitem) {

                    // The name is read before removal so duibi can check whether any row still
                    // uses that spec type and, if none does, clear its grid selection.
                    extraName = shopSpecsBeans.get(selectpos).getExtraList().get(childPosition).getName();
                    shopSpecsBeans.get(selectpos).getExtraList().remove(childPosition);
                    shopSpecsbaseadapter.notifyDataSetChanged();
                    extradelete = true;
                    duibi();
                } else {

                    if (view.getId() == R.id.value_item) {
                        // Fills windowAttrBeans with the attribute list of the spec type whose
                        // name matches this cell, then shows that list in the shared popup.
                        windowAttrBeans.clear();
                        for (SpecsBean bean : specsBeans) {
                            if (bean.getName().equals(shopSpecsBeans.get(selectpos).getExtraList().get(childPosition).getName())) {
                                windowAttrBeans.addAll(bean.getAttributeList());
                                specsVauleAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        windowlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                        windowlist.setAdapter(specsVauleAdapter);
                        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + 60);
                        // Alpha 1 leaves the window opaque while the popup shows.
                        darkenBackground(1.0f);
                    }
                    // Cells holding a required spec type cannot be swapped for another type; only
                    // cells of optional types open the name picker.
                    if (view.getId() == R.id.name_item) {
                        boolean exist = false;
                        for (SpecsBean bean : specsBeans) {
                            if (bean.isRequired()) {
                                if (shopSpecsBeans.get(selectpos).getExtraList().get(childPosition).getName().equals(bean.getName())) {
                                    exist = true;
                                    break;
                                }
                            }
                        }
                        if (exist) {
                            toastShort("默认规格不可替换");
                        } else {
                            windowlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                            windowlist.setAdapter(todaySpecsNameAdapter);
                            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + 60);
                            darkenBackground(1.0f);
                        }

                    }
                    // Runs with whatever extraName and extradelete were last set by an add or a
                    // delete.
                    duibi();

                }
                isrepeat();

            }
        });
        // Name picker: picking the type already in the cell does nothing, and picking a type found
        // elsewhere in the row is refused. Otherwise the cell is renamed and given that type's
        // first attribute; get(0) relies on getspecSuccess having dropped every spec type with no
        // attributes. The popup is dismissed in every case.
        todaySpecsNameAdapter = new SpecsNameAdapter(windowlist, R.layout.item_specs_name, specsBeans, new IPopViewSelected() {
            @Override
            public void getData(Object data) {
                if (data instanceof SpecsBean) {
                    SpecsBean bean = (SpecsBean) data;
                    if (!bean.getName().equals(shopSpecsBeans.get(selectpos).getExtraList().get(attrindex).getName())) {
                        boolean repeat = false;
                        for (ShopSpecsBean.ExtraBean bean1 : shopSpecsBeans.get(selectpos).getExtraList()) {
                            if (bean.getName().equals(bean1.getName())) {
                                repeat = true;
                                break;
                            }
                        }
                        if (repeat) {
                            toastShort("同一个商品不能有相同规格");
                        } else {
                            shopSpecsBeans.get(selectpos).getExtraList().get(attrindex).setName(bean.getName());
                            shopSpecsBeans.get(selectpos).getExtraList().get(attrindex).setAttribute(bean.getAttributeList().get(0).getName());
                            shopSpecsbaseadapter.notifyDataSetChanged();
                            isrepeat();
                        }
                    }
                }
                popupWindow.dismiss();
            }

            @Override
            public void dismiss() {
            }
        });
        // Value picker: writes the chosen attribute name into the cell at selectpos and attrindex,
        // redraws the rows, refreshes the duplicate flag and closes the popup.
        specsVauleAdapter = new SpecsVauleAdapter(windowlist, R.layout.item_specs_name, windowAttrBeans, new IPopViewSelected() {
            @Override
            public void getData(Object data) {
                if (data instanceof SpecsBean.AttributeBean) {
                    shopSpecsBeans.get(selectpos).getExtraList().get(attrindex).setAttribute(((SpecsBean.AttributeBean) data).getName());
                    shopSpecsbaseadapter.notifyDataSetChanged();
                    isrepeat();
                }
                popupWindow.dismiss();
            }

            @Override
            public void dismiss() {
            }
        });
        // When the listener reports show as false, the scroll view jumps to its bottom.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(rootView, new OnKeyboardChangedListener() {
                    @Override
                    public void onChange(boolean show, int w, int h, int oldh) {
                        if (!show) {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }
                }));


    }

    /**
     * Syncs the grid with the last row edit named by extraName. After an add, the type is appended
     * to selectspecsBeans and selected, unless a type with that name is already listed. After a
     * delete, a listed type loses its grid selection only when no row still holds a cell with that
     * name, and it stays in selectspecsBeans. Example: removing color from row 1 while row 2 still
     * has color leaves it selected.
     */
    public void duibi() {
        for (SpecsBean bean : specsBeans) {
            if (bean.getName().equals(extraName)) {
                boolean alreadySelected = false;
                for (SpecsBean bean1 : selectspecsBeans) {
                    if (bean1.getName().equals(extraName)) {
                        alreadySelected = true;
                        break;
                    }
                }
                boolean usedByRow = false;
                for (ShopSpecsBean bean2 : shopSpecsBeans) {
                    for (ShopSpecsBean.ExtraBean bean3 : bean2.getExtraList()) {
                        if (bean3.getName().equals(extraName)) {
                            usedByRow = true;
                            break;
                        }
                    }
                    if (usedByRow) {
                        break;
                    }
                }
                if (extradelete) {
                    if (alreadySelected) {
                        if (!usedByRow) {
                            bean.setSelect(false);
                        }

                    }
                } else {
                    if (!alreadySelected) {
                        selectspecsBeans.add(bean);
                        bean.setSelect(true);
                    }
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Checks only the last row against each earlier row, stopping at the first match. For each
     * earlier row it counts entries of the longer list (the last row's on a tie) that have a
     * same-name, same-attribute entry in the other, and reports a repeat when the count equals the
     * earlier row's size. Example: earlier {color red}, last {color red, size L}: color matches,
     * count 1 equals size 1, so repeatindex is 0. With fewer than two rows nothing is compared and
     * isrepeat stays false.
     */
    public void isrepeat() {
        isrepeat = false;
        repeatindex = 0;//重复的索引
        currentspecsBean = null;
        if (shopSpecsBeans.size() > 0) {
            currentspecsBean = shopSpecsBeans.get(shopSpecsBeans.size() - 1);
            if (currentspecsBean != null) {
                // The loop stops one short of the end so the last row is never compared with
                // itself.
                for (int i = 0; i < shopSpecsBeans.size() - 1; i++) {
                    ShopSpecsBean bean = shopSpecsBeans.get(i);
                    int flag = 0;

                    if (bean.getExtraList().size() > currentspecsBean.getExtraList().size()) {
                        for (ShopSpecsBean.ExtraBean bean1 : bean.getExtraList()) {
                            for (ShopSpecsBean.ExtraBean bean2 : currentspecsBean.getExtraList()) {
                                if (bean2.getName().equals(bean1.getName()) && bean2.getAttribute().equals(bean1.getAttribute())) {
                                    flag++;
                                    break;
                                }
                            }
                        }
                    } else {
                        for (ShopSpecsBean.ExtraBean bean1 : currentspecsBean.getExtraList()) {
                            for (ShopSpecsBean.ExtraBean bean2 : bean.getExtraList()) {
                                if (bean2.getName().equals(bean1.getName()) && bean2.getAttribute().equals(bean1.getAttribute())) {
                                    flag++;

                                    break;
                                }
                            }
                        }
                    }

                    if (flag == bean.getExtraList().size()) {
                        isrepeat = true;
                        repeatindex = i;
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendNoice(ShopPhotoBean bean) {
        // An empty URL is ignored; otherwise the row at selectpos takes the picked image.
        if (!bean.getUrl().equals("")) {
            shopSpecsBeans.get(selectpos).setImg(bean.getUrl());
            shopSpecsbaseadapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.add_more_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Taps arriving too soon after the previous one are ignored.
        if (!ButtonClickUtil.isFastDoubleClick(1)) {
            switch (view.getId()) {
                case R.id.add_more_layout:
                    // A new row needs at least one spec type to build its cells from.
                    if (selectspecsBeans.size() == 0) {
                        toastShort("至少选择一个规格才能添加");
                        return;
                    }
                    // Every existing row must have a nonzero price, a nonzero stock if marked for
                    // sale, and no placeholder attribute before another row may be added.
                    for (ShopSpecsBean bean : shopSpecsBeans) {
                        if (bean.getPrice() == 0) {
                            toastShort("规格价格不能为0");
                            return;
                        }
                        if (bean.isSell() && bean.getSku() == 0) {
                            toastShort("需上架商品库存不能为0");
                            return;
                        }
                        for (ShopSpecsBean.ExtraBean bean1 : bean.getExtraList()) {
                            if (bean1.getAttribute().equals("请选择")) {
                                toastShort("您有规格属性未选择");
                                return;
                            }
                        }
                    }
                    // Recomputed here so the check covers the rows exactly as they stand now.
                    isrepeat();
                    if (isrepeat) {
                        toastShort("您当前最后一个和第" + (repeatindex + 1) + "个重复，请修改后再添加");
                        return;
                    }
                    // New rows start as type PLATFORM and marked for sale, with one placeholder
                    // cell per entry of selectspecsBeans.
                    ShopSpecsBean s = new ShopSpecsBean();
                    s.setType("PLATFORM");
                    s.setSell(true);
                    List<ShopSpecsBean.ExtraBean> list = new ArrayList<>();
                    for (SpecsBean bean : selectspecsBeans) {
                        ShopSpecsBean.ExtraBean namspc = new ShopSpecsBean.ExtraBean();
                        namspc.setName(bean.getName());
                        namspc.setAttribute("请选择");
                        list.add(namspc);
                    }
                    s.setExtraList(list);
                    shopSpecsBeans.add(s);
                    shopSpecsbaseadapter.notifyDataSetChanged();
                    break;
                case R.id.submit_btn:
                    if (shopSpecsBeans != null && shopSpecsBeans.size() > 0) {

                        // Uses the flag left by the last isrepeat call rather than recomputing it.
                        if (isrepeat) {
                            toastShort("您当前最后一个和第" + (repeatindex + 1) + "个有属性重复，请修改后再添加");
                            return;
                        }
                        for (ShopSpecsBean bean : shopSpecsBeans) {
                            if (bean.getPrice() == 0) {
                                toastShort("规格价格不能为0");
                                return;
                            }
                            if (bean.isSell() && bean.getSku() == 0) {
                                toastShort("需上架商品库存不能为0");
                                return;
                            }
                            for (ShopSpecsBean.ExtraBean bean1 : bean.getExtraList()) {
                                if (bean1.getAttribute().equals("请选择")) {
                                    toastShort("您有规格属性未选择");
                                    return;
                                }
                            }
                        }
                        // Posted sticky so a subscriber that registers after this activity
                        // finishes still receives the list.
                        EventBus.getDefault().postSticky(shopSpecsBeans);
                        getActivity().finish();
                    } else {
                        toastShort("请先添加商品规格");
                    }
                    break;

            }
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the activity window's alpha and adds FLAG_DIM_BEHIND; every call in this class
        // passes 1, which keeps the window opaque, and the flag is never cleared here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected void setUpData() {
        // The loading dialog is closed in getspecSuccess or getspecFails, whichever the presenter
        // calls.
        showLoadingDialog();
        presenter.getSpacslist(getActivity(), classifyId);


    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration and presenter attach made in setUpView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    /**
     * Returns this so the call can be chained.
     */
    public SpecsFixedFragment setclassifyId(int id) {
        classifyId = id;
        return this;
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getspecSuccess(List<SpecsBean> result) {
        dismissLoadingDialog();
        Iterator<SpecsBean> iterator = result.iterator();
        while (iterator.hasNext()) {
            SpecsBean bean = iterator.next();
            if (bean.getAttributeList() != null && bean.getAttributeList().size() > 0) {
                if (bean.isRequired()) {
                    selectspecsBeans.add(bean);

                }
            } else {
                // Removing through the iterator is what allows dropping entries while looping over
                // result.
                iterator.remove();
            }
        }
        specsBeans.clear();
        specsBeans.addAll(result);
        adapter.notifyDataSetChanged();
        if (getActivity().getIntent().getIntExtra("type", 0) == 0) {
            List<ShopSpecsBean> s = (List<ShopSpecsBean>) getActivity().getIntent().getSerializableExtra("result");
            if (s != null && s.size() > 0) {
                shopSpecsBeans.addAll(s);
                shopSpecsbaseadapter.notifyDataSetChanged();
                databackfill();
            }
        }

    }

    @Override
    public void getspecFails(String msg) {
        // Only closes the loading dialog; msg is not shown.
        dismissLoadingDialog();
    }
}

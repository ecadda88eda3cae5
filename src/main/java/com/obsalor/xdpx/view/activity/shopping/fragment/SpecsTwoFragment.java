/*
 * Lets the user build a list of ShopSpecsBean entries in a RecyclerView, each of which may carry
 * an image, and hands the finished list back through a sticky EventBus post. setUpView registers
 * for events, builds the popup and the adapters, and seeds the list either from the launching
 * intent's "result" extra (when "type" is 1) or with one blank CUSTOM entry. Each row click stores
 * its index in selectpos. The popup's fuzhilayout and deletelayout actions and the ShopPhotoBean
 * subscriber all act on that last clicked row. Submit checks every entry before posting the list
 * and finishing the activity.
 */
package com.obsalor.xdpx.view.activity.shopping.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.ShopSpecsMyAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPhotoBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.widget.ShowGridImageUtil;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecsTwoFragment extends BaseFragment {

    @BindView(R.id.list_view)
    RecyclerView list_view;
    /**
     * Wraps shopSpecsAdapter; every refresh in this fragment goes through this outer adapter's
     * notifyDataSetChanged.
     */
    private RecyclerBaseAdapter adapter;
    /**
     * Backing list handed to shopSpecsAdapter, so edits made here appear after a notify; the same
     * list object is posted on submit.
     */
    private List<ShopSpecsBean> shopSpecsBeans = new ArrayList<>();
    private ShopSpecsMyAdapter shopSpecsAdapter;
    private PopupWindow popupWindow;
    private LinearLayout fuzhilayout;
    private LinearLayout deletelayout;
    /**
     * Image of the last clicked row that had one; fuzhilayout's click puts it on a new entry and
     * then resets it to empty.
     */
    private String fuzhiimg;
    /**
     * Index of the last clicked row, read later by the delete action and by sendNoice, so it has
     * to still index the list when they run.
     */
    private int selectpos = 0;

    public static SpecsTwoFragment newInstance() {
        SpecsTwoFragment fragment = new SpecsTwoFragment();
        return fragment;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.specstwofragment;
    }


    @Override
    protected void setUpView() {
        // sendNoice only receives ShopPhotoBean events between this registration and the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Built before the click listener is attached, because onItemClick toggles fuzhilayout and
        // shows popupWindow.
        initPopupWindow();
        shopSpecsAdapter = new ShopSpecsMyAdapter(getActivity(), R.layout.shopspacs_item_mine, shopSpecsBeans);
        adapter = new RecyclerBaseAdapter(shopSpecsAdapter);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_view.setAdapter(adapter);


        shopSpecsAdapter.setOnItemClickListener(new ShopSpecsMyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, boolean isHave, int pos) {
                selectpos = pos;
                // The adapter's isHave flag picks the path: true opens the action popup, false
                // previews the row's image or offers a photo source.
                if (isHave) {
                    // The fuzhilayout option is shown only when the row's image is non-null and
                    // non-empty, and that image is stashed in fuzhiimg for its click handler.
                    if (shopSpecsBeans.get(pos).getImg() != null && !shopSpecsBeans.get(pos).getImg().equals("")) {
                        fuzhiimg = shopSpecsBeans.get(pos).getImg();
                        fuzhilayout.setVisibility(View.VISIBLE);
                    } else {
                        fuzhilayout.setVisibility(View.GONE);
                    }
                    //设置Pop显示的位置
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Anchored to the window's top-right corner, 20 from the right edge and 60
                    // below the clicked row's top; for example, a row at screen y 400 puts the
                    // popup at y 460.
                    popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 20, (location[1] + 60));
                    darkenBackground(1f);
                } else {
                    // A row with an image opens a one-image preview. An empty row offers the photo
                    // source sheet instead, and sendNoice later writes an incoming url onto row
                    // selectpos, set above.
                    if (shopSpecsBeans.get(pos).getImg() != null && !shopSpecsBeans.get(pos).getImg().equals("")) {
                        List<String> previewImgList = new ArrayList<String>();
                        previewImgList.add(shopSpecsBeans.get(pos).getImg());
                        new ShowGridImageUtil<String>(getActivity(), previewImgList, pos).show(view);
                    } else {
                        // Passes a selection count of 1 and the two request codes, 102 for the
                        // album and 103 for the camera.
                        showBottomDialog(1, 102, 103);
                    }

                }

            }

            @Override
            public void onDeleteClick(View view, boolean isDelete, int pos) {
                // Only the row's image is cleared to empty; the row itself stays in the list.
                if (isDelete) {
                    shopSpecsBeans.get(pos).setImg("");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Launch type 1 edits an existing list passed as the serializable "result" extra; any
        // other or missing type starts with a single blank CUSTOM entry.
        if (getActivity().getIntent().getIntExtra("type", 0) == 1) {
            List<ShopSpecsBean> dataA = (List<ShopSpecsBean>) getActivity().getIntent().getSerializableExtra("result");
            // A null or empty extra leaves the list empty, and submit then refuses until a row is
            // added.
            if (dataA != null) {
                if (dataA.size() > 0) {
                    shopSpecsBeans.addAll(dataA);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            ShopSpecsBean shopSpecsBean = new ShopSpecsBean();
            shopSpecsBean.setType("CUSTOM");
            shopSpecsBeans.add(shopSpecsBean);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Inflates the popup once and wires its two actions; both change shopSpecsBeans and refresh
     * through adapter.
     */
    public void initPopupWindow() { //复制/删除规格的弹出窗口
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_spacswindow, null, false);
        fuzhilayout = contentView.findViewById(R.id.ll_fuzhi);
        deletelayout = contentView.findViewById(R.id.ll_delete);
        // Sized to its content and focusable, so it takes key input while it is shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.RightPopAnim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // However the popup closes, the window alpha is set back to fully opaque.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        fuzhilayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Appends a new CUSTOM entry at the end of the list carrying the stored image,
                // then clears fuzhiimg.
                ShopSpecsBean shopSpecsBean = new ShopSpecsBean();
                shopSpecsBean.setType("CUSTOM");
                shopSpecsBean.setImg(fuzhiimg);
                shopSpecsBeans.add(shopSpecsBean);
                adapter.notifyDataSetChanged();
                fuzhiimg = "";
            }
        });
        deletelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Removes the whole row at selectpos by index, so every later row shifts up by
                // one.
                shopSpecsBeans.remove(selectpos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the activity window's alpha to bgcolor, where 1f is fully opaque and smaller values
     * fade the window, and turns on FLAG_DIM_BEHIND.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    protected void setUpData() {

    }

    @OnClick({R.id.add_more_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Returns early when ButtonClickUtil.isFastDoubleClick(1) reports a rapid repeat tap.
        if (ButtonClickUtil.isFastDoubleClick(1)) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_more_layout:
                ShopSpecsBean shopSpecsBean = new ShopSpecsBean();
                shopSpecsBean.setType("CUSTOM");
                shopSpecsBeans.add(shopSpecsBean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.submit_btn:
                // The list must be non-empty first. Then each entry in order needs a non-null,
                // non-empty name and a price other than 0, and the first entry that fails shows a
                // toast and stops the submit.
                if (shopSpecsBeans.size() == 0) {
                    toastShort("至少增加一个规格才能保存");
                    return;
                }
                for (ShopSpecsBean shopSpecsBean1 : shopSpecsBeans) {
                    if (shopSpecsBean1.getName() == null || shopSpecsBean1.getName().equals("")) {
                        toastShort("规格名称不能为空");
                        return;
                    } else if (shopSpecsBean1.getPrice() == 0) {
                        toastShort("规格价格不能为0");
                        return;
                    }
                }
                // Posted sticky, so a subscriber that registers after this activity finishes still
                // gets the list; what is posted is this same live list object.
                EventBus.getDefault().postSticky(shopSpecsBeans);
                getActivity().finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter can be refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendNoice(ShopPhotoBean shopPhotoBean) {
        // An empty url is ignored; any other url becomes the image of row selectpos, the last row
        // clicked.
        if (!shopPhotoBean.getUrl().equals("")) {
            shopSpecsBeans.get(selectpos).setImg(shopPhotoBean.getUrl());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows a bottom sheet with a cancel button and two choices: the album picker, called with
     * codeSelect and selectcount, or the camera, called with codeTakePhono.
     */
    private void showBottomDialog(int selectcount, int codeSelect, int codeTakePhono) {
        PromptDialog promptDialog = new PromptDialog(getActivity());
        PromptButton cacel = new PromptButton("取消", null);
        cacel.setTextColor(Color.parseColor("#0076ff"));
        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        promptDialog.showAlertSheet("", true, cacel,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choicePhotoWrapper(getActivity(), codeSelect, selectcount);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().takePhoto(getActivity(), codeTakePhono);
                    }
                }));
    }


}

/*
 * Runs the second step of a seller settlement form, with two image lists (AGENCY and BRAND) where
 * the user picks, previews and deletes pictures before sending the whole form to the presenter.
 * Form data from the earlier step arrives as a serialized AutoFrombean in the arguments. setUpView
 * seeds the lists from that data, and setUpData attaches adapters whose last row is an empty add
 * slot. On submit, a list that holds local picks goes through presenter.UpImage, and upSuccess
 * stores the returned URLs before calling upData; otherwise upData runs at once. applySuccess ends
 * the flow, and the failure callbacks put the add slots back so the user can retry.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.SdrzPresenter;
import com.obsalor.xdpx.requst.requstEntity.MessageEvent;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.adapter.DlrzAdapter;
import com.obsalor.xdpx.view.activity.mine.bean.AutoFrombean;
import com.obsalor.xdpx.view.activity.mine.bean.DlrzBean;
import com.obsalor.xdpx.view.activity.mine.bean.FenleiBean;
import com.obsalor.xdpx.view.activity.mine.bean.UpDataBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.ISdrzView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ISdrzView, so the presenter reports upload and apply results through upSuccess,
 * upFailed, applySuccess and applyFailed.
 */
public class SdrzFragment extends BaseFragment implements ISdrzView {
    private Unbinder unbinder;
    /**
     * Shared instance handed out by newInsatance; onDestroy clears it only while it still points
     * to this fragment.
     */
    private static SdrzFragment autoFromFragment;
    /**
     * Form data from the "data" argument; upData dereferences it without a null check, so
     * submitting needs it set.
     */
    private AutoFrombean baen;
    @BindView(R.id.ppsqs_lv)
    RecyclerView ppsqsLv;
    @BindView(R.id.ppsqs_lv_ss)
    RecyclerView ppsqsLv1;
    /**
     * AGENCY image rows shown by adapter; a row with an empty URL is the add slot, kept last so a
     * click on the last position opens the picker.
     */
    List<DlrzBean> mlist = new ArrayList<>();
    private DlrzAdapter adapter;
    private DlrzAdapter adapter1;
    /**
     * Picker allowance, recomputed as 7 minus the clicked list's size on every row click; a list
     * holding only the add slot gives 7 - 1 = 6 picks.
     */
    private int size = 7;
    private String mImgUrl;
    private String mImgUrls;
    private SdrzPresenter presenter;
    /**
     * BRAND image rows for adapter1, kept with the same add-slot rule as mlist.
     */
    List<DlrzBean> mlistt = new ArrayList<>();
    /**
     * Server URLs sent as the AGENCY entry: seeded with the existing image, trimmed on delete and
     * extended by upSuccess.
     */
    private List<String> imageurl = new ArrayList<>();
    /**
     * Server URLs sent as the BRAND entry, kept the same way as imageurl.
     */
    private List<String> imageurlss = new ArrayList<>();
    /**
     * URLs that upSuccess added to imageurl and imageurlss, tracked so upload can take them out
     * again.
     */
    private List<String> upImageurl = new ArrayList<>();
    private List<String> upImageurlss = new ArrayList<>();
    /**
     * Makes upData call presenter.commit instead of presenter.autoApply; false unless the
     * arguments set it.
     */
    private boolean iscommit = false;
    @BindView(R.id.form_submit)
    TextView formSubmit;
    @BindView(R.id.monthcount_box1)
    ImageView checkBox;
    /**
     * Agreement state toggled by the checkbox; it starts true, so submitting is allowed until the
     * user unticks the box.
     */
    private boolean isread = true;
    public int i;
    public int j;
    public int k;

    /**
     * Creates the fragment only on the first call. Later calls return the same object until it is
     * destroyed, so its lists, flags and upload URLs carry over while it lives.
     */
    public static SdrzFragment newInsatance() {
        if (autoFromFragment == null) {
            synchronized (SdrzFragment.class) {
                autoFromFragment = new SdrzFragment();
            }
        }
        return autoFromFragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_sbrz;
    }

    @Override
    protected void setUpView() {
        presenter = new SdrzPresenter();
        presenter.attachView(this);
        // The seeding below adds URLs without a size guard, so the lists are cleared first to
        // avoid duplicates when the reused instance is set up again.
        imageurl.clear();
        imageurlss.clear();

        if (getArguments() != null) {
            if (getArguments().getSerializable("data") != null) {
                baen = (AutoFrombean) getArguments().getSerializable("data");
                iscommit = getArguments().getBoolean("iscommit");
                if (baen != null) {
                    // Each list is seeded with its image when that image is non-empty.
                    if (baen.getDailiImg() != null && !baen.getDailiImg().equals("")) {

                        DlrzBean bea = new DlrzBean();
                        bea.setImgurl(baen.getDailiImg());
                        bea.setFlag(false);
                        DlrzBean bea2 = new DlrzBean();
                        bea2.setImgurl("");
                        bea2.setFlag(false);
                        // Rows are seeded only into an empty list, so a reused instance keeps the
                        // user's current picks; the second row is the add slot.
                        if (mlist.size() == 0) {
                            mlist.add(bea);
                            mlist.add(bea2);
                        }
                        imageurl.add(baen.getDailiImg());
                    }
                    if (baen.getShangbiaoImg() != null && !baen.getShangbiaoImg().equals("")) {

                        DlrzBean beass = new DlrzBean();
                        beass.setImgurl(baen.getShangbiaoImg());
                        beass.setFlag(false);
                        DlrzBean bea22 = new DlrzBean();
                        bea22.setImgurl("");
                        bea22.setFlag(false);
                        if (mlistt.size() == 0) {
                            mlistt.add(beass);
                            mlistt.add(bea22);
                        }
                        imageurlss.add(baen.getShangbiaoImg());
                    }
                }
            }
        }
    }


    @OnClick({R.id.form_submit, R.id.monthcount_box1, R.id.servers_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.form_submit:
                // An unticked agreement blocks submission before any other check.
                if (!isread) {
                    toastShort("您还没有阅读平台服务协议");
                    return;
                }

                // getIsmodify is false outside SettLedinActivity, so the form is never submitted
                // from another host.
                if (getIsmodify()) {

                    // Add slots are stripped first because an empty URL has no "http" prefix and
                    // hasLocal would count it as a local image.
                    for (int i = 0; i < mlist.size(); i++) {
                        if ("".equals(mlist.get(i).getImgurl())) {
                            mlist.remove(i);
                        }
                    }

                    for (int i = 0; i < mlistt.size(); i++) {
                        if ("".equals(mlistt.get(i).getImgurl())) {
                            mlistt.remove(i);
                        }
                    }
                    if (mlist.size() > 0 && mlistt.size() > 0) {
                        // An "http" prefix counts as already on the server. The form is sent
                        // directly only when neither list holds a newly picked local image;
                        // otherwise it goes through upload() first.
                        if (!hasLocal(mlist) && !hasLocal(mlistt)) {
                            upData();
                        } else {
                            upload();
                        }

                    } else if (mlist.size() > 0 && mlistt.size() == 0) {
                        if (!hasLocal(mlist)) {
                            upData();
                        } else {
                            upload();
                        }

                    } else if (mlist.size() == 0 && mlistt.size() > 0) {
                        if (!hasLocal(mlistt)) {
                            upData();
                        } else {
                            upload();
                        }
                    } else {
                        // With both lists empty the form is sent directly; upData then adds AGENCY
                        // or BRAND only if imageurl or imageurlss still hold URLs.
                        upData();
                    }
                } else {
                    toastShort("内容必须有修改才能重新提交...");
                }
                break;
            case R.id.monthcount_box1:
                // Toggles isread and swaps the checkbox image to match the new state.
                if (isread) {
                    checkBox.setImageResource(R.drawable.check_box_bg);
                    isread = false;
                } else {
                    checkBox.setImageResource(R.drawable.check_box_select);
                    isread = true;
                }


                break;
            case R.id.servers_info:
                getOperation().addParameter("type", "SELLERSETTLED");
                getOperation().forward(WebViewActivity.class);
                break;
        }
    }

    //上传数据
    private void upData() {
        // Builds the request from baen plus the collected image URLs, then sends it with the
        // loading dialog shown; applySuccess and applyFailed both close that dialog.
        UpDataBean bean = new UpDataBean();
        UpDataBean.AddressBean address = new UpDataBean.AddressBean();
        address.setAddress(baen.getDelAddress());
        address.setCityId(baen.getCityid());
        address.setCityName(baen.getCityName());
        address.setProvinceId(baen.getProvinceId());
        address.setProvinceName(baen.getProvinceName());
        address.setRegionId(baen.getRegionId());
        address.setRegionName(baen.getRegionName());
        address.setLatitude(baen.getLatitudeX());
        address.setLongitude(baen.getLongitudeX());
        bean.setAddress(address);

        List<UpDataBean.AuthListBean> list = new ArrayList<>();
        UpDataBean.AuthListBean bea = new UpDataBean.AuthListBean();
        // IDENTITY always carries img1 to img3, and img4 is added only when it is not null, giving
        // three or four entries.
        bea.setType("IDENTITY");
        List<String> stlist = new ArrayList<>();
        stlist.add(baen.getImg1());
        stlist.add(baen.getImg2());
        stlist.add(baen.getImg3());
        if (baen.getImg4() != null) {
            stlist.add(baen.getImg4());
        }
        bea.setImageList(stlist);
        list.add(bea);

        UpDataBean.AuthListBean bea2 = new UpDataBean.AuthListBean();
        // FIELD carries the three address images as they are, with no null check.
        bea2.setType("FIELD");
        List<String> stlist2 = new ArrayList<>();
        stlist2.add(baen.getAddressimg1());
        stlist2.add(baen.getAddressimg2());
        stlist2.add(baen.getAddressimg3());
        bea2.setImageList(stlist2);
        list.add(bea2);


        // AGENCY and BRAND entries are added only when their URL lists are non-empty, so a form
        // without them omits those types.
        if (imageurl.size() > 0) {
            UpDataBean.AuthListBean beass = new UpDataBean.AuthListBean();
            beass.setType("AGENCY");
            beass.setImageList(imageurl);
            list.add(beass);
        }

        if (imageurlss.size() > 0) {
            UpDataBean.AuthListBean beass2 = new UpDataBean.AuthListBean();
            beass2.setType("BRAND");
            beass2.setImageList(imageurlss);
            list.add(beass2);
        }
        bean.setAuthList(list);

        bean.setIdCard(baen.getIdcard());
        bean.setLogo(baen.getHeadimg());
        bean.setPaper(baen.getPiaoju());
        List<UpDataBean.ManageScopeListBean> listt = new ArrayList<>();
        // Each FenleiBean becomes one manage-scope entry with its label, parent, brand, part and
        // type fields copied; getFenleiBeanList must not return null here.
        for (FenleiBean bea3 : baen.getFenleiBeanList()) {
            UpDataBean.ManageScopeListBean bean1 = new UpDataBean.ManageScopeListBean();
            bean1.setLabelId(bea3.getLabelId());
            bean1.setLabelName(bea3.getLabelName());
            bean1.setParentId(bea3.getParentId());
            bean1.setParentName(bea3.getParentName());
            bean1.setBrandId(bea3.getBrandId());
            bean1.setPartId(bea3.getPartId());
            bean1.setType(bea3.getType());
            listt.add(bean1);

        }
        bean.setManageScopeList(listt);
        bean.setMobile(baen.getPhone());
        bean.setName(baen.getCompayName());
        bean.setNature(baen.getSf());
        showLoadingDialog();


        // Both branches receive the same bean; iscommit alone picks the presenter call.
        if (iscommit) {
            presenter.commit(getActivity(), bean);

        } else {
            presenter.autoApply(getActivity(), bean);
        }
    }

    private void upload() {
        // Entries flagged true are skipped; if none remain, the method returns without showing the
        // dialog or uploading anything.
        List<String> list = new ArrayList<>();
        for (DlrzBean bean : mlist) {
            if (!bean.isFlag()) {
                list.add(bean.getImgurl());
            }
        }
        for (DlrzBean bea : mlistt) {
            if (!bea.isFlag()) {
                list.add(bea.getImgurl());
            }
        }
        if (list.size() != 0) {
            // URLs from a previous upload are taken out before the new one, so a retry after a
            // failure does not send both sets.
            imageurl.removeAll(upImageurl);
            imageurlss.removeAll(upImageurlss);
            upImageurl.clear();
            upImageurlss.clear();
            showLoadingDialog();
            // Type codes are interpreted by upSuccess: 0 means agency only, 1 means brand only, 3
            // means agency then brand. A list without local images has nothing to upload.
            if (hasLocal(mlist) && !hasLocal(mlistt)) {
                // Every row of the list is sent, server URLs included, not only the local picks.
                List<String> stringList = new ArrayList<>();
                for (DlrzBean bean : mlist) {
                    stringList.add(bean.getImgurl());
                }
                presenter.UpImage(stringList, 0);
            } else if (!hasLocal(mlist) && hasLocal(mlistt)) {
                List<String> list2 = new ArrayList<>();
                for (DlrzBean bean : mlistt) {
                    list2.add(bean.getImgurl());
                }

                presenter.UpImage(list2, 1);
            } else if (hasLocal(mlist) && hasLocal(mlistt)) {
                boolean isadd[] = new boolean[1];
                isadd[0] = true;
                List<String> stringList = new ArrayList<>();
                for (DlrzBean bean : mlist) {
                    stringList.add(bean.getImgurl());
                }

                // type 3: the brand images are uploaded after these in upSuccess
                presenter.UpImage(stringList, 3);
            } else {
                // Neither list holds a local image: the dialog closes, a toast asks for at least
                // one picture, and an add slot goes back into mlist only.
                dismissLoadingDialog();
                toastShort("至少选择一张图");
                DlrzBean bean = new  DlrzBean();
                bean.setImgurl("");
                bean.setFlag(false);
                mlist.add(bean);
            }
        }
    }


    /**
     * True if the list holds a picked local image, one without the "http" prefix of a server image.
     */
    private boolean hasLocal(List<DlrzBean> list) {
        for (DlrzBean bean : list) {
            if (!bean.getImgurl().startsWith("http")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is closed so it does not outlive the fragment.
        dismissLoadingDialog();
        // Once cleared, newInsatance builds a fresh instance on its next call.
        if (autoFromFragment == this) {
            autoFromFragment = null;
        }
    }

    private void selsettukuone(int mposition) {
        // Previews every row of mlist, the add slot included, starting at the clicked position.
        ArrayList<String> imglist = new ArrayList<>();
        for (DlrzBean bean : mlist) {
            imglist.add(bean.getImgurl());
        }
        App.getApp().photoPreviewWrapper(getActivity(), imglist, mposition);
    }

    private void selsettukuones(int mposition) {
        // Same preview as selsettukuone, built from the BRAND rows.
        ArrayList<String> imglist = new ArrayList<>();
        for (DlrzBean bean : mlistt) {
            imglist.add(bean.getImgurl());
        }
        App.getApp().photoPreviewWrapper(getActivity(), imglist, mposition);
    }

    public int mposition;
    private int mmposition;

    @Override
    protected void setUpData() {
        // Each RecyclerView gets its own layout manager, because a LayoutManager can be attached
        // to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ppsqsLv.setLayoutManager(linearLayoutManager);
        DlrzBean bea = new DlrzBean();
        bea.setImgurl("");
        bea.setFlag(false);
        // Each list gets at least an add slot so the picker can be reached; when both lists are
        // empty, the same bean object serves both.
        if (mlist.size() == 0) {
            mlist.add(bea);
        }
        if (mlistt.size() == 0) {
            mlistt.add(bea);
        }
        adapter = new DlrzAdapter(R.layout.item_sbrz, mlist, "true", 0);
        ppsqsLv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: 4 picked images plus the add slot give size 5, so the picker allows 7 -
                // 5 = 2 more, keeping the total at 6.
                size = 7 - mlist.size();
                mposition = position;
                // More than 7 rows means more than 6 images plus the slot; clicks then only
                // preview and show the limit toast.
                if (mlist.size() > 7) {
                    selsettukuone(position);
                    toastShort("最多只能选择6张");
                } else {
                    switch (view.getId()) {
                        case R.id.item_dlrz_iv:
                            // Only the last row, the add slot, opens the picker with request code
                            // 200; any other row opens the preview.
                            if (mlist.size() - 1 == position) {
                                selsettuku();
                            } else {

                                selsettukuone(position);
                            }
                            break;
                        case R.id.iv_delete:
                            // A deleted server image is no longer sent with the form.
                            imageurl.remove(mlist.get(position).getImgurl());
                            // notifyItemRemoved updates only the removed row instead of rebinding
                            // the whole list.
                            mlist.remove(position);
                            adapter.notifyItemRemoved(position);
                            break;
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        ppsqsLv1.setLayoutManager(linearLayoutManager1);
        adapter1 = new DlrzAdapter(R.layout.item_sbrz, mlistt, "true", 1);
        ppsqsLv1.setAdapter(adapter1);
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mmposition = position;

                // Same limit arithmetic as for mlist, applied to the BRAND list.
                size = 7 - mlistt.size();
                if (mlistt.size() > 7) {
                    selsettukuones(position);
                    toastShort("最多选择6张");
                } else {
                    switch (view.getId()) {
                        case R.id.item_dlrz_iv:
                            if (mlistt.size() - 1 == position) {
                                // Request code 201 routes the picked photos to mlistt in
                                // onActivityResult.
                                selsettukus();
                            } else {
                                selsettukuones(position);
                            }
                            break;
                        case R.id.iv_delete:
                            imageurlss.remove(mlistt.get(position).getImgurl());
                            mlistt.remove(position);
                            adapter1.notifyItemRemoved(position);
                            break;
                    }
                }
            }
        });
    }


    private void selsettuku() {
        // Request code 200 sends the result to mlist, and size caps how many photos may be picked.
        App.getApp().choicePhotoWrapper(getActivity(), 200, size);
    }


    private void selsettukus() {
        App.getApp().choicePhotoWrapper(getActivity(), 201, size);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is added and setIsmodify is not called.
        if (data == null) {
            return;
        }
        List<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
        if (requestCode == 200) {
            // New picks are appended after the old add slot, empty rows are dropped, and a fresh
            // slot is appended so it ends up last again. Example: [a, slot] plus b, c becomes [a,
            // slot, b, c], then [a, b, c], then [a, b, c, slot].
            for (String s : selectedPhotos) {
                DlrzBean bean = new DlrzBean();
                bean.setImgurl(s);
                bean.setFlag(false);
                mlist.add(bean);
            }
            for (int i = 0; i < mlist.size(); i++) {
                if ("".equals(mlist.get(i).getImgurl())) {
                    mlist.remove(i);
                }
            }

            mImgUrl = mlist.get(0).getImgurl();
            DlrzBean bean = new DlrzBean();
            bean.setImgurl("");
            mlist.add(bean);
            adapter.notifyDataSetChanged();

        }


        if (requestCode == 201) {
            for (String s : selectedPhotos) {
                DlrzBean beas = new DlrzBean();
                beas.setImgurl(s);
                beas.setFlag(false);
                mlistt.add(beas);
            }
            for (int i = 0; i < mlistt.size(); i++) {
                if ("".equals(mlistt.get(i).getImgurl())) {
                    mlistt.remove(i);
                }
            }

            mImgUrls = mlistt.get(0).getImgurl();
            DlrzBean bean = new DlrzBean();
            bean.setImgurl("");
            bean.setFlag(false);
            mlistt.add(bean);

            adapter1.notifyDataSetChanged();
        }
        // Any result with data, for either request code, marks the host's form as modified so it
        // can be submitted.
        setIsmodify();
    }

    @Override
    public void upSuccess(List<LocalNetBean> list, int type) {
        // Types 0 and 1 add the returned URLs to one list and submit. Type 3 stores the AGENCY
        // URLs and then starts the BRAND upload as type 1, so upData runs once, after the second
        // upload.
        if (type == 0) {
            for (LocalNetBean bea : list) {
                imageurl.add(bea.getUrl());
                upImageurl.add(bea.getUrl());
            }
            upData();
        } else if (type == 1) {
            for (LocalNetBean bea : list) {
                imageurlss.add(bea.getUrl());
                upImageurlss.add(bea.getUrl());
            }
            upData();
        } else if (type == 3) {
            for (LocalNetBean bea : list) {
                imageurl.add(bea.getUrl());
                upImageurl.add(bea.getUrl());
            }
            List<String> list2 = new ArrayList<>();
            for (DlrzBean bean : mlistt) {
                list2.add(bean.getImgurl());
            }
            presenter.UpImage(list2, 1);
        }

    }

    /**
     * Closes the dialog and puts back the add slots onViewClicked removed; no message is shown.
     */
    @Override
    public void upFailed(String msg) {
        dismissLoadingDialog();
        restoreAddSlot(mlist, adapter);
        restoreAddSlot(mlistt, adapter1);
    }

    /**
     * Appends an add slot only when the list is empty or its last row is not already one, so
     * repeated failures do not stack slots.
     */
    private void restoreAddSlot(List<DlrzBean> list, DlrzAdapter ad) {
        if (list.size() == 0 || !"".equals(list.get(list.size() - 1).getImgurl())) {
            DlrzBean bean = new DlrzBean();
            bean.setImgurl("");
            bean.setFlag(false);
            list.add(bean);
        }
        ad.notifyDataSetChanged();
    }

    @Override
    public void applySuccess() {
        dismissLoadingDialog();
        // Built before the dialog so the cancel callback below can start it.
        Intent intent1 = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:000000000000"));
        // A sticky event is kept by EventBus, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(new MessageEvent(true, false));

        creatdialog(getActivity());
        // The left button is hidden and the right one labelled; onConfirmClick finishes the host
        // activity, while onCancelClick dials first and then finishes it.
        reminderDialog.goneleft();
        reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
        reminderDialog.setcontent("您的入驻申请已经提交，平台正在审核，我们将在2个工作日内给您答复，请您耐心等待。");
        reminderDialog.visible();
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                getActivity().finish();
            }

            @Override
            public void onCancelClick() {
                startActivity(intent1);
                getActivity().finish();
            }

            @Override
            public void onCloseClick() {
            }
        });
        showdialog();
    }

    @Override
    public void applyFailed(String msg) {
        // Unlike upFailed, this shows the failure message before the dialog closes and the add
        // slots are restored.
        toastShort(msg);
        dismissLoadingDialog();
        restoreAddSlot(mlist, adapter);
        restoreAddSlot(mlistt, adapter1);
    }

    public void setIsmodify() {
        // Marks the form as changed on the host activity, and does nothing under any other host.
        if (getActivity() instanceof SettLedinActivity) {
            ((SettLedinActivity) getActivity()).setIsmodify();
        }
    }

    public boolean getIsmodify() {
        if (getActivity() instanceof SettLedinActivity) {
            return ((SettLedinActivity) getActivity()).getIsmodify();
        }
        return false;
    }


}

/*
 * Shows a pinyin-sorted list of vehicle brands for choosing a model, with a search box that
 * filters brands by name and a letter bar that jumps through the list. initData fetches the brand
 * data once and keeps it in a static field, so later openings of the screen reuse it without a
 * request. loadData then sorts the base list, stamps each child with its parent brand's name and
 * logo, and refreshes the adapter. Picking a child in either adapter passes it to myBackIntent and
 * closes the screen. The list view switches between the full adapter and the search adapter as the
 * query changes.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.pinyin.PinyinComparator;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.BrandSearchListAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.VINlistAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.widget.MyLetterView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandSelectListActivity extends BaseUIActivity {

    @BindView(R.id.back_public)
    ImageView backPublic;
    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.frame_query_lv)
    ListView frameQueryLv;
    @BindView(R.id.right_letter)
    MyLetterView2 rightLetter;
    @BindView(R.id.lay_search)
    View lay_search;
    @BindView(R.id.ed_sscx)
    EditText ed_sscx;

    private VINlistAdapter vinadapter;
    private BrandSearchListAdapter searchAdapter;
    /**
     * Sorted base brands shown by vinadapter; the search filter reads only from this list, so a
     * query finds nothing until loadData has filled it.
     */
    private List<BrandBody.HostListBean> vinlist = new ArrayList<>();
    /**
     * Matches for the current query, cleared and refilled on each non-empty text change and shown
     * through searchAdapter.
     */
    private List<BrandBody.HostListBean> searchList = new ArrayList<>();
    /**
     * Static, so the fetched response outlives this activity and is shared by every instance in
     * the process; once it is set, getData skips the network.
     */
    private static BrandBody brandBody;
    /**
     * Host brands handed to vinadapter alongside vinlist; loadData appends to it.
     */
    private List<BrandBody.HostListBean> hostlist = new ArrayList<>();
    /**
     * Kept only so onDestroy can cancel a request that is still in flight.
     */
    private Subscription subscription;

    @Override
    public void initView() {
        titlePublic.setText("选择车型");

        // Both adapters use the same kind of callback: only a ChildrenBean selection counts, and
        // any other model is ignored, leaving the screen open.
        vinadapter = new VINlistAdapter((Context) getWContext().get(), vinlist, hostlist, new IPopViewSelected() {
            @Override
            public void getData(Object model) {
                if (model instanceof BrandBody.HostListBean.ChildrenBean) {
                    BrandBody.HostListBean.ChildrenBean item = (BrandBody.HostListBean.ChildrenBean) model;
                    myBackIntent(item);
                    finish();
                }
            }

            @Override
            public void dismiss() {

            }
        });
        searchAdapter = new BrandSearchListAdapter((Context) getWContext().get(), searchList, new IPopViewSelected() {

            @Override
            public void getData(Object model) {
                if (model instanceof BrandBody.HostListBean.ChildrenBean) {
                    BrandBody.HostListBean.ChildrenBean item = (BrandBody.HostListBean.ChildrenBean) model;
                    myBackIntent(item);
                    finish();
                }
            }

            @Override
            public void dismiss() {

            }
        });
        // The full list is the starting adapter; the search watcher swaps adapters rather than
        // filtering this one.
        frameQueryLv.setAdapter(vinadapter);
        ed_sscx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptiness is tested before trimming, so a query of only spaces passes this test
                // and trims to "", which every name contains, so all brands match. Matching is a
                // case-sensitive substring test on the brand name; for example, "bmw" would not
                // match "BMW".
                if (!TextUtils.isEmpty(s.toString())) {
                    String car = s.toString().trim();
                    searchList.clear();
                    for (int i = 0; i < vinlist.size(); i++) {
                        if (vinlist.get(i).getName().contains(car)) {
                            searchList.add(vinlist.get(i));
                        }
                    }
                    // With no match, the toast appears and the full list comes back, so the list
                    // never shows an empty search result.
                    if (searchList.size() > 0) {
                        frameQueryLv.setAdapter(searchAdapter);
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        toastShort("没搜到这个品牌");
                        frameQueryLv.setAdapter(vinadapter);
                    }
                } else {
                    // Clearing the box restores the full list; searchList keeps its last contents
                    // until the next non-empty query.
                    frameQueryLv.setAdapter(vinadapter);
                }
            }
        });


    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Uses the cached body when present; otherwise it fetches one. Only a successful response
     * fills the cache, so a failed load tries again the next time the screen opens.
     */
    private void getData() {
        if (brandBody != null) {
            loadData(brandBody);
        } else {
            showProgress("加载中");
            // The request runs on the io scheduler and results arrive on the main thread. map
            // comes after observeOn, so the response conversion also runs on the main thread, and
            // errors pass through HttpResponseFunc before they reach onError.
            subscription = ApiRetrofit.getInstance().getApiService()
                    .brand_serie_app()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseStringNewFunc<BrandBody>())
                    .onErrorResumeNext(new HttpResponseFunc())
                    .subscribe(new Subscriber<BrandBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the progress indicator is hidden and a toast shown; the list
                            // stays empty and nothing retries.
                            hideProgress();
                            toastShort("加载失败");
                        }

                        @Override
                        public void onNext(BrandBody data) {

                            hideProgress();
                            // Caching before loadData means the next opening skips both the
                            // request and the progress indicator.
                            brandBody = data;
                            loadData(data);
                        }
                    });

        }
    }

    /**
     * Fills both lists from the body and labels each child with its parent brand. It then
     * refreshes the list and attaches the letter-bar handler, so letter jumps work only after data
     * has arrived.
     */
    private void loadData(BrandBody data) {
        // vinlist is emptied before it is refilled, so repeated calls don't duplicate base brands.
        if (vinlist.size() > 0) {
            vinlist.clear();
        }
        PinyinComparator pinyinComparator = new PinyinComparator();
        // The sort works in place on the body's own list before the copy, so vinlist and the
        // cached body share the pinyin order.
        Collections.sort(data.getBaseList(), pinyinComparator);
        vinlist.addAll(data.getBaseList());
        hostlist.addAll(data.getHostList());
        // Any exception here is logged and stops the labelling at that point; later children keep
        // whatever brand name and logo they already had, and the refresh below still runs.
        try {
            for (int i = 0; i < vinlist.size(); i++) {
                if (vinlist.get(i).getChildren() != null) {
                    for (int j = 0; j < vinlist.get(i).getChildren().size(); j++) {
                        // A null or empty parent name gives the child an empty name and an empty
                        // logo, even when the parent has a logo.
                        if (!"".equals(vinlist.get(i).getName()) && vinlist.get(i).getName() != null) {
                            vinlist.get(i).getChildren().get(j).setBrandName(vinlist.get(i).getName());
                            vinlist.get(i).getChildren().get(j).setBrandLogo(vinlist.get(i).getLogo());
                        } else {
                            vinlist.get(i).getChildren().get(j).setBrandName("");
                            vinlist.get(i).getChildren().get(j).setBrandLogo("");
                        }
                    }
                }
            }
            // Host brands are labelled the same way, so children from either list carry their
            // brand's name and logo.
            for (int i = 0; i < hostlist.size(); i++) {
                if (hostlist.get(i).getChildren() != null) {
                    for (int j = 0; j < hostlist.get(i).getChildren().size(); j++) {
                        if (!"".equals(hostlist.get(i).getName()) && hostlist.get(i).getName() != null) {
                            hostlist.get(i).getChildren().get(j).setBrandName(hostlist.get(i).getName());
                            hostlist.get(i).getChildren().get(j).setBrandLogo(hostlist.get(i).getLogo());
                        } else {
                            hostlist.get(i).getChildren().get(j).setBrandName("");
                            hostlist.get(i).getChildren().get(j).setBrandLogo("");
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logi(TAG, e.getMessage());
        }
        vinadapter.notifyDataSetChanged();


        // Each loadData call replaces this listener. The first character's code is passed as the
        // section, so touching "B" asks for section 66; a result of -1 leaves the list where it
        // is.
        rightLetter.setOnTouchingLetterChangedListener(new MyLetterView2.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = vinadapter.getPositionForSection((int) s.charAt(0));
                if (position != -1) {
                    frameQueryLv.setSelection(position);
                }
            }
        });

    }

    /**
     * back_public is the only ID handled here.
     */
    @OnClick({R.id.back_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onNext or onError from touching this activity's views after it is
        // destroyed; the static cache then stays unset.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_brand_select_list;
    }
}

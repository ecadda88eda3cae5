/*
 * Shows the brands the user has picked as a horizontal strip, and below it the nested entries of
 * the tapped brand, so the user can remove a whole brand by long press or a single entry by
 * unticking it. The picks arrive as the "result" intent extra and are kept in brandchildrenList.
 * basechildrenList is refilled from the children of one brand for the lower adapter. Edits made on
 * other screens come back as SelectChildrenBean events while the activity is registered with
 * EventBus, from initView until onDestroy.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.shopping.adapter.SelectChildrenAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SelectTopAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;
import com.obsalor.xdpx.view.activity.shopping.bean.SelectChildrenBean;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCarActivity extends BaseActivity {

    @BindView(R.id.none_layout)
    LinearLayout none_layout;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.top_brandlist)
    RecyclerView top_brandlist;
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.btn_layout)
    LinearLayout btn_layout;
    @BindView(R.id.all_brand)
    TextView all_brand;

    /**
     * Wrapped by adapter below, and only that wrapper is attached to top_brandlist, so refreshes
     * of the brand strip go through adapter.notifyDataSetChanged().
     */
    private SelectTopAdapter topAdapter;
    private RecyclerBaseAdapter adapter;
    private int selectpos=0;
    /**
     * Picked brands in display order, passed to other screens and posted on save or back. It is an
     * ArrayList, which is what makes the (Serializable) casts in onViewClicked hold.
     */
    private List<Carchildren> brandchildrenList=new ArrayList<>();
    /**
     * Children of the brand shown below the strip, copied element by element from
     * brandchildrenList.get(i).getChildren(). It is emptied and refilled in place because
     * selectChildrenAdapter was built with this list. The elements are the same objects as in
     * brandchildrenList, so removals made through them also change the picked brands.
     */
    private List<Carchildren> basechildrenList=new ArrayList<>();
    private SelectChildrenAdapter selectChildrenAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.selectcaractivity;
    }



    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

        EventBus.getDefault().register(this);
        // Unchecked cast of the extra. When it is absent or empty, both lists stay empty and the
        // views keep the visibility set by the layout.
        List<Carchildren> childrenlist = (List<Carchildren>) getIntent().getSerializableExtra("result");

        if(childrenlist!=null&&childrenlist.size()>0){
            none_layout.setVisibility(View.GONE);
            btn_layout.setVisibility(View.VISIBLE);
            right_btn.setVisibility(View.VISIBLE);
            brandchildrenList.clear();
            brandchildrenList.addAll(childrenlist);

            if(brandchildrenList.size()>0){
                basechildrenList.clear();
                // The first brand starts out selected, so its children fill the lower list and its
                // isAllSub flag decides whether all_brand is shown.
                basechildrenList.addAll(brandchildrenList.get(0).getChildren());
                if(brandchildrenList.get(0).isAllSub()){
                    all_brand.setVisibility(View.VISIBLE);
                }else {
                    all_brand.setVisibility(View.GONE);
                }
            }
        }



        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        top_brandlist.setLayoutManager(manager);

        topAdapter = new SelectTopAdapter(this,R.layout.selecttop_item,brandchildrenList);
        adapter=new RecyclerBaseAdapter(topAdapter);
        top_brandlist.setAdapter(adapter);
        topAdapter.setOnItemClickListener(new SelectTopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Marks the tapped brand in topAdapter and swaps the lower list to that brand's
                // children, e.g. tapping position 2 loads brandchildrenList.get(2).getChildren().
                selectpos=position;
                topAdapter.setposnum(position);
                adapter.notifyDataSetChanged();

                basechildrenList.clear();
                basechildrenList.addAll(brandchildrenList.get(position).getChildren());

                if(brandchildrenList.get(position).isAllSub()){
                    all_brand.setVisibility(View.VISIBLE);
                }else {
                    all_brand.setVisibility(View.GONE);
                }
                // selectChildrenAdapter is assigned further down in initView; it is set by now
                // because this only runs on a tap after initView has returned.
                selectChildrenAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View itemView, final int position) {
                //长按删除品牌
                creatdialog(getWContext().get());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("删除", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("确定删除当前已选品牌？");

                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        // position is the index captured at long press. Afterwards the selection
                        // falls back to the first brand, e.g. deleting index 1 of three brands
                        // leaves two and shows the children of index 0.
                        brandchildrenList.remove(position);
                        selectpos=0;
                        topAdapter.setposnum(0);
                        adapter.notifyDataSetChanged();

                        if(brandchildrenList.size()>0){
                            basechildrenList.clear();
                            basechildrenList.addAll(brandchildrenList.get(0).getChildren());

                            if(brandchildrenList.get(0).isAllSub()){
                                all_brand.setVisibility(View.VISIBLE);
                            }else {
                                all_brand.setVisibility(View.GONE);
                            }
                            selectChildrenAdapter.notifyDataSetChanged();
                        }else {
                            basechildrenList.clear();
                            selectChildrenAdapter.notifyDataSetChanged();
                            all_brand.setVisibility(View.GONE);
                            none_layout.setVisibility(View.VISIBLE);
                            btn_layout.setVisibility(View.GONE);
                            right_btn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            }
        });

        // The callback gets a tapped entry plus two indices locating it: object lies in
        // basechildrenList.get(parentpos).getChildren().get(pos).getChildren(). Payloads that are
        // not Carchildren are ignored.
        selectChildrenAdapter = new SelectChildrenAdapter(listview,
                R.layout.item_select_one, basechildrenList, new ISelectSeriesView() {
            @Override
            public void getData(Object object, int parentpos,int pos) {

                if(object instanceof Carchildren){
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("删除", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("取消勾选会删除已选车型，是否删除？");

                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onConfirmClick() {

                            // Removes by equality from the innermost list; because these objects
                            // are shared with brandchildrenList, the picked brands change as well.
                            basechildrenList.get(parentpos).getChildren().get(pos).getChildren().remove(object);

                            // Drops the middle entry once its last child is gone. For example, if
                            // the entry at pos held one child, its size is now 0 and the entry
                            // itself is removed, so no empty group is left.
                            if(basechildrenList.get(parentpos).getChildren().get(pos).getChildren().size()==0){
                                basechildrenList.get(parentpos).getChildren().remove(pos);
                            }
                            selectChildrenAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelClick() {

                            // Redraws from the unchanged data, so the row shows its earlier state
                            // again.
                            selectChildrenAdapter.notifyDataSetChanged();
                        }
                    });

                }
            }

            @Override
            public void dismiss() {

            }
        });
        listview.setAdapter(selectChildrenAdapter);
        listview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so EventBus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread because it touches views. It is not marked sticky, so only events
     * posted while this activity is registered arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendNoice(SelectChildrenBean bean) {
        // A false isSelect closes the screen. A true one with a non-empty list replaces the picks
        // and reselects the first brand's children. A true one with an empty list only switches to
        // the empty state and leaves the stored lists as they were.
        if(bean.isSelect()){
            if(bean.getCarchildrenList().size()>0){
                right_btn.setVisibility(View.VISIBLE);
                // Copies before clearing, so a bean holding this very list object is not emptied
                // by the clear() below.
                List<Carchildren> newList=new ArrayList<>(bean.getCarchildrenList());
                brandchildrenList.clear();
                brandchildrenList.addAll(newList);
                adapter.notifyDataSetChanged();
                none_layout.setVisibility(View.GONE);
                btn_layout.setVisibility(View.VISIBLE);
                basechildrenList.clear();
                if(brandchildrenList.size()>0){
                    basechildrenList.addAll(brandchildrenList.get(0).getChildren());
                    if(brandchildrenList.get(0).isAllSub()){
                        all_brand.setVisibility(View.VISIBLE);
                    }else {
                        all_brand.setVisibility(View.GONE);
                    }
                }
                selectChildrenAdapter.notifyDataSetChanged();
            }else {
                right_btn.setVisibility(View.GONE);
                none_layout.setVisibility(View.VISIBLE);
                btn_layout.setVisibility(View.GONE);
            }
        }else {
            finish();
        }
    }

    @OnClick({R.id.rl_back, R.id.go_brand, R.id.add_brand,R.id.preview_btn,R.id.save_btn,R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_brand:
                // add_brand, go_brand and right_btn all open ShopAddCarActivity with the current
                // picks under the same "result" key that initView reads.
                getOperation().addParameterSerializable("result",(Serializable) brandchildrenList);
                getOperation().forward(ShopAddCarActivity.class);
                break;
            case R.id.go_brand:
                getOperation().addParameterSerializable("result",(Serializable) brandchildrenList);
                getOperation().forward(ShopAddCarActivity.class);
                break;
            case R.id.preview_btn:
                getOperation().addParameterSerializable("result",(Serializable) brandchildrenList);
                getOperation().forward(PreviewActivity.class);

                break;
            case R.id.right_btn:
                getOperation().addParameterSerializable("result",(Serializable) brandchildrenList);
                getOperation().forward(ShopAddCarActivity.class);
                break;
            case R.id.save_btn:
                // Save and back act alike: the picks go out as a sticky event, which a subscriber
                // registering later still receives, and then the screen closes.
                EventBus.getDefault().postSticky(new SelectChildrenBean(true,brandchildrenList));
                finish();
                break;
            case R.id.rl_back:

                EventBus.getDefault().postSticky(new SelectChildrenBean(true,brandchildrenList));
                finish();
                break;

        }
    }
}

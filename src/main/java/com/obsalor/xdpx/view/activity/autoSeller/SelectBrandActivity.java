/*
 * Lets the user pick car brands from two panes: the left RecyclerView shows parent groups, and the
 * right grid shows the children of whichever parent is highlighted. The parent list comes from the
 * shared Constant.brandList cache when it has entries, or else from GetBrandPresenter, whose
 * success callback also fills that cache. Picks passed in through the "data" extra are marked
 * again in loadData. In multi mode picks collect in selectList and are returned on submit; in
 * single mode the first child tapped is returned at once, both with result code 200.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.BrandChildAdapter;
import com.obsalor.xdpx.adapter.BrandParentAdapter;
import com.obsalor.xdpx.constant.Constant;
import com.obsalor.xdpx.presenter.GetBrandPresenter;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.ISelectBrandView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ISelectBrandView so GetBrandPresenter can report brand loads through
 * onGetBrandsSuccess and onGetBrandFailed.
 */
public class SelectBrandActivity extends BaseActivity implements ISelectBrandView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_lv_auto_dealer)
    RecyclerView rvLeft;
    @BindView(R.id.right_lv_auto_dealer)
    RecyclerView rvRight;
    @BindView(R.id.rl_sel_submit_ss)
    RelativeLayout rlSelSubmit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_sel_submit_ss)
    TextView tv_sel_submit_ss;
    /**
     * Intent extra key carrying the selection mode; its value is compared against SELECTTYPE.MULTI
     * or SELECTTYPE.SINGLE.
     */
    public static final String TAG="selectType";
    /**
     * Overwritten in onCreate by the extra, which may leave it null; child taps are then ignored.
     */
    private String select="multi";
    public static class SELECTTYPE{
        public static String MULTI="multi";
        public static String SINGLE="single";
    }
    private BrandParentAdapter leftAdapter;
    /**
     * Children picked in multi mode, capped at five by the child click handler and matched by name
     * when removed; returned as the "data" extra on submit.
     */
    private List<DealerBean.DataBean.ChildrenBean> selectList=new ArrayList<>();
    /**
     * Index of the highlighted parent; the child click handler writes the pick count of the shown
     * children back to this entry.
     */
    private int parentPosition;
    /**
     * Child index of the last restored pick, used only to scroll the grid in loadData.
     */
    private int childPosition;
    private BrandChildAdapter rightAdapter;
    /**
     * Backing list of the left adapter; each entry's flag marks the highlighted row and its number
     * holds that parent's pick count.
     */
    public List<DealerBean.DataBean> parentList=new ArrayList<>();
    /**
     * Backing list of the right adapter, refilled in place on each parent tap so the adapter keeps
     * pointing at the same list object.
     */
    public List<DealerBean.DataBean.ChildrenBean> childrenList = new ArrayList<>();

    private GetBrandPresenter getBrandPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getBrandPresenter=new GetBrandPresenter(this);
        getBrandPresenter.attachView(this);
        select=getIntent().getStringExtra(TAG);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_brand;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
        // The cache is used only when it has entries; otherwise a network load starts and loadData
        // runs later from onGetBrandsSuccess.
        if (Constant.brandList==null||Constant.brandList.size()==0||Constant.getBrandList()==null){
            showLoadingDialog();
            getBrandPresenter.getBrands();
        }else {
            parentList=Constant.getBrandList();
            // Cached beans keep the flags and counts left from an earlier visit to this screen, so
            // they are reset before picks from the intent are applied again.
            for (DealerBean.DataBean dataBean : parentList) {
                dataBean.setFlag(false);
                dataBean.setNumber(0);
                if (dataBean.getChildren()!=null){
                    for (DealerBean.DataBean.ChildrenBean child : dataBean.getChildren()) {
                        child.setFlag(false);
                    }
                }
            }
            loadData(parentList);
        }

    }

    @Override
    public void initView() {
        initAdapter();
    }

    @OnClick({R.id.iv_left, R.id.rl_sel_submit_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_sel_submit_ss:
                Intent intent = new Intent();
                // selectList is an ArrayList, so the cast hands the whole list over as one
                // Serializable extra.
                intent.putExtra("data", ((Serializable) selectList));
                setResult(200, intent);
                finish();
                break;
        }
    }

    private void initAdapter() {
        leftAdapter = new BrandParentAdapter(R.layout.item_brand_left_lv, parentList, this);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights exactly one parent: the tapped row is flagged and every other row is
                // cleared.
                parentList.get(position).setFlag(true);
                for (int i = 0; i < parentList.size(); i++) {
                   if (i!=position){
                       parentList.get(i).setFlag(false);
                   }
                }
                leftAdapter.notifyDataSetChanged();
                parentPosition = position;
                // childrenList is cleared and refilled in place rather than reassigned, because
                // rightAdapter was built on this list object; a parent with null children leaves
                // the grid empty.
                if (childrenList.size() > 0) {
                    childrenList.clear();
                }
                if (parentList.get(position).getChildren()!=null){
                    childrenList.addAll(parentList.get(position).getChildren());
                }else {
                    childrenList.clear();
                }
                rightAdapter.notifyDataSetChanged();

            }
        });
        rightAdapter = new BrandChildAdapter(R.layout.item_brand_right_lv, childrenList, this);
        rvRight.setLayoutManager(new GridLayoutManager(this, 3));
        rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With no mode from the intent, a tap does nothing.
                if (select==null){
                    return;
                }
                if (select.equals(SELECTTYPE.MULTI)){
                    if (childrenList.get(position).isFlag()) {
                        childrenList.get(position).setFlag(false);
                        // Deselecting removes every selectList entry with the same name; the i--
                        // keeps the loop from skipping the element that slides into the removed
                        // slot.
                        for (int i = 0; i <selectList.size(); i++) {
                            if (selectList.get(i).getName().equals(childrenList.get(position).getName())){
                                selectList.remove(i--);
                            }
                        }
                        tv_submit.setText(""+selectList.size());
                    } else {
                        // A size above four means five are already chosen, so a sixth tap is
                        // refused; for example, with 5 picks, 5 > 4 shows the limit message and
                        // the child stays unflagged.
                        if (selectList.size()>4){
                            showMessage("最多选择5个");
                            return;
                        }
                        selectList.add(childrenList.get(position));
                        tv_submit.setText(""+selectList.size());
                        childrenList.get(position).setFlag(true);
                    }
                    rightAdapter.notifyDataSetChanged();
                    tv_submit.setText(""+selectList.size());
                    // The submit bar is shown only while at least one child is picked.
                    if (selectList.size()==0){
                        rlSelSubmit.setVisibility(View.GONE);
                    }else {
                        rlSelSubmit.setVisibility(View.VISIBLE);
                    }
                    // Recounts flagged children of the shown parent only; for example, two flagged
                    // out of its six gives number 2 on that left row, while other parents keep
                    // their counts.
                    int number=0;
                    for (DealerBean.DataBean.ChildrenBean child : childrenList) {
                        if (child.isFlag()){
                            number++;
                        }
                    }
                    parentList.get(parentPosition).setNumber(number);
                    leftAdapter.notifyDataSetChanged();

                }
                else if (select.equals(SELECTTYPE.SINGLE)){
                    // Single mode returns only the tapped child, with result code 200, and closes.
                    Intent intent = new Intent();
                    intent.putExtra("data", childrenList.get(position));
                    setResult(200, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onGetBrandsSuccess(List<DealerBean.DataBean> list) {
        loadData(list);
        dismissLoadingDialog();
        // Each loaded parent is also appended to the shared cache, so the next opening of this
        // screen can skip the request.
        for (DealerBean.DataBean dataBean : list) {
            Constant.brandList.add(dataBean);
        }
    }

    /**
     * Adds the parents to the left adapter, then either restores earlier picks from the "data"
     * extra or, without them, highlights the first parent and fills the grid with its children.
     */
    private void loadData(List<DealerBean.DataBean> list) {
        if (list!=null){
            leftAdapter.addData(list);
        }
        // Picks passed in by the caller. The next block runs only when this extra is present;
        // otherwise the first parent and its children are shown.
        List data = (List) getIntent().getSerializableExtra("data");
        if (data != null) {
            selectList.addAll(data);
            // Flags every child whose name matches a passed pick and gives its parent a running
            // count and a flag; for example, if parent 3 holds two matches it ends with number 2,
            // and parentPosition and childPosition point at the last match found overall.
            for (int i = 0; i < parentList.size(); i++) {
                if (parentList.get(i)!=null&&parentList.get(i).getChildren()!=null){
                    int selectNum=0;
                    for (int j = 0; j < parentList.get(i).getChildren().size(); j++) {
                        if (parentList.get(i).getChildren().get(j)!=null){
                            for (Object o : data) {
                                DealerBean.DataBean.ChildrenBean bean = (DealerBean.DataBean.ChildrenBean)o;
                                if (  parentList.get(i).getChildren().get(j).getName().equals(bean.getName())){
                                    parentList.get(i).getChildren().get(j).setFlag(true);
                                    selectNum++;
                                    parentList.get(i).setNumber(selectNum);
                                    parentList.get(i).setFlag(true);
                                    parentPosition =i;
                                    childPosition=j;
                                }
                            }
                        }
                    }
                }
            }
            // Only multi mode shows the count bar for restored picks.
            if (SELECTTYPE.MULTI.equals(select)&&selectList.size()>0) {
                tv_submit.setText("" + selectList.size());
                rlSelSubmit.setVisibility(View.VISIBLE);
            }
            // Parent 0 is highlighted only when no picks were restored; otherwise the highlight
            // stays on the parents holding picks.
            if (parentList.get(0)!=null&&selectList.size()==0){
                parentList.get(0).setFlag(true);
            }else {
                parentList.get(0).setFlag(false);
            }
            ((LinearLayoutManager)rvLeft.getLayoutManager()).scrollToPositionWithOffset(parentPosition,0);
            rvRight.getLayoutManager().scrollToPosition(childPosition);
            // The grid shows the children of the parent holding the last restored pick, or of
            // parent 0 when none matched.
            if (parentPosition==0){
                if (list.get(0)!=null&&list.get(0).getChildren()!=null){
                    rightAdapter.addData(list.get(0).getChildren());
                }
            }else {
                if (list.get(parentPosition)!=null&&list.get(parentPosition).getChildren()!=null){
                    rightAdapter.addData(list.get(parentPosition).getChildren());
                }
            }
        } else if (list != null && list.size() > 0 && list.get(0) != null) {
            list.get(0).setFlag(true);
            leftAdapter.notifyDataSetChanged();
            if (list.get(0).getChildren() != null) {
                rightAdapter.addData(list.get(0).getChildren());
            }
        }
    }

    @Override
    public void onGetBrandFailed(String msg) {
        // Shows the error and closes the loading dialog opened in initData.
        showMessage(msg);
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        toastLong(msg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

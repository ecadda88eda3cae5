/*
 * Lets the user pick product specifications for one classification and turns the picks into one
 * row for each combination of values. The presenter loads the spec list into specsBeans. The grid
 * toggles whole specs, the second list adds, removes or swaps single values, and a picker overlay
 * supplies the replacement value. After each accepted change, setShopbeans rebuilds shopSpecsBeans
 * from selectspecsBeans. Submitting posts those rows as a sticky EventBus event and closes the
 * activity, and rows passed in through the intent are restored through databackfill once the spec
 * list arrives.
 */
package com.obsalor.xdpx.view.activity.shopping.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.SpecsOnePresenter;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.shopping.adapter.AttributeAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SelectSpecsAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.ShopSpecsAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SpecsAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.ISpecsOneView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecsOneFragment extends BaseFragment implements ISpecsOneView {

    /**
     * listView1 shows every spec in a three-column grid, listView2 the selected specs with their
     * chosen values, listView3 the combination rows, and listView4 the value picker inside the
     * selectattri_Layout overlay.
     */
    @BindView(R.id.list_view1)
    RecyclerView listView1;
    @BindView(R.id.list_view2)
    RecyclerView listView2;
    @BindView(R.id.list_view3)
    RecyclerView listView3;
    @BindView(R.id.list_view4)
    RecyclerView listView4;
    @BindView(R.id.selectattri_Layout)
    RelativeLayout selectattri_Layout;
    private SpecsOnePresenter presenter;
    private int classifyId=0;
    private SpecsAdapter specsAdapter;
    /**
     * getspecSuccess fills this list in place. The grid, selected-spec and row adapters were built
     * with this same list object, so it must be cleared and refilled rather than reassigned.
     */
    private List<SpecsBean> specsBeans=new ArrayList<>();
    /**
     * Each selected spec here is a new SpecsBean with its own value list, so adding, removing or
     * overwriting values here leaves the value lists in specsBeans untouched.
     */
    private List<SpecsBean> selectspecsBeans=new ArrayList<>();
    private RecyclerBaseAdapter adapter,selectadapter,shopSpecsbaseadapter,attribaseadapter;
    private SelectSpecsAdapter selectSpecsAdapter;
    private ShopSpecsAdapter shopSpecsAdapter;
    private AttributeAdapter attributeAdapter;
    /**
     * These are positions, not ids: the index of the selected spec and the index of the value
     * inside it that the picker will replace. The plus handler sets them before the overlay opens.
     */
    private int selectspecsindex=0,selectattrid=0;
    private List<ShopSpecsBean> shopSpecsBeans = new ArrayList<>();
    /**
     * Holds the picker overlay's contents, refilled with one spec's full value list each time the
     * overlay opens.
     */
    private List<SpecsBean.AttributeBean> attributeBeans = new ArrayList<>();
    /**
     * setclassifyId returns the same fragment, so the factory can chain it onto the constructor.
     */
    public static SpecsOneFragment newInstance(int classifyId) {
        return new SpecsOneFragment().setclassifyId(classifyId);
    }


    /**
     * Builds every combination by folding putdata over the selected specs, starting from one empty
     * combination, and turns each combination into a row whose extras hold one value name each.
     * For example, colour with red and blue plus size with S gives [[red],[blue]] and then
     * [[red,S],[blue,S]], so two rows. With nothing selected the seed survives, giving one row
     * with an empty extra list. Rows are new objects each time, so data set on earlier rows is not
     * carried over.
     */
    public void setShopbeans(int index, boolean on) {
        shopSpecsBeans.clear();
        List<List<SpecsBean.AttributeBean>> l = new ArrayList<>();
        l.add(new ArrayList<>());

        for (SpecsBean i : selectspecsBeans) {
            l = putdata(l, i);
        }


        for (List<SpecsBean.AttributeBean> i : l) {
            ShopSpecsBean specsBean = new ShopSpecsBean();
            specsBean.setType("PLATFORM");

            List<ShopSpecsBean.ExtraBean> extra = new ArrayList<>();
            for (int j = 0; j < i.size(); j++) {
                SpecsBean.AttributeBean value = i.get(j);
                ShopSpecsBean.ExtraBean extraBean = new ShopSpecsBean.ExtraBean();
                extraBean.setName(value.getName());
                extraBean.setAttribute(value.getName());
                extra.add(extraBean);
            }

            specsBean.setExtraList(extra);


            shopSpecsBeans.add(specsBean);
        }

        shopSpecsbaseadapter.notifyDataSetChanged();
    }

    /**
     * Copies every existing combination once per value of childarr, with that value appended. The
     * result size is orignarr.size() times the value count, so a spec with no values yields an
     * empty list. The input lists are not modified.
     */
    public List<List<SpecsBean.AttributeBean>> putdata(List<List<SpecsBean.AttributeBean>> orignarr, SpecsBean childarr) {
        List<List<SpecsBean.AttributeBean>> newarr = new ArrayList<>();
        for (List<SpecsBean.AttributeBean> i : orignarr) {
            for (SpecsBean.AttributeBean j : childarr.getAttributeList()) {
                List<SpecsBean.AttributeBean> k = new ArrayList<>();
                k.addAll(i);
                k.add(j);
                newarr.add(k);
            }
        }

        return newarr;
    }


    /**
     * @description 数据回填
     */
    public void databackfill() {
        //回填选中属性
        List<SpecsBean.AttributeBean> attributeBeans = new ArrayList<>();
        new Gson().toJson(shopSpecsBeans);

        // Collects the distinct value names used in the incoming rows' extras. The local
        // attributeBeans shadows the picker field, so the overlay list is left alone.
        for (ShopSpecsBean k : shopSpecsBeans) {
            for (ShopSpecsBean.ExtraBean m : k.getExtraList()) {
                boolean done = false;
                for (SpecsBean.AttributeBean n : attributeBeans) {
                    if (n.getName().equals(m.getName())) {
                        done = true;
                    }
                }
                if (!done) {
                    SpecsBean.AttributeBean attributeBean = new SpecsBean.AttributeBean();
                    attributeBean.setName(m.getName());
                    attributeBeans.add(attributeBean);
                }
            }
        }
        List<SpecsBean> restoredSpecs = new ArrayList<>();
        // For each loaded spec, keeps only the values whose name appears among the collected
        // names, flags the spec selected in the grid and adds a copy to the selection. Matching is
        // by name alone, so a name that two specs share selects it in both.
        for (SpecsBean spec : specsBeans) {
            SpecsBean restored = new SpecsBean();
            restored.setName(spec.getName());
            restored.setId(spec.getId());
            restored.setClassifyId(spec.getClassifyId());
            List<SpecsBean.AttributeBean> matchedValues = new ArrayList<>();
            for (SpecsBean.AttributeBean value : spec.getAttributeList()) {
                boolean done1 = false;
                for (SpecsBean.AttributeBean n : attributeBeans) {
                    if (n.getName().equals(value.getName())) {
                        done1 = true;
                    }
                }
                if (done1) {
                    SpecsBean.AttributeBean copy = new SpecsBean.AttributeBean();
                    copy.setId(value.getId());
                    copy.setSpecId(value.getSpecId());
                    copy.setName(value.getName());
                    matchedValues.add(copy);
                }
            }
            if (matchedValues.size() > 0) {
                spec.setSelect(true);
                restored.setAttributeList(matchedValues);
                restoredSpecs.add(restored);
            }

        }


        // The restored specs are appended to whatever selection already exists.
        selectspecsBeans.addAll(restoredSpecs);


        // setShopbeans is not called here, so the rows taken from the intent stay as passed in and
        // only the views are redrawn.
        adapter.notifyDataSetChanged();
        selectadapter.notifyDataSetChanged();
        shopSpecsbaseadapter.notifyDataSetChanged();

    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.specsonefragment;
    }


    @Override
    protected void setUpView() {
        // Wires the four lists. Every handler below mutates the shared lists and then notifies the
        // RecyclerBaseAdapter that wraps the changed list.
        presenter=new SpecsOnePresenter();
        presenter.attachView(this);


        specsAdapter=new SpecsAdapter(getActivity(),R.layout.item_spacs,specsBeans);
        adapter=new RecyclerBaseAdapter(specsAdapter);
        listView1.setLayoutManager(new GridLayoutManager(getActivity(),3));
        listView1.setAdapter(adapter);

        specsAdapter.setOnItemClickListener(new SpecsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, boolean on, int index) {
                if (on) {
                    // Counts the values selected across all specs. Turning on another spec is
                    // refused once the total reaches 9, for example 4 + 5. The grid is refreshed
                    // before returning while the spec's select flag is left as it was.
                    int attrnum = 0;
                    for (SpecsBean i : selectspecsBeans) {
                        attrnum = attrnum + i.getAttributeList().size();
                    }
                    if (attrnum >= 9) {
                        toastShort("您好，规格属性已达app端最高限制，如需添加更多属性请在PC端添加或者重新分配每个规格属性");
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                //进行判断   如果为空 提示该属性没有规格值可选择！
                if (null!=specsBeans.get(index).getAttributeList()&&specsBeans.get(index).getAttributeList().size()>0) {
                    // A newly selected spec enters the selection with only its first value, so the
                    // total grows by one.
                    specsBeans.get(index).setSelect(on);
                    if (on) {
                        SpecsBean upade=new SpecsBean();
                        upade.setId(specsBeans.get(index).getId());
                        upade.setClassifyId(specsBeans.get(index).getClassifyId());
                        upade.setName(specsBeans.get(index).getName());

                        List<SpecsBean.AttributeBean> firstValues=new ArrayList<>();
                        SpecsBean.AttributeBean firstValue=new SpecsBean.AttributeBean();
                        firstValue.setId(specsBeans.get(index).getAttributeList().get(0).getId());
                        firstValue.setSpecId(specsBeans.get(index).getAttributeList().get(0).getSpecId());
                        firstValue.setName(specsBeans.get(index).getAttributeList().get(0).getName());
                        firstValues.add(firstValue);
                        upade.setAttributeList(firstValues);
                        selectspecsBeans.add(upade);
                    }else {
                        //移除本身的属性
                        for (SpecsBean selected : selectspecsBeans) {
                            if (selected.getId()==specsBeans.get(index).getId()) {
                                // The break ends the for-each right after remove, so its iterator
                                // is never advanced over the changed list.
                                selectspecsBeans.remove(selected);
                                break;
                            }
                        }
                    }
                    selectadapter.notifyDataSetChanged();
                    // Rows are rebuilt after every accepted toggle; a spec with no values reaches
                    // only the toast.
                    setShopbeans(0,true);
                }else{
                    toastShort("此规格没有参数，不可添加");
                }
                adapter.notifyDataSetChanged();
            }
        });


        selectSpecsAdapter=new SelectSpecsAdapter(getActivity(),R.layout.item_select_spacs,specsBeans,selectspecsBeans);
        selectadapter=new RecyclerBaseAdapter(selectSpecsAdapter);
        listView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView2.setAdapter(selectadapter);
        selectSpecsAdapter.setOnItemClickListener(new SelectSpecsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                //判断现在总共有几个属性 如果达到9个 就弹出提示
                int attrnum = 0;
                // Uses the same nine-value limit as the grid. Below it, the click adds to the
                // selected spec at index the first value of its source spec whose id is not yet
                // chosen. If every value is already chosen nothing is added, but the lists still
                // refresh.
                for (SpecsBean i : selectspecsBeans) {
                    for (SpecsBean.AttributeBean k : i.getAttributeList()) {
                        attrnum = attrnum + 1;
                    }
                }
                if (attrnum < 9) {
                    for (SpecsBean spec : specsBeans) {
                        if (spec.getId()==selectspecsBeans.get(index).getId()) {
                            //只添加第一个尚未选中的属性
                            for (SpecsBean.AttributeBean attributeBean : spec.getAttributeList()) {
                                boolean done=false;
                                for (SpecsBean.AttributeBean su : selectspecsBeans.get(index).getAttributeList()) {
                                    if (su.getId()==attributeBean.getId()) {
                                        done=true;
                                    }
                                }
                                if (!done) {
                                    SpecsBean.AttributeBean inptlist=new SpecsBean.AttributeBean();
                                    inptlist.setId(attributeBean.getId());
                                    inptlist.setSpecId(attributeBean.getSpecId());
                                    inptlist.setName(attributeBean.getName());
                                    selectspecsBeans.get(index).getAttributeList().add(inptlist);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    selectadapter.notifyDataSetChanged();



                    setShopbeans(1,true);
                } else {
                    // At the limit, a reminder dialog with only the right button is shown; all
                    // three of its callbacks do nothing.
                    creatdialog(getActivity());
                    reminderDialog.gonetitle();
                    reminderDialog.setcontent("您好，规格属性已达app端最高限制，如需添加更多属性请在PC端添加或者重新分配每个规格属性");
                    reminderDialog.goneleft();
                    reminderDialog.setright("知道了",getResources().getColor(R.color.order_blue));
                    showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                }


            }

            @Override
            public void onChildrenClick(View view, boolean on, int index, int index2) {



                // on false is the plus: it records both positions, loads the source spec's full
                // value list into the picker and shows the overlay. The selection changes only
                // once a value is picked.
                if (!on) {//小加号事件
                    selectspecsindex=index;
                    selectattrid=index2;
                    for (SpecsBean spec : specsBeans) {
                        if (spec.getId()==selectspecsBeans.get(index).getId()) {
                            attributeBeans.clear();
                            attributeBeans.addAll(spec.getAttributeList());
                            break;
                        }
                    }

                    attribaseadapter.notifyDataSetChanged();
                    selectattri_Layout.setVisibility(View.VISIBLE);

                }else {//小减号事件
                        // on true is the minus: it removes the value at index2. When the spec has
                        // no values left, it is unflagged in the grid and dropped from the
                        // selection, which shifts the index of every later selected spec down by
                        // one.
                        selectspecsBeans.get(index).getAttributeList().remove(index2);

                        //判断如果没有属性了，就删除
                        if (selectspecsBeans.get(index).getAttributeList().size()==0) {
                            //修改第一排
                            for (SpecsBean spec : specsBeans) {
                                if (spec.getId()==selectspecsBeans.get(index).getId()) {
                                    spec.setSelect(false);
                                    break;
                                }
                            }

                            selectspecsBeans.remove(index);
                            adapter.notifyDataSetChanged();
                        }


                        selectadapter.notifyDataSetChanged();
                        setShopbeans(1,false);
                }
            }
        });


        shopSpecsAdapter=new ShopSpecsAdapter(getActivity(),R.layout.shopspecs_item,shopSpecsBeans,specsBeans);
        shopSpecsbaseadapter=new RecyclerBaseAdapter(shopSpecsAdapter);
        listView3.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView3.setAdapter(shopSpecsbaseadapter);



        attributeAdapter=new AttributeAdapter(getActivity(),R.layout.attribute_item_layout,attributeBeans);
        attribaseadapter=new RecyclerBaseAdapter(attributeAdapter);
        listView4.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView4.setAdapter(attribaseadapter);
        attributeAdapter.setOnItemClickListener(new AttributeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                boolean donew=false;

                // Checks whether the picked id is already among the spec's values. If it is the
                // value being replaced, the overlay just closes; if it sits in another slot, the
                // pick is refused.
                for (SpecsBean.AttributeBean k : selectspecsBeans.get(selectspecsindex).getAttributeList()) {
                    if (k.getId()==attributeBeans.get(index).getId()) {
                        if (selectspecsBeans.get(selectspecsindex).getAttributeList().get(selectattrid).getId()==k.getId()) {
                            //选中的就是当前属性，直接关闭
                            selectattri_Layout.setVisibility(View.GONE);
                            return;
                        }else {
                            donew=true;
                            break;
                        }
                    }
                }
                if (donew) {
                    toastShort("同一属性只能增加一个");
                }else {
                    // Overwrites the value at selectattrid in place, so it keeps its position in
                    // the list and therefore in the rebuilt rows.
                    selectspecsBeans.get(selectspecsindex).getAttributeList().get(selectattrid).setId(attributeBeans.get(index).getId());
                    selectspecsBeans.get(selectspecsindex).getAttributeList().get(selectattrid).setName(attributeBeans.get(index).getName());
                    selectspecsBeans.get(selectspecsindex).getAttributeList().get(selectattrid).setSpecId(attributeBeans.get(index).getSpecId());
                    selectspecsBeans.get(selectspecsindex).getAttributeList().get(selectattrid).setClassifyId(attributeBeans.get(index).getClassifyId());
                    selectspecsBeans.get(selectspecsindex).getAttributeList().get(selectattrid).setSort(attributeBeans.get(index).getSort());
                    selectadapter.notifyDataSetChanged();
                    // Runs only when a value was replaced, so a refused pick keeps the rows.
                    setShopbeans(1,true);
                }
                // The overlay closes after both a refusal and a replacement.
                selectattri_Layout.setVisibility(View.GONE);
            }
        });


    }




    /**
     * @description 返回参数   确认提交
     * @param view
     */
    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        // Ignores a repeat tap that ButtonClickUtil reports as too fast.
        if (ButtonClickUtil.isFastDoubleClick(1L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.submit_btn:
                if (null!=shopSpecsBeans&&shopSpecsBeans.size()>0) {
                    for (ShopSpecsBean row : shopSpecsBeans) {
                        // Every row needs a non-zero price; the first zero stops the submission
                        // with a toast.
                        if (row.getPrice()==0L) {
                            toastShort("规格价格不能为0");
                            return;
                        }
                    }

                    // Because the event is sticky, a subscriber that registers after this post
                    // still receives the last list; the activity closes only after posting.
                    EventBus.getDefault().postSticky(shopSpecsBeans);

                    getActivity().finish();
                }else {
                    toastShort("请先选择规格");
                }


                break;
        }
    }


    @Override
    protected void setUpData() {
        // The loading dialog stays up until getspecSuccess or getspecFails dismisses it.
        showLoadingDialog();
        presenter.getSpacslist(getActivity(),classifyId);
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

        // Pairs with attachView in setUpView.
        presenter.detachView();
    }



    public SpecsOneFragment setclassifyId(int classifyId){
        this.classifyId=classifyId;
        return this;
    }

    @Override
    public void getspecSuccess(List<SpecsBean> beans) {

        dismissLoadingDialog();
        // Replaces the contents of the shared list instead of the list itself, so the adapters see
        // the new specs.
        specsBeans.clear();
        specsBeans.addAll(beans);

        adapter.notifyDataSetChanged();

        // Rows are restored only when the intent's type extra is 0, which is also the default when
        // the extra is absent. The result extra is cast to a ShopSpecsBean list without a check.
        if (getActivity().getIntent().getIntExtra("type",0)==0) {
            //回填数据
            List<ShopSpecsBean> stokemodel = (List<ShopSpecsBean>) getActivity().getIntent().getSerializableExtra("result");
            if (null!=stokemodel&&stokemodel.size()>0) {
                shopSpecsBeans.addAll(stokemodel);

                databackfill();


            }

        }
    }

    @Override
    public void getspecFails(String message) {
        // On failure only the dialog is dismissed, and the spec list stays as it was.
        dismissLoadingDialog();
    }

}

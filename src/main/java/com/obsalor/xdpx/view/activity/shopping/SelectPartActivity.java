/*
 * Shows a two-pane part picker: parent entries sorted by letter on the left, a three-column grid
 * of the selected parent's children on the right, and a keyword search overlay. initView creates
 * the presenter, the adapters and the listeners, and it must run before initData, because initData
 * uses that presenter to request the list. The reply arrives in getSuccess, which hands it to
 * convertBean to assign sort letters, sort the entries and fill the grid. The parent, child and
 * search lists are fields that the adapters render, so each change to them is followed by
 * notifyDataSetChanged on the wrapping RecyclerBaseAdapter. Picking a child, from the grid or from
 * search, posts a sticky SearchPartBean on the default EventBus and closes the screen.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ShopPartPresenter;
import com.obsalor.xdpx.utils.CharacterParser;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.SideBar;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.PartChildrenAdapter;
import com.obsalor.xdpx.view.activity.shopping.adapter.SearchPartAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.SearchPartBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPartBean;
import com.obsalor.xdpx.view.activity.shopping.utile.PartComparator;
import com.obsalor.xdpx.view.view_interface.IShopPartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the IShopPartView that the presenter reports to; getSuccess and getFailed are the two
 * outcomes of the request made in initData.
 */
public class SelectPartActivity extends BaseActivity implements IShopPartView {
    @BindView(R.id.contact_list_view)
    RecyclerView listView;
    @BindView(R.id.contact_list_view2)
    RecyclerView itemlistView;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.search_layout)
    LinearLayout searchlayout;
    @BindView(R.id.search_list_view)
    RecyclerView searchlistView;
    /**
     * Each list has an inner adapter, which takes the click listener and the highlighted index,
     * wrapped by a RecyclerBaseAdapter that is set on the RecyclerView and is the one notified of
     * data changes.
     */
    private ShopPartAdapter innerAdapter;
    private RecyclerBaseAdapter adapter;
    private PartChildrenAdapter childrenAdapter;
    private RecyclerBaseAdapter childrenbaseadapter;
    private SearchPartAdapter searchPartAdapter;
    private RecyclerBaseAdapter searchbaseadapter;
    @BindView(R.id.et_keyword)
    EditText etKeyword;

    private ShopPartPresenter partPresenter;

    private CharacterParser characterParser;
    private PartComparator pinyinComparator;

    /**
     * Parent entries in sorted order; left-list positions, selectpos and the position stored in
     * each SearchPartBean all index into this list.
     */
    private List<ShopPartBean> shopPartBeans = new ArrayList<>();
    /**
     * Children of the parent at selectpos, shown in the grid.
     */
    private List<ShopPartBean.ChildrenBean> childrenBeans = new ArrayList<>();
    private List<SearchPartBean> searchPartBeans = new ArrayList<>();
    /**
     * Last non-empty text of the search box; clearing the box does not reset it, so the editor
     * action searches with the previous keyword.
     */
    private String keyword = "";
    /**
     * Index of the highlighted parent; 0 matches convertBean, which fills the grid with the first
     * parent's children.
     */
    private int selectpos = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.selectartactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // The dialog is dismissed in both getSuccess and getFailed.
        showLoadingDialog();
        partPresenter.getShopingPart(this, 2);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        partPresenter = new ShopPartPresenter();
        partPresenter.attachView(this);
        sidebar.setTextView(tvCharacter);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = innerAdapter.getPositionForSection(s.charAt(0));
                // -1 means no parent has that letter, so the list does not scroll.
                if (position != -1) {
                    listView.scrollToPosition(position);
                }
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        innerAdapter = new ShopPartAdapter(this, R.layout.item_part_shoping, shopPartBeans);
        adapter = new RecyclerBaseAdapter(innerAdapter);
        listView.setAdapter(adapter);
        innerAdapter.setOnItemClickListener(new ShopPartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ShopPartAdapter.ViewName viewName, int position) {
                // A parent tap moves the highlight and swaps the grid to that parent's children;
                // both wrappers are notified because both lists changed.
                selectpos = position;
                innerAdapter.setposnum(position);
                adapter.notifyDataSetChanged();
                childrenBeans.clear();
                childrenBeans.addAll(shopPartBeans.get(position).getChildren());
                childrenbaseadapter.notifyDataSetChanged();
            }
        });


        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PartComparator();


        childrenAdapter = new PartChildrenAdapter(this, R.layout.item_part_children_shop, childrenBeans);
        childrenbaseadapter = new RecyclerBaseAdapter(childrenAdapter);
        itemlistView.setLayoutManager(new GridLayoutManager(this, 3));
        itemlistView.setAdapter(childrenbaseadapter);
        childrenAdapter.setOnItemClickListener(new PartChildrenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PartChildrenAdapter.ViewName viewName, int position) {
                // The parent's id, name and index come from selectpos, because the grid only holds
                // the selected parent's children.
                SearchPartBean searchPartBean = new SearchPartBean();
                searchPartBean.setId(childrenBeans.get(position).getId());
                searchPartBean.setName(childrenBeans.get(position).getName());
                searchPartBean.setPosition(selectpos);
                searchPartBean.setParentId(shopPartBeans.get(selectpos).getId());
                searchPartBean.setParentname(shopPartBeans.get(selectpos).getName());
                // A sticky event stays stored in EventBus, so a subscriber that registers after
                // this screen finishes still receives the latest choice.
                EventBus.getDefault().postSticky(searchPartBean);
                finish();
            }
        });

        searchlistView.setLayoutManager(new LinearLayoutManager(this));
        searchPartAdapter = new SearchPartAdapter(this, R.layout.item_search_part, searchPartBeans);
        searchbaseadapter = new RecyclerBaseAdapter(searchPartAdapter);
        searchlistView.setAdapter(searchbaseadapter);
        searchPartAdapter.setOnItemClickListener(new SearchPartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SearchPartAdapter.ViewName viewName, int position) {
                SearchPartBean searchpartbean = searchPartBeans.get(position);
                // An empty name marks a parent-only match: the tap selects that parent and shows
                // its children instead of finishing.
                if (searchpartbean.getName().equals("")) {
                    selectpos = searchpartbean.getPosition();
                    innerAdapter.setposnum(selectpos);
                    adapter.notifyDataSetChanged();
                    childrenBeans.clear();
                    childrenBeans.addAll(shopPartBeans.get(selectpos).getChildren());
                    childrenbaseadapter.notifyDataSetChanged();
                } else {
                    EventBus.getDefault().postSticky(searchpartbean);
                    finish();
                }
                // In both branches the result list is emptied and the overlay hidden.
                searchPartBeans.clear();
                searchlayout.setVisibility(View.GONE);
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the search; emptying the box only hides the overlay and leaves
                // keyword and searchPartBeans unchanged.
                if (s.length() > 0) {
                    keyword = s.toString();
                    searchkeyword(keyword);
                } else {
                    searchlayout.setVisibility(View.GONE);
                }
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                searchkeyword(keyword);
                // Returning false leaves the event unconsumed, so the editor's default action
                // still runs.
                return false;
            }
        });
    }

    /**
     * Rebuilds searchPartBeans with a case-sensitive substring test, keeping parent order and then
     * child order. Example with keyword "oil": a parent at index 0 with children "oil filter" and
     * "spark plug" yields one row named "oil filter" with position 0; a parent at index 1 named
     * "oil parts" with no matching child yields one empty-name row with position 1; a parent named
     * "Oil" does not match.
     */
    public void searchkeyword(String keyword) {
        searchPartBeans.clear();
        for (int i = 0; i < shopPartBeans.size(); i++) {
            ShopPartBean shopPartBean = shopPartBeans.get(i);
            // Records whether any child of this parent matched; the parent is checked by its own
            // name only when none did, so a parent never adds both kinds of row.
            boolean ishave = false;
            for (ShopPartBean.ChildrenBean childrenBean : shopPartBean.getChildren()) {
                if (childrenBean.getName().contains(keyword)) {
                    SearchPartBean searchPartBean = new SearchPartBean();
                    searchPartBean.setId(childrenBean.getId());
                    searchPartBean.setName(childrenBean.getName());
                    searchPartBean.setPosition(i);
                    searchPartBean.setParentId(shopPartBean.getId());
                    searchPartBean.setParentname(shopPartBean.getName());
                    searchPartBeans.add(searchPartBean);
                    ishave = true;
                }
            }
            // a parent matching without any matching child is listed with an empty name
            if (!ishave) {
                if (shopPartBean.getName().contains(keyword)) {
                    SearchPartBean searchPartBean = new SearchPartBean();
                    searchPartBean.setId(0);
                    searchPartBean.setName("");
                    searchPartBean.setPosition(i);
                    searchPartBean.setParentId(shopPartBean.getId());
                    searchPartBean.setParentname(shopPartBean.getName());
                    searchPartBeans.add(searchPartBean);
                }
            }
        }
        // The overlay is visible only when at least one row was found.
        if (searchPartBeans.size() > 0) {
            searchlayout.setVisibility(View.VISIBLE);
        } else {
            searchlayout.setVisibility(View.GONE);
        }
        searchbaseadapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        partPresenter.detachView();
    }

    public void convertBean(List<ShopPartBean> list) {
        // The list is cleared even for a null or empty reply, which leaves the left list empty and
        // the grid as it was.
        shopPartBeans.clear();
        if (list != null && list.size() > 0) {
            for (ShopPartBean shopPartBean : list
                    ) {
                // The sort letter is the upper-cased first character of the name's getSelling
                // result; a result starting with "b" gives "B", while one starting with a digit
                // fails the A-Z test and gives "#".
                String sortString = characterParser.getSelling(shopPartBean.getName()).substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    shopPartBean.setSortLetters(sortString.toUpperCase());
                } else shopPartBean.setSortLetters("#");
                shopPartBeans.add(shopPartBean);
            }
        }
        // Sorting happens before any index is taken, so selectpos and search positions refer to
        // the sorted order.
        Collections.sort(shopPartBeans, pinyinComparator);
        adapter.notifyDataSetChanged();
        if (shopPartBeans.size() > 0) {
            childrenBeans.clear();
            childrenBeans.addAll(shopPartBeans.get(0).getChildren());
            childrenbaseadapter.notifyDataSetChanged();
        }
        // A non-zero classifyid extra preselects the parent with that id, replacing the
        // first-parent default; 0 means no preselection, and if no id matches, the default stays.
        if (getIntent().getIntExtra("classifyid", 0) != 0) {
            for (int i = 0; i < shopPartBeans.size(); i++) {
                if (shopPartBeans.get(i).getId() == getIntent().getIntExtra("classifyid", 0)) {
                    selectpos = i;
                    innerAdapter.setposnum(i);
                    adapter.notifyDataSetChanged();
                    childrenBeans.clear();
                    childrenBeans.addAll(shopPartBeans.get(i).getChildren());
                    childrenbaseadapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void getSuccess(List<ShopPartBean> list) {
        dismissLoadingDialog();
        // The dialog is dismissed before the list is built.
        convertBean(list);
    }

    @Override
    public void getFailed(String msg) {
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {
        toastShort(msg);
    }
}

/*
 * Shows every brand in a pinyin-sorted ListView with an alphabet index, lets the user toggle
 * brands up to a limit, and returns the chosen ones to the caller. initView reads the brands
 * already held and the free-slot count from the intent, and initData asks the presenter for all
 * brands. getcxSuccess flags the brands already held, sorts the list and fills the shared static
 * list that the adapter shows. The right title button returns every flagged entry under xzcx with
 * result code 600.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.widget.MyLetterView;
import com.obsalor.xdpx.presenter.WodeZyPjPresenter;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.utils.pinyin.PinyinComparators;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.adapter.WodeZyCxAdapter;
import com.obsalor.xdpx.view.view_interface.IWodeZyPjView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WodeZyCxActivity extends BaseActivity implements IWodeZyPjView{

    @BindView(R.id.public_right_tv)
    TextView publicRightTv;
    @BindView(R.id.public_ed)
    EditText publicEd;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.myletterview)
    MyLetterView myletterview;
    private WodeZyPjPresenter pjPresenter;
    private List<WodeZyCxBean> mdata;
    private WodeZyCxAdapter adapter;
    /**
     * Static, so it outlives a single activity instance; getcxSuccess clears and refills it, and
     * the adapter, the item click handler and submit all read this same list.
     */
    public static List<WodeZyCxBean> zycxbean = new ArrayList<>();

    private List<WodeZyCxBean> brandlist;
    private int maxSize;
    /**
     * Count of flagged entries, recounted from the list after every toggle.
     */
    private int selectSize;

    @Override
    public void initData() {

        pjPresenter.getwodecx(this);

    }

    @Override
    public void initView() {
        publicRightTv.setVisibility(View.VISIBLE);
        pjPresenter = new WodeZyPjPresenter();
        pjPresenter.attachView(this);
        // Brands the caller already holds; getcxSuccess compares them with the fetched list by id.
        brandlist = (List<WodeZyCxBean>) getIntent().getSerializableExtra("partlist");
        maxSize = getIntent().getIntExtra("maxSize", 0);

        adapter=new WodeZyCxAdapter(this,zycxbean);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Unflagging always succeeds, but flagging is refused with a toast once selectSize
                // has reached maxSize.
                if(zycxbean.get(i).isFlag()){
                    zycxbean.get(i).setFlag(false);
                }else {
                    if(selectSize>=maxSize){
                        toastShort("最多只能选择2个");
                        return;
                    }
                    zycxbean.get(i).setFlag(true);
                }
                adapter.notifyDataSetChanged();
                // The count is rebuilt from the list rather than adjusted by one, so it always
                // matches the flags.
                selectSize = 0;
                for(WodeZyCxBean bean:zycxbean ){
                    if(bean.isFlag()){
                        selectSize ++;
                    }
                }
            }
        });
    }

    @OnClick({R.id.public_right_tv, R.id.rl_back, R.id.public_ed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_ed:
                break;
            case R.id.public_right_tv:
                submit();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void submit(){
        // Flagged entries are returned in their sorted order; if nothing is flagged, an empty list
        // is still returned.
        List<WodeZyCxBean> xzcx = new ArrayList<>();
        for(WodeZyCxBean wodeZyCxBean:zycxbean){
            if(wodeZyCxBean.isFlag()){
                xzcx.add(wodeZyCxBean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("xzcx",(Serializable) xzcx);
        setResult(600,intent);
        finish();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_wode_zy_cx;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void getSuccess(List<WodeZypjBean> list) {

    }

    @Override
    public void getcxSuccess(List<WodeZyCxBean> mdata) {

        this.mdata = mdata;
        PinyinComparators pinyinComparators = new PinyinComparators();
        for(WodeZyCxBean wodeZyCxBean:this.mdata){
            int id = wodeZyCxBean.getId();
            // A fetched brand whose id matches a brand already held starts flagged and counts
            // toward selectSize.
            for(WodeZyCxBean brandlistBean:brandlist){
                if(id==brandlistBean.getId()){
                    wodeZyCxBean.setFlag(true);
                    selectSize +=1;
                }
            }
        }
        // The caller passed only the free slots, so the brands already flagged are added back. For
        // example, with one brand held, maxSize goes from 1 to 2, which allows exactly one more
        // pick.
        maxSize += selectSize;
        // The list is sorted before it is copied, so list positions match the section lookup used
        // by the letter index.
        Collections.sort(this.mdata, pinyinComparators);
        zycxbean.clear();
        zycxbean.addAll(mdata);
        adapter.notifyDataSetChanged();

        // 右侧字母表监听事件
        myletterview.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The first letter of the touched index entry is mapped to a list position; -1
                // means no entry starts with that letter, so the list is not moved.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lv.setSelection(position);
                }
            }
        });
    }

    @Override
    public void getFailed(String msg) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }
}

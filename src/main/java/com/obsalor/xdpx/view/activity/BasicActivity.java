/*
 * Screen with a fixed title, a back button, a pull-to-refresh frame and a loading gif, built on
 * the project's BaseActivity. initView installs the refresh handler, initData writes the title and
 * loads the gif, and the back button closes the screen.
 */
package com.obsalor.xdpx.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/*
基本样式类
 */
public class BasicActivity extends BaseActivity {


    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.public_refresh)
    PtrFrameLayout public_refresh;
    @BindView(R.id.gif)
    ImageView gif;
    /**
     * Text that initData writes into title_public.
     */
    private String title = "新的标题";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        //要下拉刷新
        public_refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View view1) {
                // Lets a pull start only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, view, view1);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                //执行刷新操作
                frame.refreshComplete();

            }
        });
    }

    @OnClick(R.id.back_public)
    public void onViewClicked(View view) {
        // The back button is the only case handled; it closes this screen.
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        title_public.setText(title);
        // Loads the gif drawable into the ImageView through GlideUtils, using the context taken
        // from getWContext.
        GlideUtils.loadGifRes((Context) getWContext().get(), gif, R.drawable.loadinggif);
    }

    /**
     * 显示消息
     *
     * @param message 消息内容
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }
}

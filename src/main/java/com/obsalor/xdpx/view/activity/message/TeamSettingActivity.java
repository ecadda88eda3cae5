/*
 * Shows a group's avatar and sends clicks on it, the back button and the assignment row to other
 * screens. initView registers with EventBus and loads the avatar from the "headurl" extra. A
 * sticky UpdataqunheadBean event later replaces both the image and the stored URL. onDestroy
 * clears sticky events and unregisters.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.bean.UpdataqunheadBean;
import com.obsalor.xdpx.view.activity.message.custom.ImageDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamSettingActivity extends BaseUIActivity {
    @BindView(R.id.team_head)
    ImageView headview;

    private String headurl;
    private String tid; //群id

    @Override
    protected int getContentViewId() {
        return R.layout.teamsettingactivity;
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Because the subscription is sticky, an update posted before registration in initView is
     * still delivered when register runs. An empty rename keeps the current avatar and headurl.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//设置暂留，MAIN：在主线程中执行
    public void updatahead(UpdataqunheadBean updataheadBean){
        if (!updataheadBean.getRename().equals("")){
            // Keeping the new URL means a later tap on the avatar opens the updated image rather
            // than the one from the intent.
            headurl = updataheadBean.getRename();
            GlideUtils.loadqun(this,headview,updataheadBean.getRename(),R.drawable.nim_avatar_group);
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tid = getIntent().getStringExtra("teamid");
        headurl = getIntent().getStringExtra("headurl");
        if (!headurl.equals("")){
            GlideUtils.loadqun(this,headview,headurl,R.drawable.nim_avatar_group);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // This removes every sticky event on the default bus, not only avatar updates, so none
            // is redelivered to the next registration.
            EventBus.getDefault().removeAllStickyEvents(); //移除全部的粘性事件
            EventBus.getDefault().unregister(this); //反注册
        }

    }

    @OnClick({R.id.rl_back,R.id.assignment_layout,R.id.team_head})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.team_head:
                Intent intent = new Intent(this,ImageDetailActivity.class);
                intent.putExtra("teamid",tid);
                intent.putExtra("type",ImageDetailActivity.ImageType.Type_Display);
                // Only the single current URL is passed, so the viewer gets position 0.
                intent.putExtra("images",headurl);
                intent.putExtra("image_position",0);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.assignment_layout:
                //获取群所有成员信息
                TeamAllMemberActivity.start(TeamSettingActivity.this, tid, false,1);
                // Finishing after the start leaves the member list in place of this screen, so
                // Back from it skips this screen.
                finish();
                break;
        }
    }
}

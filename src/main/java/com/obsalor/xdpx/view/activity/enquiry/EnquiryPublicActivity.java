/*
 * Hosts the two posting forms, precise posting on page 0 and quick posting on page 1, in a
 * ViewPager driven by a two-button RadioGroup, and keeps the tabs, pager and sliding highlight in
 * step through mIndex. initData reads the intent's "result" extra as either an enquiry detail,
 * which prefills one form, or VIN data, which goes to the precise form. onActivityResult routes
 * album, camera and VIN-recognition results to a fragment according to the request code. When
 * EventBus posts "public_success", a non-cancellable dialog shows a number counted up by two
 * chained CountDownTimers. Back navigation asks for confirmation before finishing.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.FragmentViewPagerAdapter;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.fragment.EnquiryFastFragment;
import com.obsalor.xdpx.view.activity.enquiry.fragment.EnquiryJingqueFragment;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.vin.VinData;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 询价张贴
 */
public class EnquiryPublicActivity extends BaseUIActivity {

    @BindView(R.id.vPager)
    ViewPager             //Android的布局标签控件，用于做页面间的切换
            vPager;
    @BindView(R.id.segment_text)
    RadioGroup              //RadioGroup是单选框
            segment_text;
    @BindView(R.id.radiobtn_anmintoright)
    ImageView                   //RadioGroup背后的动画
            radiobtnamintoright;
    @BindView(R.id.radiobtn_anmintoleft)
    ImageView               //同上
            radiobtnamintoleft;
    @BindView(R.id.btn_one)
    RadioButton             //第一个标签按钮（对应第0页）
            btnone;
    @BindView(R.id.btn_two)
    RadioButton             //第二个标签按钮（对应第1页）
            btnteo;
    private ArrayList<Fragment> fragmentsList;      //定义一个用来存储frament的ArryaList
    private FragmentViewPagerAdapter mAdapter;      //调用自己写的viewpager适配器
    private EnquiryFastFragment frag1;          //快速张贴fragment
    private EnquiryJingqueFragment frag2;       //精确张贴fragment
    /**
     * Shared by the tab listener and the page listener: each one compares against it before
     * acting, so a change the other listener already applied is not applied again.
     */
    private int mIndex = 0;                         //起始位为零（为了给viewPager预设下标）
    /**
     * Passed unchanged to whichever fragment receives mDetail; stays -1 when the intent has no
     * "type" extra.
     */
    private int type = -1;
    private EnquiryMyDetailData mDetail; //对应详细信息接口里的result数据
    private AlertDialog mdialog;
    int shopNum=0;                                      //随机数
    int shopNumNow=0;                                   //当前数
    boolean haveData=false;                             //判断有无值的boolean
    boolean haveVin=false;                              //判断有无值的boolean
    private VinData mVinbean;                           //VinData
    private Animation animtoleft,animtoright;           //动画
    private Animation alphain,alphaout;                 //透明动画
    /**
     * timer counts the number up quickly; timer2 is created only when timer finishes, and
     * onDestroy cancels both.
     */
    CountDownTimer timer, timer2;                       //倒计时定时器

    //点击监听
    @OnClick(R.id.back_public)
    @SingleClick
    public void onViewClicked(View view) {
        // This handler is bound only to back_public, so the check always passes; it shows the same
        // confirmation that onBackPressed shows.
        if (view.getId()==R.id.back_public) {                        //如果点击的控件是back_public这个标签的话
            creatdialog(EnquiryPublicActivity.this);                 //创建弹出框
            reminderDialog.setcontent("确定退出此次发布？");
            reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);        //左边的按钮为“取消”
            reminderDialog.setright("确定", getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);      //右边的按钮为“确定”
            showdialog();                                               //展示
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {                          //确定
                    // Finishing happens only on confirm; cancel and close leave the user on the
                    // form.
                    finish();
                }

                @Override
                public void onCancelClick() {

                }

                @Override
                public void onCloseClick() {

                }
            });
        }
    }

    /**
     * 关闭或重启的时候销毁所有的东西
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register() call in initData, so a post arriving after destruction cannot
        // reach this activity's views.
        EventBus.getDefault().unregister(EnquiryPublicActivity.this);   //取消注册
        // A running CountDownTimer keeps ticking after the activity is gone and would keep writing
        // to the dialog's TextView, so both timers are cancelled here.
        if(timer!=null){    //倒计时不等于空
            timer.cancel();  //取消倒计时
            timer=null;      //赋值为空
        }
        if(timer2!=null){
            timer2.cancel();
            timer2=null;
        }
        // A dialog still showing when its activity is destroyed makes Android report a leaked
        // window, so it is dismissed before the reference is dropped.
        if(mdialog!=null){                  //如果弹出框不等于空
            if(mdialog.isShowing()){        //如果弹出框弹出来了
                mdialog.dismiss();          //让他关闭弹出框
            }
            mdialog=null;                   //让弹出框赋值为空
        }
    }

    /**
     * 屏幕接收到订阅事件的回调
     * @param event 收到的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)            //订阅者的订阅方式
    public void Event(MessageEventBus event) {          //接收EventBus的事件
        // ThreadMode.MAIN delivers this on the UI thread, which successGif needs because it
        // inflates views and shows a dialog.
        LogUtils.logi("BaseActivity1", event.getMessage());         //日志打印事件内容
        if (event.getMessage().equals("public_success")){   //如果EventBus里带有的字符串值为“public_success”的话
            successGif();   //发布成功
        }
    }

    /**
     * 展现GIF的函数
     */
    public void successGif(){
        // Any failure while building or showing the dialog is only logged, so the activity stays
        // open without the success dialog.
        try {
            View view = LayoutInflater.from(EnquiryPublicActivity.this).inflate(R.layout.gif_dialog, null);
            final ImageView iv =  view.findViewById(R.id.gif_dh);
            final TextView tvv= view.findViewById(R.id.gifdialog_tv);
            final LinearLayout ll=view.findViewById(R.id.gifdialog);

            GlideUtils.loadRoundHead(EnquiryPublicActivity.this, iv, R.drawable.fbtx);
            // The dialog is built once and kept in mdialog so that onDestroy can dismiss it.
            if(mdialog==null){
                mdialog= crateDialog(view);
            }
            // Not cancellable, so the back key and outside touches cannot close it; tapping the
            // dialog body is the only way out shown here.
            mdialog.setCancelable(false);
            mdialog.show();

            // Math.random() is in [0, 1), so shopNum falls between 220 and 319; for example, 0.3
            // gives 30 + 220 = 250.
            shopNum= (int)(Math.random()*100)+220;
            timer = createTimer(tvv);
            timer.start();

            // Tapping the body stops the fast counter, hands back an empty result through
            // myBackIntent and closes the activity.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timer.cancel();
                    myBackIntent("");
                    finish();
                }
            });

        }catch (Exception e){
            LogUtils.logi("BaseActivity1", e.getMessage());
        }
    }

    /**
     * 正序的定时器函数
     * @param tv
     * @return
     */
    public CountDownTimer createTimer(final TextView tv ){
        // Runs for shopNum × 20 ms and ticks every 20 ms, so the counter climbs to about shopNum;
        // for shopNum = 250 that is 5000 ms and about 250 ticks.
        CountDownTimer time = new CountDownTimer(shopNum*20, 20) {
            @Override
            public void onTick(long millisUntilFinished) {  //核心（隔多久执行一次）

                shopNumNow++;               //数字自增
                tv.setText(shopNumNow+" ");
            }
            @Override
            public void onFinish() {//结束后启动缓慢增长的定时器
                // Chains the slow counter so the number keeps moving after the fast phase ends;
                // timer2 is stored in a field so onDestroy can cancel it.
                timer2= createTimerUp(tv);
                timer2.start();

            }
        };
        return time;
    }

    /**
     * 每秒随机缓慢增长的定时器函数
     * @param tv
     * @return
     */
    public CountDownTimer createTimerUp(final TextView tv ){
        // 10,000,000 ms, about 2.8 hours, at one tick per second, so in practice it runs until
        // cancelled in onDestroy.
        CountDownTimer time = new CountDownTimer(10000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // (int)(Math.random()*3) gives 0, 1 or 2, so each second the number stays the same
                // or grows by one or two.
                shopNumNow+=(int)(Math.random()*3);
                tv.setText(shopNumNow+" ");
            }

            @Override
            public void onFinish() {

            }
        };
        return time;
    }

    /**
     * 创建dialog
     * @param dialog
     * @return
     */
    public AlertDialog crateDialog(View dialog) {
        //创建弹框
        AlertDialog.Builder builder = new AlertDialog.Builder(EnquiryPublicActivity.this); //AlertDialog是原有的一个弹出框
        // The caller's view is the whole dialog body; no title or buttons are added, so any way to
        // close it has to come from that view.
        builder.setView(dialog); //设置弹框布局
        return builder.create(); //创建
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enquiry_public;
    }

    @Override
    public void initTitle() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(EnquiryPublicActivity.this);     //EventBus注册
        try { //如果有值就加载它
            // The same "result" extra is cast to two types in turn; the cast that does not fit
            // throws and is skipped, so only the matching branch sets its flag.
            EnquiryMyDetailData mbean = (EnquiryMyDetailData) getIntent().getSerializableExtra("result");   //取出询价详情
            type = getIntent().getIntExtra("type", -1);                        //询价张贴的type类型，默认-1
            if (mbean != null) {                    //如果这个封装例有值的话
                mDetail = mbean;     //将它赋给mDetail
                haveData = true;                        //boolean类判断为true
            }
        } catch (Exception e) {
            //类型不符时忽略
        }
        try {
            // A missing extra gives null and leaves haveVin false, so mVinbean stays null when it
            // reaches the precise fragment's constructor.
            VinData vbean = (VinData) getIntent().getSerializableExtra("result");   //取出VIN数据
            if (vbean != null) {            //如果这个封装例有值的话
                mVinbean = vbean;         //将它赋给mVinbean
                haveVin = true;                 //boolean类判断为true
            }
        } catch (Exception e) {
            //类型不符时忽略
        }
        //设置适配器
        fragmentsList = new ArrayList<>();      //创建arrayList对象
        frag1 = new EnquiryFastFragment();      //新建一个EnquiryFastFragment
        // The VIN data is read above, before the fragments are created, because it is handed over
        // through this constructor.
        frag2 = new EnquiryJingqueFragment(mVinbean);   //新建一个EnquiryJingqueFragment，并向类内部传值
        fragmentsList.add(frag2);           //第0页：精确张贴
        fragmentsList.add(frag1);           //第1页：快速张贴
        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentsList);    //将他们存储进适配器
        vPager.setAdapter(mAdapter);            //viewPager接入适配器

        //左右移动后面的阴影动画
        animtoleft= AnimationUtils.loadAnimation(App.getApp(),R.anim.radiobtn_to_left);
        animtoright=AnimationUtils.loadAnimation(App.getApp(),R.anim.radiobtn_to_right);
        alphain=AnimationUtils.loadAnimation(App.getApp(),R.anim.alpha_radiobtn_in);
        alphaout=AnimationUtils.loadAnimation(App.getApp(),R.anim.alpha_radiobtn_out);
        // When the slide toward the left ends, the moving highlight is hidden and the right-hand
        // image is shown, so the highlight comes to rest under its new tab.
        animtoleft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                radiobtnamintoleft.setVisibility(View.GONE);
                radiobtnamintoright.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The mirror image of the listener above: when the slide toward the right ends, the right
        // image is hidden and the left image is shown.
        animtoright.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                radiobtnamintoright.setVisibility(View.GONE);
                radiobtnamintoleft.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Both listeners are attached before the check() calls below, so a btn_two check actually
        // switches to page 1 and runs the tab animations.
        vPager.setOnPageChangeListener(getOnPageChangeListener());
        segment_text.setOnCheckedChangeListener(getOnCheckedChangeListener());
        // Only FAST details go to the quick form, and checking btn_two moves the pager to page 1;
        // any other type stays on page 0 and fills the precise form.
        if(haveData){                                   //如果掉用接口返回的数据有值的话
            if("FAST".equals(mDetail.getType())) {
                frag1.setData(mDetail);                                     //给fragment1快速张贴里的数据传值
                frag1.settype(type);                                        //同上
                segment_text.check(R.id.btn_two);                           //切换到快速张贴页
            } else {
                frag2.setData(mDetail);
                frag2.settype(type);
            }
        }

        // mIndex starts at 0, so unless btn_two was checked above, this check leaves the pager
        // where it is and runs no animation.
        if(haveVin){                                //如果有VIN码的话
            segment_text.check(R.id.btn_one);           //切换到第一个标签（精确张贴）
        }
    }

    /**
     * 监听左右动画
     * @return
     */
    private RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) { //这边是将它们放入功能
                // setCurrentItem with smoothScroll false jumps straight to the page, and mIndex is
                // set first so that onPageSelected returns early instead of repeating the tab
                // animations.
                switch (checkedId) {
                    case R.id.btn_one:                          //当点击R.id.btn_one，他的ID时
                        if (mIndex != 0) {                      //如果当前已是第0页则不触发
                            mIndex = 0;                         //赋值0
                            vPager.setCurrentItem(0,false);    //无滑动动画地切换到第0页
                            btnone.startAnimation(alphain);
                            btnteo.startAnimation(alphaout);       //调用透明动画
                            radiobtnamintoleft.startAnimation(animtoleft);      //调用动画
                        }

                        break;
                    case R.id.btn_two:                         //同上
                        if (mIndex != 1) {
                            mIndex = 1;
                            vPager.setCurrentItem(1,false);
                            btnteo.startAnimation(alphain);
                            btnone.startAnimation(alphaout);
                            radiobtnamintoright.startAnimation(animtoright);
                        }
                        break;

                }
            }
        };
    }

    /**
     * viewpager的页面切换监听
     * @return
     */
    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {    //页面切换时同步标签和动画
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Tab clicks have already set mIndex to the new page, so only swipes get past this
                // check and need the tab and animations updated here.
                if (i == mIndex) {
                    return;
                }
                switch (i) {
                    case 0:
                        segment_text.check(R.id.btn_one);
                        btnone.startAnimation(alphain);
                        btnteo.startAnimation(alphaout);
                        radiobtnamintoleft.startAnimation(animtoleft);
                        break;
                    case 1:
                        segment_text.check(R.id.btn_two);
                        btnteo.startAnimation(alphain);
                        btnone.startAnimation(alphaout);
                        radiobtnamintoright.startAnimation(animtoright);
                        break;
                    default:
                        break;
                }
                // mIndex is stored only after the switch, so the check() call above still sees the
                // old index when it runs the checked-change listener.
                mIndex = i;//记住选择的值

            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    /**
     * 处理拍照、选图和VIN识别的返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and camera screens return another result code and are ignored.
        if (resultCode == RESULT_OK) {                                    // 结果码成功
            LogUtils.logi(TAG, requestCode);
            switch (requestCode) {
                // The request code's last digit picks the action: 0 and 1 are album and camera for
                // the quick form, 2 and 3 are album and camera for the precise form, and 302 and
                // 303 go through VIN recognition; for example, 201 is a camera shot for the quick
                // form.
                case 100:
                case 200:
                case 300:
                    //相册选图，交给快速张贴
                    selectList.clear();
                    selectList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    // The fragment receives the original request code as well as the paths.
                    frag1.setImageList(requestCode,selectList);
                    break;
                // The camera path comes from App.mPhotoHelper, so the list holds exactly one entry
                // and selectList.get(0) cannot fail.
                case 101:
                case 201:
                case 301:
                    //拍照，交给快速张贴
                    selectList.clear();
                    selectList.add(App.mPhotoHelper.getCameraFilePath());
                    frag1.setImageList(requestCode,selectList);
                    GlideUtils.saveScan(getWContext().get(), selectList.get(0));
                    break;
                // get(0) below needs the picker to return at least one photo.
                case 102:
                case 202:
                    //相册选图，交给精确张贴
                    selectList.clear();
                    selectList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    frag2.setImageList(requestCode,selectList);
                    GlideUtils.saveScan(getWContext().get(), selectList.get(0));
                    break;
                case 103:
                case 203:
                    //拍照，交给精确张贴
                    selectList.clear();
                    selectList.add(App.mPhotoHelper.getCameraFilePath());
                    frag2.setImageList(requestCode,selectList);
                    GlideUtils.saveScan(getWContext().get(), selectList.get(0));
                    break;
                // The chosen image is not given to a fragment directly; it is sent to
                // VinTakephotoActivity, whose reply comes back as request 10003.
                case 302:
                    //相册选图后进入VIN识别
                    selectList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    Context cta = getWContext().get();
                    // The first selected image is the only one sent for recognition.
                    VinIntentData iDataa = new VinIntentData("", 1, selectList.get(0),"",null);
                    myStartIntent(cta, VinTakephotoActivity.class,10003,iDataa);
                    break;
                case 303:
                    //拍照后进入VIN识别
                    selectList.clear();
                    selectList.add(App.mPhotoHelper.getCameraFilePath());
                    Context ct = getWContext().get();
                    VinIntentData iData = new VinIntentData("", 1, selectList.get(0),"",null);
                    myStartIntent(ct, VinTakephotoActivity.class,10003,iData);
                    GlideUtils.saveScan(getWContext().get(), selectList.get(0));
                    break;
                case 10003:
                    //VIN识别结果
                    VinData vb = (VinData) data.getSerializableExtra("result");
                    // A recognition result without a VinData "result" extra is ignored, and the
                    // precise form keeps its current VIN data.
                    if (vb != null) {
                        frag2.setdataResult(vb);
                    }
                    break;
                default:
                    break;
            }
        }

    }
    @Override
    public boolean getEditTop() {
        return true;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {

    }

    /**
     * Reused by every branch of onActivityResult and refilled before each hand-off to a fragment.
     */
    List<String> selectList = new ArrayList<>();    //存放所选图片路径的arrayList

    /**
     * 点击返回键
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the back key only opens the confirmation, and
        // the activity finishes only when the user confirms.
        creatdialog(EnquiryPublicActivity.this);
        reminderDialog.setcontent("确定退出此次发布？");
        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
        reminderDialog.setright("确定", getResources().getColor(R.color.white));
        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
        showdialog();
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onCloseClick() {

            }
        });
    }
}

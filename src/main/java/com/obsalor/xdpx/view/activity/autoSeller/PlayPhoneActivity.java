/*
 * Shows a screen for calling a shop: initView takes the user id and two phone numbers from Intent
 * extras, the call button opens a PhoneDialog offering both numbers, and the chosen number goes
 * into a confirmation dialog. Confirming first starts addcall to report the call for that user id,
 * then dials the number through PublicUtils. The report runs on an IO thread, stops at the
 * activity's destroy event, and its subscriber ignores both result and errors.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.PhonePop;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.dialog.PhoneDialog;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayPhoneActivity extends BaseUIActivity{
    /**
     * Each of these is null when the launching Intent does not carry that extra.
     */
    private String userid,phone1,phone2;
    @Override
    protected int getContentViewId() {
        return R.layout.playphoneactivity;
    }

    @Override
    public void initTitle() {
    }

    @BindView(R.id.frag_et_lay0)
    RelativeLayout frag_et_lay0;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        userid=getIntent().getStringExtra("userid");
        phone1=getIntent().getStringExtra("phone1");
        phone2=getIntent().getStringExtra("phone2");

    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick({R.id.rl_back, R.id.play_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.play_btn:
                showphone();
                break;
        }
    }
    public void showphone(){
        // Both numbers and frag_et_lay0 are handed to the dialog; the callback decides which
        // number goes to the confirmation step.
        PhoneDialog dialog = new PhoneDialog(this,frag_et_lay0,phone1,phone2, new PhoneDialog.OnSelect() {
            @Override
            public void onSelect(PhonePop type) {
                // PHONE_TYPE picks phone1 and MOBLE_TYPE picks phone2; any other PhonePop value
                // does nothing.
                switch (type) {
                    case PHONE_TYPE:
                        playphone(phone1);
                        break;
                    case MOBLE_TYPE:
                        playphone(phone2);
                        break;
                }
            }
        });
        dialog.show();
    }
    public void playphone(String str){
        // reminderDialog is configured right after creatdialog, so the base class must have
        // created it by this point.
        creatdialog(getWContext().get());
        reminderDialog.setright("拨打",getResources().getColor(R.color.color_activity_blue_bg));
        reminderDialog.setleft("取消",getResources().getColor(R.color.color_activity_blue_bg));
        reminderDialog.gonetitle();
        reminderDialog.setcontent(str);
        showdialog();
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onCloseClick() {

            }
            @Override
            public void onConfirmClick() {
                // The report is only started here and is not awaited, so the dialer opens whatever
                // the request's outcome.
                addcall();
                PublicUtils.dial(str);
            }
            @Override
            public void onCancelClick() {

            }
        });

    }

    public void addcall() {

        // Maps the response through ResponseNewAction, replaces an error with the stream
        // HttpResponseFunc supplies, and unsubscribes on DESTROY so a late reply never reaches a
        // finished activity.
        ApiRetrofit.getInstance().getApiService().addcallShop(new IdParam(userid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .compose(bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }
}

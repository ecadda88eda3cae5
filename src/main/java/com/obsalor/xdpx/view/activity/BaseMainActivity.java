/*
 * Hosts the main screen: it places a fragment in its container and, when an intent is delivered to
 * the running activity, either returns to login or routes a tapped notification to the matching
 * screen. For news, enquiry, quote and order notifications it first reports the message as read to
 * the server through an Rx chain tied to the activity's lifetime. The back key sends the app home
 * instead of finishing, and may first post a sticky event. Screens that need an id are opened for
 * result, with the id stored under "result".
 */
package com.obsalor.xdpx.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ReadAllSysBean;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.SystemReadParam;
import com.obsalor.xdpx.utils.NotificationType;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailFastQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.mine.activity.CallRecodActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyRepairActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.RefundOrderActivity;
import com.obsalor.xdpx.view.fragment.BaseMainfragment;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseMainActivity extends BaseUIActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.basemainactivity;
    }

    @Override
    public void initView() {
        // Adds the main fragment to mMainContainer, then sets the static App.IsCityOne flag to
        // true.
        getSupportFragmentManager().beginTransaction().add(R.id.mMainContainer, new BaseMainfragment()).commit();
        App.IsCityOne = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logout is checked first, and the return skips the notification routing, so a logout
        // intent never opens a detail screen; holdon is used for both transition animations.
        if (intent != null && intent.getBooleanExtra("logout", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            overridePendingTransition(R.anim.holdon, R.anim.holdon);
            return;
        }

        if (intent != null && intent.hasExtra("mainactivity")) {
            Bundle bundle = intent.getBundleExtra("mainactivity");
            // Both "system" and "type" must be present, but only the value of "type" selects the
            // target; the branches below read "id" as a decimal string, so "42" parses to 42.
            if (bundle != null && bundle.containsKey("system") && bundle.containsKey("type")) {
                String type = bundle.getString("type");
                if (type.equals(NotificationType.SELLER_AUTH_FAILURE)
                        || type.equals(NotificationType.SELLER_AUTH_SUCCESS)
                        || type.equals(NotificationType.REPAIR_AUTH_FAILURE)
                        || type.equals(NotificationType.REPAIR_AUTH_SUCCESS)) {
                    // Seller auth results open MyShopActivity and repair auth results open
                    // MyRepairActivity; no read report is sent for these.
                    if (type.equals(NotificationType.SELLER_AUTH_FAILURE)
                            || type.equals(NotificationType.SELLER_AUTH_SUCCESS)) {
                        startActivity(new Intent(this, MyShopActivity.class));
                    } else {
                        startActivity(new Intent(this, MyRepairActivity.class));
                    }
                } else if (type.equals(NotificationType.SYS_NEWS)) {
                    // Marks the news item read, then opens WebViewActivity in NEWS mode with the
                    // id kept as a string under "newsid" in the nested "news" bundle.
                    rendNotifi(type, Integer.parseInt(bundle.getString("id")));
                    Intent newsIntent = new Intent(this, WebViewActivity.class);
                    newsIntent.putExtra("type", "NEWS");
                    Bundle newsbundle = new Bundle();
                    newsbundle.putString("newsid", bundle.getString("id"));
                    newsIntent.putExtra("news", newsbundle);
                    startActivity(newsIntent);
                } else if (type.equals(NotificationType.ENQUIRY)) {
                    rendNotifi(type, Integer.parseInt(bundle.getString("id")));
                    // An isfast value of exactly "FAST" opens the fast quote detail with request
                    // code 103; any other value opens the precise detail with 104.
                    if (bundle.getString("isfast").equals("FAST")) {
                        myStartIntent(this, DetailFastQuoteActivity.class, 103, Integer.parseInt(bundle.getString("id")));
                    } else {
                        myStartIntent(this, DetailPreciseActivity.class, 104, Integer.parseInt(bundle.getString("id")));
                    }
                } else if (type.equals(NotificationType.QUOTE)) {
                    rendNotifi(type, Integer.parseInt(bundle.getString("id")));
                    // Quote notifications open the purchase screen with request code 102.
                    myStartIntent(this, AccuratePurchaseActivity.class, 102, Integer.parseInt(bundle.getString("id")));
                } else if (type.equals(NotificationType.ORDER)) {
                    // Order ids stay strings, so the String overload of rendNotifi is used.
                    rendNotifi(type, bundle.getString("id"));
                    String msgtype = bundle.getString("msgtype");
                    // These six msgtype values open the order detail; every other value is routed
                    // to the refund screen, which also gets "ordernum".
                    if (msgtype.equals("BUYER_SIPPING") || msgtype.equals("BUYER_TAKE")
                            || msgtype.equals("SELLER_PAY") || msgtype.equals("SELLER_TAKE")
                            || msgtype.equals("SETTLE") || msgtype.equals("SELLER_SERVICE_INVO")) {
                        OrderDetailActivity.start(this, bundle.getString("id"));
                    } else {
                        RefundOrderActivity.start(this, bundle.getString("id"), bundle.getString("ordernum"));
                    }
                } else if (type.equals(NotificationType.CALL)) {
                    // Call notifications open the call record list without a read report.
                    startActivity(new Intent(this, CallRecodActivity.class));
                }
            }
        }
    }


    public void rendNotifi(String type, int id) {
        // Runs the request on the io scheduler and delivers on the main thread; ResponseNewAction
        // maps the response, HttpResponseFunc resumes after errors, and the subscription ends at
        // DESTROY. Every callback is empty, so no result changes anything on screen.
        ApiRetrofit.getInstance().getApiService().systemread(new SystemReadParam(type, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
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

    public void rendNotifi(String type, String  id) {
        // Same chain as the int overload, but SystemReadParam gets the id as a String.
        ApiRetrofit.getInstance().getApiService().systemread(new SystemReadParam(type, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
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


    // Back key sends the app to the home screen instead of closing this activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the down action of back. A sticky post lets subscribers that register
        // later still get ReadAllSysBean(true); returning true consumes the key so the default
        // back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (App.IsLookMessage) {
                EventBus.getDefault().postSticky(new ReadAllSysBean(true));
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void myStartIntent(Context packageContext, Class<?> cls, int requestCode, Serializable serializable) {
        // Example: an ENQUIRY with id "57" arrives here as Integer 57 under "result" with request
        // code 103 or 104; the code comes back through onActivityResult.
        Intent intent = new Intent(packageContext, cls);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", serializable);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);

    }

    /**
     * initData and initTitle do nothing here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }
}

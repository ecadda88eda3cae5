/*
 * Reads the device's phone contacts and talks to the server about them. It looks up which account
 * a phone number belongs to and sends friend invitations. getNumber runs synchronously on the
 * caller's thread, filling and returning one list the presenter keeps between calls. The two
 * network methods use the usual RxJava 1 chain: io for the request, the main thread for mapping
 * and callbacks, error recovery through HttpResponseFunc, and a binding to ActivityEvent.DESTROY.
 * Each echoes a caller-supplied value, a list position or a phone string, back to the view with
 * its result.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.PhoneUser;
import com.obsalor.xdpx.requst.requstparam.InvitefriendParam;
import com.obsalor.xdpx.view.activity.message.bean.PhoneInfo;
import com.obsalor.xdpx.view.view_interface.IPhoneView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneListPresenter extends BaseActivityPresenter<IPhoneView> {

    /**
     * Shared by every getNumber call. It is cleared and refilled each time and the same instance
     * is returned, so a list a caller received earlier changes on the next call.
     */
    private List<PhoneInfo> lists = new ArrayList<>();//联系人手机列表

    /**
     * 描述:获取手机联系人列表
     * <p>
     * Context context
     */
    public List<PhoneInfo> getNumber(Context context) {
        lists.clear();
        Cursor cursor = null;
        try {
            // 获得通讯录信息 ，URI是ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            // If the query returns null, moveToNext throws and the catch below absorbs it, leaving
            // an empty list. Each phone row becomes one entry, so a contact with two numbers
            // appears twice.
            while (cursor.moveToNext()) {
                String dataString = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Removes spaces only, so "12 34 56" becomes "123456" while dashes or other
                // separators stay. A row with a null number throws here, which ends the loop and
                // keeps the rows read so far.
                dataString = dataString.replaceAll(" ", "");
                String disPlayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                PhoneInfo pi = new PhoneInfo(disPlayName, dataString);
                lists.add(pi);
            }
        } catch (Exception e) {
            // A failure is only logged; the caller still receives whatever was added before it.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor whether the loop ends normally or by
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return lists;
    }


    /**
     * 描述:根据电话号码查询对应的用户
     *
     * @param context  context
     * @param phone    被查询的电话
     * @param position 联系人在列表中的位置
     */
    public void getPhoneISin(Context context, final String phone, final int position) {
        // Looks up phone on the server; position is carried through unchanged so the view gets it
        // back together with the account id.
        apiServer.getPhoneISin(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<PhoneUser>>())
                .onErrorResumeNext(new HttpResponseFunc<List<PhoneUser>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<PhoneUser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both branches make the same argument-free call, so the view learns only
                        // that the lookup failed, not why.
                        if (e instanceof ApiException) {
                            getView().getphonelistFailed();
                        } else {
                            getView().getphonelistFailed();
                        }
                    }

                    @Override
                    public void onNext(List<PhoneUser> list) {
                        // Only the first user of a non-empty list counts. A null or empty list, or
                        // a first user whose accid is the empty string, produces no view callback
                        // at all, neither success nor failure.
                        if (list != null) {
                            if (list.size() > 0) {
                                PhoneUser user = list.get(0);
                                if (!user.getAccid().equals("")) {
                                    getView().getphonelistSuccess(position, user.getAccid());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 描述:邀请好友
     *
     * @param context           上下文
     * @param invitefriendparam param
     */
    public void setInvitefriend(Context context, InvitefriendParam invitefriendparam, final String phone) {
        // Sends the invitation; ResponseNewAction maps the response to a String before error
        // recovery and lifecycle binding.
        apiServer.invitefriend(invitefriendparam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().setinvitefraendFialed(((ApiException) e).msg);
                        } else {
                            getView().setinvitefraendFialed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The response string s is ignored; the view gets back the phone passed in
                        // by the caller.
                        getView().setinvitefraendSuccess(phone);
                    }
                });
    }
}

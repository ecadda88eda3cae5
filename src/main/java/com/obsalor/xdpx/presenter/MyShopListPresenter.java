/*
 * Drives a paged, sortable list from apiServer.getmyshopPage and five batch operations: upputaway,
 * downputaway, putaudit, deletedata and recover. Each batch operation sends a List<Integer> to the
 * same-named apiServer endpoint. The page query reports to onGetOrderPageSuccess or
 * onGetOrderPageFailed. The five batch calls share onFailes and updateSuccess, so the view cannot
 * tell from the callback alone which operation finished. Every chain runs the request on io,
 * observes on the main thread and is bound to the activity's DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopListBean;
import com.obsalor.xdpx.view.view_interface.IWarehouseView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * IWarehouseView is the view contract here. getView() must return a live instance for every call,
 * because each method composes with its bindEvent.
 */
public class MyShopListPresenter extends BaseActivityPresenter<IWarehouseView> {

    public MyShopListPresenter(){}


    /**
     * currentPage, pageSize, sortName, sortOrder and params are forwarded to getmyshopPage
     * unchanged. Any null or empty value goes to the endpoint as given, with no checks here.
     */
    public void getshopPage(final Context context, int currentPage, int pageSize,
                            String sortName, String sortOrder, String params) {
        // getView() is dereferenced while composing, so calling this before a view is attached
        // throws before the chain is subscribed.
        apiServer.getmyshopPage(currentPage,pageSize,sortName,sortOrder,params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ShopListBean>())
                .onErrorResumeNext(new HttpResponseFunc<ShopListBean>())
                .compose(getView().<ShopListBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ShopListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page failure path shows an ApiException's msg or, for any other
                        // Throwable, the fixed fallback text.
                        if (e instanceof ApiException){
                            getView().onGetOrderPageFailed(((ApiException)e).msg);
                        }else{
                            getView().onGetOrderPageFailed("数据解析失败，请稍后重试");
                        }
                    }

                    // The whole ShopListBean goes to the view. No paging state is kept in this
                    // presenter, so it does not track currentPage between calls.
                    @Override
                    public void onNext(ShopListBean shopListBean) {
                        getView().onGetOrderPageSuccess(shopListBean);
                    }
                });
    }

    /**
     * 上架
     * @param context
     * @param param
     */
    public void upputaway(final Context context, List<Integer> param) {
        // Sends the id list to upputaway. The String produced by ResponseNewAction is ignored, and
        // success only signals updateSuccess with no data.
        apiServer.upputaway(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the shared failure path: onFailes receives the ApiException msg
                        // or the fallback text, the same way in all five batch operations.
                        if (e instanceof ApiException){
                            getView().onFailes(((ApiException)e).msg);
                        }else{
                            getView().onFailes("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().updateSuccess();
                    }

                });
    }

    /**
     *  下架
     * @param context
     */
    public void downputaway(final Context context, List<Integer> param) {
        // Same chain as upputaway but against downputaway. An empty or null list is passed through
        // unchecked.
        apiServer.downputaway(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().onFailes(((ApiException)e).msg);
                        }else{
                            getView().onFailes("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().updateSuccess();
                    }

                });
    }

    /**
     * 审核出售
     * @param context
     * @param param
     */
    public void putaudit(final Context context, List<Integer> param) {
        // Submits the id list to putaudit. Outcome reporting is identical to upputaway, so at the
        // view a success here cannot be told apart from the other batch calls.
        apiServer.putaudit(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().onFailes(((ApiException)e).msg);
                        }else{
                            getView().onFailes("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().updateSuccess();
                    }

                });
    }

    /**
     * 删除
     * @param context
     * @param param
     */
    public void deletedata(final Context context, List<Integer> param) {
        // Sends the id list to deletedata with the same reporting. The presenter holds no local
        // list, so nothing is removed here on success.
        apiServer.deletedata(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().onFailes(((ApiException)e).msg);
                        }else{
                            getView().onFailes("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().updateSuccess();
                    }

                });
    }

    /**
     * 恢复
     * @param context
     * @param param
     */
    public void recover(final Context context, List<Integer> param) {
        // Sends the id list to recover and reports through the same updateSuccess and onFailes
        // pair as the other batch calls.
        apiServer.recover(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().onFailes(((ApiException)e).msg);
                        }else{
                            getView().onFailes("数据解析失败，请稍后重试");
                        }
                    }

                    // updateSuccess is called once per item the chain emits; onCompleted adds no
                    // further callback.
                    @Override
                    public void onNext(String s) {
                        getView().updateSuccess();
                    }

                });
    }
}

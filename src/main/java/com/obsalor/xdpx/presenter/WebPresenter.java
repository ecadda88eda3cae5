/*
 * Fetches a set of page URLs from the server, hands them to the IWebView, and caches each one in
 * SPUtils under a fixed key. The request runs on the IO scheduler and is mapped to UrlBean on the
 * main thread. Errors go through HttpResponseFunc, and delivery stops when the view's activity is
 * destroyed. The cached values are overwritten on every successful load.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.view_interface.IWebView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebPresenter extends BaseActivityPresenter<IWebView> {
    public void getUrls(Context context)
    {
        apiServer.getUrls().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<UrlBean>()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof  ApiException)
                        {
                            getView().loadFailed(((ApiException)e).msg);
                        }else
                        {
                            // Non-API errors show the fixed retry message instead of their own
                            // text.
                            getView().loadFailed("数据解析失败，请稍后重试");

                        }

                    }

                    @Override
                    public void onNext(UrlBean urlBean) {
                        // The view is notified before the URLs are stored. Anything that reads
                        // SPUtils inside loadSuccess still sees the values from the previous load,
                        // or nothing on the first load.
                        getView().loadSuccess(urlBean);
                        // Seven entries are written, one per getter of urlBean.getData(). Each key
                        // repeats its getter's name, and a reader of SPUtils must use exactly that
                        // spelling to get the value back.
                        SPUtils.put("AUTOSELLER",urlBean.getData().getAUTOSELLER());
                        SPUtils.put("HELP",urlBean.getData().getHELP());
                        SPUtils.put("INDEX",urlBean.getData().getINDEX());
                        SPUtils.put("PLATFORM",urlBean.getData().getPLATFORM());
                        SPUtils.put("USERAGREEMENT",urlBean.getData().getUSERAGREEMENT());
                        SPUtils.put("VINQUERY",urlBean.getData().getVINQUERY());
                        SPUtils.put("NEWS",urlBean.getData().getNEWS());
                    }
                });

    }

}

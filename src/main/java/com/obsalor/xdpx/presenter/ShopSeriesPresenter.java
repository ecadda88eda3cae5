/*
 * Loads car brands, and then the series of one chosen brand, passing each list to the attached
 * IShopAddCarView. Both methods share one chain shape: request on the IO scheduler, result on the
 * Android main thread, the response mapped by ResponseStringNewFunc into the typed list, and
 * errors routed through HttpResponseFunc. Both report failures to the same loadFailed, so the
 * callback alone does not tell a brand failure from a series failure. Neither chain composes a
 * lifecycle binding.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;
import com.obsalor.xdpx.view.view_interface.IShopAddCarView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopSeriesPresenter extends BaseActivityPresenter<IShopAddCarView> {

        public void getBrandList(final Context context) {
            // getView() is called only inside the callbacks here, at delivery time, not while the
            // chain is built.
            apiServer.getBrandList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseStringNewFunc<List<BrandData>>())
                    .onErrorResumeNext(new HttpResponseFunc())
                    .subscribe(new Subscriber<List<BrandData>>()
                    {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An ApiException supplies its msg. Other errors supply getMessage(),
                            // which can be null.
                            if(e instanceof ApiException){
                                getView().loadFailed(((ApiException)e).msg);
                            }else {
                                getView().loadFailed(e.getMessage());
                            }



                        }

                        @Override
                        public void onNext(List<BrandData>  result) {
                            getView().getBrandList(result);

                        }
                    });
        }

    public void getSeriesList(final Context context, int brandId) {
        // brandId is forwarded as given to getSeriesList. The results go to the view's
        // getSeriesList, not to getBrandList.
        apiServer.getSeriesList(brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<ShopCarBean>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<List<ShopCarBean>>()
                {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException){
                            getView().loadFailed(((ApiException)e).msg);
                        }else {
                            getView().loadFailed(e.getMessage());
                        }



                    }

                    @Override
                    public void onNext(List<ShopCarBean>  result) {
                        getView().getSeriesList(result);

                    }
                });
    }
}

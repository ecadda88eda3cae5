/*
 * Loads a two-level identity list from the API once, caches it in a static list, and shows it in
 * an address-style picker where provinces are identities and cities are their children. seletIdent
 * either fetches the list (when the cache is empty) or reuses the cache. Both paths then filter it
 * through copyData and run an AddressPickTask with the county column hidden. The picker's result
 * or failure goes to the callback held by the instance newInstance returns, read at pick time.
 */
package com.obsalor.xdpx.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.IdentityBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdentityUtils {

    /**
     * Created on the first newInstance call and reused afterwards.
     */
    private static IdentityUtils identityUtils;

    /**
     * Shared by all instances and empty until the first successful load; the shown code never
     * clears it, so later pickers reuse it without a request.
     */
    private static ArrayList<Province> mdata=new ArrayList<Province>();

    public static IdentityUtils newInstance() {
        if (identityUtils == null) {
            identityUtils = new IdentityUtils();
        }
        return identityUtils;
    }

    /**
     * Replaced on each seletIdent call; the picker callbacks read it through newInstance() when
     * they fire rather than capturing the argument.
     */
    private IdentityCallback mcallback;

    public void seletIdent(final Activity mContext, final boolean showDealer, String selectStr, IdentityCallback mcallback) {
        this.mcallback = mcallback;
        //如果集合为空，去加载，反之，展示
        if (mdata.size()<=0){
            // The request runs on an IO thread and results arrive on the main thread, which the
            // Toast and the picker need. The response is mapped by ResponseStringNewFunc, and
            // onErrorResumeNext hands failures to HttpResponseFunc.
            ApiRetrofit.getInstance().getApiService()
                    .getIdentities()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseStringNewFunc<List<IdentityBean>>())
                    .onErrorResumeNext(new HttpResponseFunc<List<IdentityBean>>())
                    .subscribe(new Subscriber<List<IdentityBean>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An ApiException carries its text in msg; any other failure shows
                            // getMessage(). No picker opens on error, and the cache stays empty,
                            // so the next call tries again.
                            if (e instanceof ApiException) {
                                Toast.makeText(mContext, ((ApiException) e).msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNext(List<IdentityBean> list) {
                            // Each identity becomes a Province whose id is its numeric id as a
                            // string, and each child becomes a City with an empty county list,
                            // since the picker hides counties.
                            List<Province> pvo=new ArrayList<>();
                            for (IdentityBean bean : list) {
                                Province province=new Province();
                                province.setAreaId(bean.getId()+"");
                                province.setAreaName(bean.getName());
                                List<City> cities=new ArrayList<>();
                                for (IdentityBean.ChildrenBean childrenBean: bean.getChildren()){
                                    City city=new City();
                                    city.setAreaId(childrenBean.getId()+"");
                                    city.setAreaName(childrenBean.getName());
                                    city.setCounties(new ArrayList<County>());
                                    cities.add(city);
                                }
                                province.setCities(cities);
                                pvo.add(province);
                            }
                            // The cache is filled only if it is still empty, so two overlapping
                            // loads don't add the list twice. The picker below reads the cache,
                            // not pvo.
                            if (mdata.size()==0){
                                mdata.addAll(pvo);
                            }
                            AddressPickTask task=new AddressPickTask(mContext, copyData(showDealer,mdata), selectStr);
                            task.setHideCounty(true);
                            task.setCallback(new AddressPickTask.Callback() {
                                @Override
                                public void onAddressInitFailed() {
                                    newInstance().mcallback.onFile();
                                }

                                @Override
                                public void onAddressPicked(Province province, City city, County county) {
                                    newInstance().mcallback.onAddressPicked(province, city, county);
                                }
                            });
                            task.execute();
                        }
                    });
        }else {
            // The cache is already filled, so the picker opens directly with no request.
            AddressPickTask task=new AddressPickTask(mContext, copyData(showDealer,mdata), selectStr);
            task.setHideCounty(true);
            task.setCallback(new AddressPickTask.Callback() {
                @Override
                public void onAddressInitFailed() {
                    newInstance().mcallback.onFile();
                }

                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    newInstance().mcallback.onAddressPicked(province, city, county);
                }
            });
            task.execute();
        }
    }

    /**
     * Returns mdata itself when dealers are shown or the list is empty. Otherwise it returns a
     * shallow copy without the dealer entry. For example, with three cached provinces, one named
     * 配件商, and showDealer false, the result holds two while the cache keeps three.
     */
    private ArrayList<Province> copyData(boolean showDealer,ArrayList<Province> mdata){
        if (!showDealer&&!CollectionUtils.isNullOrEmpty(mdata)){
            ArrayList<Province> provinces = (ArrayList<Province>) mdata.clone();
            Iterator<Province> iterator = provinces.iterator();
            while (iterator.hasNext()){
                Province province = iterator.next();
                // Only the first province with exactly this name is removed. Returning right after
                // the removal means the iterator is never advanced over the changed list.
                if (TextUtils.equals(province.getAreaName(),"配件商")){
                    provinces.remove(province);
                    return provinces;
                }
            }
        }
        return mdata;
    }

    /**
     * onFile is called when the picker fails to initialise.
     */
    public interface IdentityCallback {
        void onAddressPicked(Province province, City city, County county);

        void onFile();
    }

}

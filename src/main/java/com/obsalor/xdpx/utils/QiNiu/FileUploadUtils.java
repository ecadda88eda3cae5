/*
 * Compresses local images with Tiny, asks the app's API for object keys and an upload token, and
 * puts each file to Qiniu on its own thread, reporting back through listener callbacks. In the
 * batch path, getUpTokenAndUpload sends one token request for all local beans and starts one
 * upload per bean. Each upload's completion posts a HandleKeyBean to a Handler, which matches it
 * to a bean by key and decides between progress, success and failure. In the per-image path,
 * tinyAndUpload resets the static fields total, uploaded and uploadedImageList, then sends each
 * compressed image through getUpTokenAndUploadSingle, whose handlers all advance those same
 * fields. tinyAndUpload must therefore run before those per-image uploads start.
 */
package com.obsalor.xdpx.utils.QiNiu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileUploadUtils {
    /**
     * Filtered list built by tinyAndUpload; compression callbacks write into it by index, and it
     * is passed whole to onUploadQiNiuSuccess.
     */
    static List<LocalNetBean> localNetBeanList;
    /**
     * Set by tinyAndUpload; each getUpTokenAndUploadSingle handler compares uploaded against
     * total, so every per-image upload counts toward one shared total.
     */
    static int total;//需要压缩的图片总数
    static int uploaded;//已上传至七牛云的图片个数
    static List<LocalNetBean> uploadedImageList = new ArrayList<>();//已上传的图片实体集合
    /**
     * Cleared at the start of tinyAndUpload and set once any image has compressed and its upload
     * has been started.
     */
    static boolean done = false;

    /**
     * Uploads every local bean in allFiles as one batch and calls onSuccess only after every one
     * of them has a url; non-local beans pass through unchanged.
     */
    public static void getUpTokenAndUpload(final List<LocalNetBean> allFiles, final QiNiuUploadListener listener) {
        final List<LocalNetBean> needGetUpToken = new ArrayList<>();

        List<String> needGetTokenStrings = new ArrayList<>();
        for (LocalNetBean bean : allFiles) {
            if (bean.isLocalImage()) {
                needGetUpToken.add(bean);
                needGetTokenStrings.add(bean.getPtah());
            }
        }

        // A Handler built with no Looper binds to the calling thread's Looper, so results posted
        // from the upload threads are handled on that thread, one at a time.
        final Handler handler = new Handler() {
            private int received;//已收到的上传结果个数
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle b = msg.getData();
                HandleKeyBean wpkb = (HandleKeyBean) b.getSerializable("thread");
                // A result is matched by key, and its url is stored only when isOk is true, so a
                // failed put leaves that bean's url empty.
                for (LocalNetBean bean : needGetUpToken) {
                    if (bean.getKey() != null && bean.getKey().equals(wpkb.getKey())) {
                        if (wpkb.isOk()) {
                            bean.setUrl(wpkb.getUrl());
                            break;
                        }
                    }
                }

                received++;
                boolean result = false;//是否有图片还没有链接
                int count = 0;
                // Counting stops at the first bean with no url. For beans A, B, C where only C has
                // finished, A is empty, so count is 0 and progress reports 0/3.
                for (LocalNetBean bean : needGetUpToken) {
                    if (TextUtils.isEmpty(bean.getUrl())) {
                        result = true;
                        break;
                    } else {
                        count++;
                    }
                }
                listener.onProgress(count, needGetUpToken.size());
                // Success needs every local bean to have a url, whatever order the results arrived
                // in.
                if (count == needGetUpToken.size() && !result) {
                    //把上传后得到的链接赋值回全部图片
                    for (LocalNetBean needsetBean : allFiles) {
                        for (LocalNetBean b1 : needGetUpToken) {
                            if (needsetBean.getPtah().equals(b1.getPtah())) {
                                needsetBean.setUrl(b1.getUrl());
                            }
                        }
                    }
                    listener.onSuccess(new UploadSuccessBean(allFiles));
                } else if (received == needGetUpToken.size() && result) {
                    listener.onFailure();
                }
            }
        };
        // One request carries all local paths; the reply is mapped to QiniuBatchBean and delivered
        // on the main thread.
        ApiRetrofit.getInstance().getApiService().qiniu_upToken(needGetTokenStrings)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .map(new ResponseStringNewFunc<QiniuBatchBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Observer<QiniuBatchBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("【七牛文件上传】", "调用URL获取TOKEN失败");
                        listener.onFailure();
                    }

                    @Override
                    public void onNext(QiniuBatchBean bean) {
                        LogUtils.logi("imageUrl", bean.getDomain() + "/" + bean.getKeys().get(0));
                        // Keys are assigned by position only when the server returns exactly one
                        // per bean; otherwise each bean keeps its existing key.
                        if (bean.getKeys().size() == needGetUpToken.size()) {
                            for (int i = 0; i < needGetUpToken.size(); i++) {
                                needGetUpToken.get(i).setKey(bean.getKeys().get(i));
                            }
                        }
                        // Starts one upload per bean, all sharing the same domain, token and
                        // handler.
                        for (final LocalNetBean b : needGetUpToken) {
                            upLoadToQiNiuServer(b, bean.getDomain(), bean.getUpToken(), handler);
                        }
                    }
                });
    }

    /**
     * Uploads one bean and reports through the static counters, so onSuccess fires only once
     * uploaded reaches the total set by tinyAndUpload.
     */
    public static void getUpTokenAndUploadSingle(final LocalNetBean needGetUpToken, final QiNiuUploadListener listener) {
        String needGetTokenStrings = needGetUpToken.getPtah();
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle b = msg.getData();
                HandleKeyBean wpkb = (HandleKeyBean) b.getSerializable("thread");
                // Incremented before the outcome is checked, so a failed upload also uses up one
                // of the total.
                uploaded++;
                if (needGetUpToken.getKey() != null && needGetUpToken.getKey().equals(wpkb.getKey())) {
                    if (wpkb.isOk()) {
                        needGetUpToken.setUrl(wpkb.getUrl());
                    }
                }
                // A local bean starts with an empty url, so an empty url here means this upload
                // did not succeed.
                if (TextUtils.isEmpty(needGetUpToken.getUrl())) {
                    listener.onFailure();
                    return;
                }
                //同步进度
                if (uploaded < total) {
                    listener.onProgress(uploaded, total);
                }
                if (uploaded <= total) {
                    uploadedImageList.add(needGetUpToken);
                }
                if (uploaded == total) {
                    listener.onSuccess(new UploadSuccessBean(uploadedImageList));
                }
            }
        };
        // Requests a key and token for this one path only.
        ApiRetrofit.getInstance().getApiService().
                qiniu_upToken(new ArrayList<String>() {
                    {
                        add(needGetTokenStrings);
                    }
                })
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .map(new ResponseStringNewFunc<QiniuBatchBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Observer<QiniuBatchBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure();
                    }

                    @Override
                    public void onNext(QiniuBatchBean bean) {
                        // Only one path was sent, so the first returned key belongs to this bean.
                        needGetUpToken.setKey(bean.getKeys().get(0));
                        upLoadToQiNiuServer(needGetUpToken, bean.getDomain(), bean.getUpToken(), handler);
                    }
                });
    }

    /**
     * Sends a HandleKeyBean under "thread" whether the put succeeded or not; isOk carries the
     * outcome. The single-image handler increments uploaded when it handles the message.
     */
    private static void upLoadToQiNiuServer(final LocalNetBean bean, final String domain, final String token, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                App.uploadManager.put(new File(bean.getPtah()), bean.getKey(), token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The public url is the domain, a slash, then the key the put completed
                        // with.
                        String url = domain.concat("/").concat(key);
                        Bundle b = new Bundle();
                        Message msg = new Message();
                        b.putSerializable("thread", new HandleKeyBean(key, url, info.isOK()));
                        msg.setData(b);
                        handler.sendMessage(msg);
                    }
                }, null);
            }
        }).start();
    }

    /**
     * Keeps order; a local bean that never uploaded contributes its empty url.
     */
    public static List<String> reConvertAllFiles(List<LocalNetBean> allFiles) {
        List<String> allUrl = new ArrayList<>();
        for (LocalNetBean bean : allFiles) {
            allUrl.add(bean.getUrl());
        }
        return allUrl;
    }

    /**
     * Strings starting with "http" (which includes "https") become remote beans whose path and url
     * are both the string; anything else is a local path with an empty url. A null or empty list
     * gives an empty result.
     */
    public static List<LocalNetBean> convertAllFiles(List<String> allUrl) {
        List<LocalNetBean> allFiles = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(allUrl)) {
            for (String url : allUrl) {
                if (url.startsWith("http")) {
                    allFiles.add(new LocalNetBean(url, url, false, PictureAddressEnum.NOMARL));
                } else {
                    allFiles.add(new LocalNetBean(url, "", true, PictureAddressEnum.NOMARL));
                }
            }
        }
        return allFiles;
    }

    /**
     * Single-string form of convertAllFiles, with the same "http" rule.
     */
    public static LocalNetBean convertAllFile(String url) {
        if (url.startsWith("http")) {
            return new LocalNetBean(url, url, false, PictureAddressEnum.NOMARL);
        } else {
            return new LocalNetBean(url, "", true, PictureAddressEnum.NOMARL);
        }
    }

    /**
     * True when at least one bean is local, i.e. something needs compressing and uploading.
     */
    public static boolean needTiny(List<LocalNetBean> allFiles) {
        boolean result = false;
        for (LocalNetBean bean : allFiles) {
            if (bean.isLocalImage()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Compresses every local image independently and uploads each as soon as it compresses; only
     * the last upload to finish reaches uploaded == total and reports success.
     */
    public static void tinyAndUpload(List<LocalNetBean> allFiles, boolean onlyLocalImage, final TinyUploadListener iTiny) {
        done = false;
        localNetBeanList = new ArrayList<>();
        //onlyLocalImage 为 true 时只保留本地图片
        for (LocalNetBean bean : allFiles) {
            if (onlyLocalImage) {
                if (bean.isLocalImage()) {
                    localNetBeanList.add(bean);
                }
            } else {
                localNetBeanList.add(bean);
            }
        }
        // Counted before compression starts, so total is fixed for the whole run.
        total = getLocationImageSize(localNetBeanList);//需要压缩的图片总数
        uploaded = 0;//已上传
        uploadedImageList.clear();//每次上传前都要把集合清空

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        for (int i = 0; i < localNetBeanList.size(); i++) {
            if (localNetBeanList.get(i).isLocalImage()) {
                final int finalI = i;
                // Each compression is asynchronous; finalI captures the index so the callback
                // updates the entry it was started for.
                Tiny.getInstance().source(localNetBeanList.get(i).getPtah()).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            // Swapping in the compressed file's path makes the upload read the
                            // smaller file.
                            localNetBeanList.get(finalI).setPtah(outfile);
                            getUpTokenAndUploadSingle(localNetBeanList.get(finalI), new QiNiuUploadListener() {
                                @Override
                                public void onSuccess(UploadSuccessBean resultBean) {
                                    // Reports the whole filtered list, whose local beans now carry
                                    // their urls.
                                    iTiny.onUploadQiNiuSuccess(localNetBeanList);
                                }

                                @Override
                                public void onFailure() {
                                    iTiny.onUploadQiNiuFailed();
                                }

                                @Override
                                void onProgress(int upload, int total) {
                                    iTiny.onUpload(upload, total);
                                }
                            });
                            done = true;
                        } else {
                            iTiny.onTinyFailed();
                        }
                    }
                });
            }
        }
    }

    private static int getLocationImageSize(List<LocalNetBean> localNetBeen) {
        int count = 0;
        if (!CollectionUtils.isNullOrEmpty(localNetBeen)) {
            for (LocalNetBean bean : localNetBeen) {
                if (bean.isLocalImage()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Compresses one image and uploads it through the batch path as a one-element list; a
     * non-local bean triggers no work and no callback.
     */
    public static void tinyAndUploadSingle(final LocalNetBean bean, final TinyUploadListener iTiny) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        if (bean.isLocalImage()) {
            Tiny.getInstance().source(bean.getPtah()).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        bean.setPtah(outfile);
                        // The batch path gives a single image per-bean key matching and a received
                        // count of its own instead of the static counters.
                        FileUploadUtils.getUpTokenAndUpload(new ArrayList<LocalNetBean>() {
                            {
                                add(bean);
                            }
                        }, new QiNiuUploadListener() {
                            @Override
                            public void onSuccess(UploadSuccessBean resultBean) {
                                if (resultBean != null && resultBean.getList() != null) {
                                    // Reports the first entry of the result list, the only bean
                                    // that was uploaded.
                                    iTiny.onUploadQiNiuSuccessSingle(resultBean.getList().get(0));
                                }
                            }

                            @Override
                            public void onFailure() {
                                iTiny.onUploadQiNiuFailed();
                            }

                            @Override
                            void onProgress(int upload, int total) {
                                super.onProgress(upload, total);
                                iTiny.onUpload(upload, total);
                            }
                        });
                    } else {
                        iTiny.onTinyFailed();
                    }
                }
            });
        }
    }
}

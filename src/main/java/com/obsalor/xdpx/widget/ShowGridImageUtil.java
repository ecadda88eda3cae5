/*
 * Builds a full-screen popup that pages through a list of images, one zoomable TouchImageView per
 * element, each loaded by GlideUtils from the element's toString(), and lets the user save the
 * page being shown. The constructor builds the popup at once through getPopupWindow and
 * initPopuptWindow, so show only has to attach it centred on an anchor view. The current page
 * index lives in selectpos, which the page-change listener writes and the save button reads.
 * Saving draws the page view into a bitmap on the calling thread, writes it as a JPEG on an RxJava
 * io thread, and reports the result on the main thread.
 */
package com.obsalor.xdpx.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.custom.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：显示gridview的图片的工具类
 */
public class ShowGridImageUtil<T> {
    /**
     * Set to null by the tap-to-close handlers right after dismissing, so show works on an
     * instance only until a tap has closed its popup.
     */
    private PopupWindow popupWindow;
    private View guide_iv;
    private List<T> imageList;
    private ViewPager viewPager;
    private TextView guide_tv;
    /**
     * Page views in the same order as imageList, so index i in both refers to the same image; the
     * adapter, click handlers and save button all read it by position.
     */
    private ArrayList<View> views;
    private GuideViewPagerAdapter guideViewPagerAdapter;
    private Activity mContext;
    /**
     * Kept in step with the visible page by onPageSelected. It starts at 0, which matches the
     * pager when the popup opens on the first image.
     */
    private int selectpos = 0;

    /**
     * pos is the index to open at. The list must be non-empty and pos must lie inside it, because
     * views.get(pos) in initPopuptWindow throws otherwise, even though setCurView tolerates an
     * out-of-range value.
     */
    public ShowGridImageUtil(Activity context, List<T> list, int pos) {
        mContext = context;
        this.imageList = list;
        getPopupWindow(pos);
    }

    /**
     * 在屏幕中央显示图片浏览弹窗
     */
    public void show(View view) {
        // A focusable popup receives key events, so the back key can dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * Inflates the layout, creates one image page per list entry, each with its own looping
     * animator, and wires the pager listener. It then jumps to pos and installs the tap-to-close
     * and save handlers; the dismiss listener cancels every animator.
     */
    protected void initPopuptWindow(final int pos) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.activity_guide, null, false);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        viewPager = view
                .findViewById(R.id.viewpager);
        guide_tv = view.findViewById(R.id.guide_tv);
        guide_iv = view.findViewById(R.id.guide_iv);
        guide_tv.setVisibility(View.VISIBLE);
        views = new ArrayList<View>();
        /** 自定义的适配器 **/
        guideViewPagerAdapter = new GuideViewPagerAdapter(views);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Collected so the dismiss listener can cancel the infinite animators; without this they
        // would keep running after the popup closes.
        final List<ObjectAnimator> animators = new ArrayList<ObjectAnimator>();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (ObjectAnimator animator : animators) {
                    animator.cancel();
                }
                animators.clear();
            }
        });
        for (int i = 0; i < imageList.size(); i++) {
            TouchImageView img = new TouchImageView(mContext);
            img.setLayoutParams(mParams);
            // Cycles the drawable level from 0 to 10000 (the full level range) every 800 ms and
            // runs until the popup is dismissed, which drives a level-based placeholder while the image loads.
            final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(img, "ImageLevel", 0, 10000);
            objectAnimator.setDuration(800);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.start();
            animators.add(objectAnimator);
            // The element's toString() is used as the load source, so T must print as a loadable
            // image address.
            GlideUtils.load(mContext, img,  imageList.get(i).toString(), R.drawable.loading_placeholder, R.drawable.img_default);
            views.add(img);
        }
        viewPager.setAdapter(guideViewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection refreshes the counter (position 2 of 5 shows "3 / 5") and gives
                // the newly shown page a tap-to-close listener, so every page visited so far
                // closes the popup when tapped.
                View view = views.get(position);
                selectpos = position;
                guide_tv.setText((position + 1) + " / " + imageList.size());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null and isShowing checks make a second tap harmless after the field
                        // has been cleared.
                        if (null != popupWindow && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is registered, so jumping to a non-zero pos also fires
        // onPageSelected, which updates selectpos and the click listener.
        setCurView(pos);

        // The starting page gets its tap-to-close listener here directly, because when pos is 0
        // the pager is already on that page and onPageSelected does not fire.
        views.get(pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // The bitmap is what the view at selectpos currently draws, at the view's on-screen size.
        guide_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存到本地
                saveImageView(getViewBitmap(views.get(selectpos)), imageList.get(pos).toString());
            }
        });
    }

    /**
     * Runs on the io scheduler: it writes the bitmap to a timestamp-named JPEG in an xdpx folder
     * on external storage and emits the file path once, or emits an error.
     */
    private class SaveObservable implements Observable.OnSubscribe<String> {
        private Bitmap drawingCache = null;
        private String imgUrl;

        public SaveObservable(Bitmap bitmap, String imgUrl) {
            this.drawingCache = bitmap;
            this.imgUrl = imgUrl;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            // A null bitmap, which getViewBitmap returns for a null view, becomes an error that
            // SaveSubscriber shows as a toast.
            if (drawingCache == null) {
                subscriber.onError(new NullPointerException("imageview\u7684bitmap\u83b7\u53d6\u4e3anull,\u8bf7\u786e\u8ba4imageview\u663e\u793a\u56fe\u7247\u4e86"));
            } else
                try {
                    String path = Environment.getExternalStorageDirectory().getPath() + "/xdpx/";
                    // Names come from the current time in milliseconds, so two saves within the
                    // same millisecond map to one file and the second takes the exists branch.
                    String name = System.currentTimeMillis() + ".jpg";
                    File file = new File(path, name);

                    File dirFile = new File(path);
                    if (!dirFile.exists()) {
                        // The result of mkdirs is not checked; if it fails, opening the stream
                        // throws an IOException, which reaches onError.
                        dirFile.mkdirs();
                    }
                    if (file.exists()) {
                        // This branch emits neither onNext nor onError, so the subscriber gets no
                        // callback and only this toast appears.
                        ToastUtils.show("\u7167\u7247\u5df2\u5b58\u5728");
                    } else {
                        FileOutputStream fos = new FileOutputStream(file);
                        // 100 is the highest JPEG quality setting.
                        drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        subscriber.onNext(file.getPath());
                        subscriber.onCompleted();
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    subscriber.onError(e);
                }
        }
    }

    /**
     * Receives results on the main thread because of observeOn, so it can show toasts and pass the
     * saved path to GlideUtils.saveScan.
     */
    private class SaveSubscriber extends Subscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Log.i(getClass().getSimpleName(), e.toString());
            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25\u2014\u2014> " + e.toString());
        }

        @Override
        public void onNext(String s) {
            ToastUtils.show("\u4fdd\u5b58\u6210\u529f");
            GlideUtils.saveScan(mContext, s);
        }
    }


    /**
     * subscribeOn(io) moves the file write off the UI thread, and observeOn(mainThread) brings the
     * callbacks back to it.
     */
    private void saveImageView(Bitmap bitmap, String imgUrl) {
        Observable.create(new SaveObservable(bitmap, imgUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveSubscriber());
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height. A view that has
     * not been laid out has zero size, and createBitmap throws for a zero dimension.
     */
    private Bitmap getViewBitmap(View addViewContent) {
        if (addViewContent == null)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(addViewContent.getWidth(),
                addViewContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        addViewContent.draw(canvas);
        return bitmap;
    }


    /**
     * The counter text is set before the range check, so an out-of-range position, such as 5 in a
     * list of 5, still shows "6 / 5" while the pager does not move.
     */
    private void setCurView(int position) {
        guide_tv.setText((position + 1) + " / " + imageList.size());
        if (position < 0 || position >= imageList.size()) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Called only from the constructor, where popupWindow is still null, so in practice it always
     * builds the popup.
     */
    private void getPopupWindow(int pos) {
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopuptWindow(pos);
        }
    }


}

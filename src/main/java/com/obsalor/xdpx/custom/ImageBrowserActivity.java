/*
 * Shows a list of image URLs as swipeable full-screen pages: create packs a title, the URLs and a
 * zero-based start index into a "data" Bundle extra, initView reads it back, and initData builds
 * the pager and page counter. Each page runs a looping level animation while Glide loads its
 * picture. The animators are kept by page view so that destroyItem and onDestroy can stop them.
 */
package com.obsalor.xdpx.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.custom.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageBrowserActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.page_text)
    TextView mPageText;
    private ArrayList<String> mImages;
    private int mPosition, mType;
    private View mTopBar;
    @BindView(R.id.title)
    TextView title;
    private String mTitle;
    /**
     * Maps each live page view to its looping animator, so the animator can be cancelled once that
     * page or the screen goes away.
     */
    private final HashMap<Object, ObjectAnimator> mAnimators = new HashMap<Object, ObjectAnimator>();

    /**
     * Values for the "type" extra. initView uses Type_Display when the extra is absent.
     */
    public class ImageType {
        public static final int Type_Display = 1;
        public static final int Type_Handle = 0;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.imagebrowseractivity;
    }

    @Override
    public void initData() {

        // Relies on initView having run first, because the adapter and the counter read mImages
        // and mPosition. A missing "images" list leaves mImages null, and this step then throws.
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(mPosition);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setEnabled(false);
        // The counter is one-based: start position 0 of 5 images shows "1/5".
        mPageText.setText((mPosition + 1) + "/" + mImages.size());

    }

    @Override
    public void initTitle() {


    }

    @Override
    public void initView() {
        // Reads the keys written by create. Without a "data" bundle, data is null and the first
        // getInt throws, so start this screen through create.
        Bundle data = getIntent().getBundleExtra("data");
        mType = data.getInt("type", ImageType.Type_Display);
        mImages = data.getStringArrayList("images");
        mPosition = data.getInt("image_position", 0);
        mTitle = data.getString("title");
        title.setText(mTitle);
    }

    /**
     * @param type     展示类型
     * @param position 图片ｐｏｓｉｔｉｏｎ(从０开始)
     * @param context
     * @param images
     */
    public static void create(Context context, int type, int position, String title, ArrayList<String> images) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putStringArrayList("images", images);
        data.putInt("image_position", position);
        data.putString("title", title);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left-most visible page. While dragging forward from the second to the
        // third of 4 pages, the counter stays "2/4" until the third page settles.
        int i = position + 1;
        int j = mImages.size();
        mPageText.setText(i + "/" + j);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    class ViewPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            String url= mImages.get(position);

            TouchImageView photoView = new TouchImageView(ImageBrowserActivity.this);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            int with= ImageBrowserActivity.this.getWindowManager().getDefaultDisplay().getWidth();

            int height = photoView.getHeight();
            // Animates the "ImageLevel" property from 0 to 10000 every 800 ms and repeats until
            // cancelled, so a placeholder drawable that reacts to its level keeps moving while
            // Glide loads.
            ObjectAnimator cameraAni = ObjectAnimator.ofInt(photoView, "ImageLevel",0, 10000);
            cameraAni.setDuration(800);
            cameraAni.setRepeatCount(ObjectAnimator.INFINITE);
            cameraAni.start();
            mAnimators.put(photoView, cameraAni);
            GlideUtils.load(getWContext().get(),photoView,url,R.drawable.loading_placeholder,R.drawable.img_default);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removing the entry stops the infinite loop of a page the pager dropped. It also
            // keeps the map from growing as the user pages back and forth.
            ObjectAnimator animator = mAnimators.remove(object);
            if (animator != null) {
                animator.cancel();
            }
            container.removeView((View) object);
        }
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.rl_back://返回键
                this.finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the animators of pages still attached when the screen closes, since destroyItem
        // only ran for pages the pager had already dropped.
        for (ObjectAnimator animator : mAnimators.values()) {
            animator.cancel();
        }
        mAnimators.clear();
        super.onDestroy();
    }

    /**
     * 保存图片
     *
     *
     */
    private void saveImage(ImageView imgPortrait) {
        // The drawing cache has to be on for getDrawingCache to return a bitmap of the view's
        // current content; it is turned off again after the insert.
        imgPortrait.setDrawingCacheEnabled(true);
        Bitmap bitmap = imgPortrait.getDrawingCache();
        //save
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "xdpximg", "xdpximg");
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        imgPortrait.setDrawingCacheEnabled(false);
    }


}

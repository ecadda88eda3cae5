/*
 * Shows one picture loaded from a file. On confirm, it crops a centred region of a chosen ratio,
 * writes it as PNG and returns the options to the caller. ClipOptions carries the options both
 * ways as Intent extras, through toIntent and createFromBundle. initView must load the bitmap
 * before save can run, and it finishes the screen at once if loading fails.
 */
package com.obsalor.xdpx.view.activity.clipImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：按 aspectX:aspectY 的比例取 inputPath 图片正中最大的一块，点确定后存为 PNG 写到 outputPath，
 * 以 RESULT_OK 返回（结果 Intent 带着同样的 ClipOptions，调用方用 ClipOptions.createFromBundle 取出
 * outputPath）。用法：ClipImageActivity.prepare().aspectX(10).aspectY(6).inputPath(a).outputPath(b)
 * .startForResult(activity, requestCode)。
 */
public class ClipImageActivity extends BaseActivity {

    @BindView(R.id.clip_image)
    ImageView clipImage;

    private ClipOptions options;
    /**
     * The full-size decoded original; save crops from this, not from what the ImageView displays.
     */
    private Bitmap source;

    public static ClipOptions prepare() {
        return new ClipOptions();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initView() {
        options = ClipOptions.createFromBundle(getIntent());
        // A null path skips decoding, and decodeFile returns null when the file cannot be read or
        // decoded, so both cases end in the same toast and finish.
        source = options.getInputPath() == null ? null : BitmapFactory.decodeFile(options.getInputPath());
        if (source == null) {
            toastShort("图片读取失败");
            finish();
            return;
        }
        clipImage.setImageBitmap(source);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @OnClick({R.id.rl_back, R.id.clip_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.clip_ok:
                if (save()) {
                    // The result Intent has no component; it only carries the same four extras, so
                    // the caller can rebuild the options, outputPath included.
                    setResult(RESULT_OK, options.toIntent(new Intent()));
                    finish();
                } else {
                    toastShort("图片保存失败");
                }
                break;
        }
    }

    /**
     * 取正中按比例最大的区域写到 outputPath。
     */
    private boolean save() {
        int w = source.getWidth();
        int h = source.getHeight();
        // A zero or negative ratio part falls back to 1, which also keeps the divisions below from
        // dividing by zero.
        int ax = options.getAspectX() > 0 ? options.getAspectX() : 1;
        int ay = options.getAspectY() > 0 ? options.getAspectY() : 1;
        int cw = w;
        // First try the full width: a 1000x800 image at 10:6 gives ch = 1000*6/10 = 600, which
        // fits, so the crop is 1000x600 at left 0, top 100.
        int ch = w * ay / ax;
        // If the ratio needs more height than the image has, fit the height instead: 1000x500 at
        // 10:6 gives ch 600 > 500, so ch = 500 and cw = 5000/6 = 833 by integer division, at left
        // 83.
        if (ch > h) {
            ch = h;
            cw = h * ax / ay;
        }
        // Math.max keeps both sizes at least 1, because integer division can give 0 for a very
        // thin image or an extreme ratio.
        Bitmap clip = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        File out = new File(options.getOutputPath());
        // The result of mkdirs is not checked, so if the directories cannot be made, the stream
        // below fails with an IOException and save returns false.
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        // try-with-resources closes the stream on every path; PNG is lossless, so the quality of
        // 100 has no effect.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            return clip.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 裁剪参数：比例、原图和输出路径，随 Intent 的 extra 传递。
     */
    public static class ClipOptions {
        private int aspectX;
        private int aspectY;
        private String inputPath;
        private String outputPath;

        public ClipOptions aspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        public ClipOptions aspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        public ClipOptions inputPath(String inputPath) {
            this.inputPath = inputPath;
            return this;
        }

        public ClipOptions outputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public int getAspectX() {
            return aspectX;
        }

        public int getAspectY() {
            return aspectY;
        }

        public String getInputPath() {
            return inputPath;
        }

        public String getOutputPath() {
            return outputPath;
        }

        public void startForResult(Activity activity, int requestCode) {
            activity.startActivityForResult(toIntent(new Intent(activity, ClipImageActivity.class)), requestCode);
        }

        /**
         * Used both to launch the activity and to build its result, so these extra keys must match
         * the ones createFromBundle reads.
         */
        Intent toIntent(Intent intent) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            intent.putExtra("inputPath", inputPath);
            intent.putExtra("outputPath", outputPath);
            return intent;
        }

        /**
         * Missing ratio extras read as 1 and missing paths as null, and initView treats a null
         * inputPath as a failed read.
         */
        public static ClipOptions createFromBundle(Intent intent) {
            return new ClipOptions()
                    .aspectX(intent.getIntExtra("aspectX", 1))
                    .aspectY(intent.getIntExtra("aspectY", 1))
                    .inputPath(intent.getStringExtra("inputPath"))
                    .outputPath(intent.getStringExtra("outputPath"));
        }
    }
}

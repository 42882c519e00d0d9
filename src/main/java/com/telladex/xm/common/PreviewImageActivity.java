/*
 * Full-screen image viewer. launch packs a URL list, a start index and a save flag into the
 * intent, and BaseActivity feeds them back through readIntentExtras, or through restoreState after
 * recreation, before the pager is built. A ViewPager pages through the URLs; each page is a
 * PhotoView whose load callback hides the shared progress bar, and tapping a photo slides the top
 * bar out or back in. When saving is enabled, the save button fetches the current image as a
 * bitmap, writes it as a JPEG under external storage and then asks the media scanner to index it.
 */
package com.telladex.xm.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.bilibili.boxing_impl.view.HackyViewPager;
import com.telladex.xm.R;
import com.telladex.xm.glide.ImageLoader;
import com.telladex.xm.glide.callback.ImageLoadCallback;
import com.telladex.xm.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewImageActivity extends BaseActivity implements PhotoViewAttacher.OnPhotoTapListener {
    @BindView(R.id.process_bar_loading)
    ProgressBar processBarLoading;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_action_bar)
    LinearLayout llActionBar;
    @BindView(R.id.btn_save_img)
    ImageButton btnSaveImg;

    /**
     * Index of the page on screen; it is kept in saved state so that recreation returns to the
     * same image.
     */
    private int currentPosition;
    private ArrayList<String> imageUrls;
    @BindView(R.id.hvp_image)
    HackyViewPager hvpImage;

    /**
     * Whether the top bar is currently slid in; each photo tap flips it.
     */
    private boolean titleBarVisible = true;
    private boolean hasSave = false; // 决定reSave 逻辑

    /**
     * imageItems is cast to ArrayList, so callers must pass one. hasSave is unboxed into the
     * extra, so it must not be null.
     */
    public static void launch(Activity from, List<String> imageItems, int currentIndex, Boolean hasSave) {
        Intent starter = new Intent(from, PreviewImageActivity.class);
        // These keys must match the ones used in readIntentExtras and onSaveInstanceState.
        starter.putExtra("image_index", currentIndex);
        starter.putStringArrayListExtra("image_items", (ArrayList<String>) imageItems);
        starter.putExtra("has_save", hasSave);
        from.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate has already filled imageUrls, currentPosition and hasSave, so
        // setupViewPager can use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);
        // A zero alpha gives a fully transparent status bar over the content.
        setupStatusBar(0, 0);
        setupViewPager();
    }

    private void setupViewPager() {
        // A single image gets no count title. With several images the title is set here first and
        // then again on each page change.
        if (imageUrls != null && imageUrls.size() > 1) {
            // Positions are zero-based, so index 0 of 5 images shows as 1 of 5.
            toolbarTitle.setText(getString(R.string.format_image_index_count, currentPosition + 1, imageUrls.size()));
        }
        // INVISIBLE rather than GONE keeps the bar layout unchanged when saving is off.
        btnSaveImg.setVisibility(hasSave?View.VISIBLE:View.INVISIBLE);
        ImagePagerAdapter adapter = new ImagePagerAdapter(imageUrls, this);
        hvpImage.setAdapter(adapter);
        adapter.setTapListener(this);
        hvpImage.setCurrentItem(currentPosition);
    }

    @OnPageChange(value = R.id.hvp_image, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int index) {
        currentPosition = index;
        toolbarTitle.setText(getString(R.string.format_image_index_count, currentPosition + 1, imageUrls.size()));
        // The spinner shows only while the selected page's image has not arrived; its load callback
        // hides it.
        View photo = hvpImage.findViewWithTag(index);
        showLoading(photo == null || ((PhotoView) photo).getDrawable() == null);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (titleBarVisible) {
            // Slides the bar up by its own height; for example, a bar 56 px tall moves to -56,
            // which takes it off-screen. The other branch returns it to 0.
            llActionBar.animate()
                    .translationY(-llActionBar.getHeight())
                    .setInterpolator(new AccelerateInterpolator(2))
                    .start();
            titleBarVisible = false;
        } else {
            llActionBar.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .start();
            titleBarVisible = true;
        }
    }

    public void onOutsidePhotoTap() {
    }

    public void saveCurrentImage() {
        // Loads the current URL again, this time as a bitmap, and saves it in the callback. The
        // boolean from saveBitmap is discarded.
        ImageLoader.with(this).loadBitmap(imageUrls.get(currentPosition), new ImageLoadCallback() {
            @Override
            public void onImageLoaded(Object result) {
                saveBitmap(PreviewImageActivity.this, (Bitmap) result, new File(Environment.getExternalStorageDirectory().toString() + "/Pictures/qducc"));

            }
        });
    }

    /**
     * Returns true only if JPEG compression succeeded. It returns false with no toast for a null
     * bitmap, unmounted storage, a file name that already exists, or an I/O error.
     */
    public boolean saveBitmap(Context context, Bitmap bm, File destFile) {
        if (bm == null) {
            return false;
        }
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        FileOutputStream outputStream = null;
        File myCaptureFile;
        boolean saved;
        try {
            // The file name is the current time in ms, for example 1500000000000.jpg. A second
            // save within the same millisecond finds the file present and returns false.
            long now = Calendar.getInstance().getTimeInMillis();
            myCaptureFile = new File(destFile.getAbsolutePath(), now + ".jpg");
            // The result of mkdirs is not checked; if the directory is still missing,
            // createNewFile throws an IOException.
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            if (!myCaptureFile.createNewFile()) {
                return false;
            }
            outputStream = new FileOutputStream(myCaptureFile);
            // 80 为压缩比率              80%
            saved = bm.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Flushing and closing happen even when compression fails. Errors here are only logged
            // and do not change the result.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only a successful write is announced to the media scanner, so gallery apps can list it.
        if (saved) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(myCaptureFile);//将Uri发送出去
            intent.setData(uri);
            context.sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
        }
        // The toast appears whenever a file was created, including when compression returned
        // false.
        ToastUtils.showToast(getApplicationContext(),getString(R.string.tst_save_image_to_local_hint,myCaptureFile.getPath()));
        return saved;
    }

    public void showLoading(boolean visible) {
        processBarLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the intent, so restoreState mirrors readIntentExtras.
        outState.putStringArrayList("image_items", imageUrls);
        outState.putInt("image_index", currentPosition);
        outState.putBoolean("has_save", hasSave);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // BaseActivity.onCreate calls this on recreation instead of readIntentExtras.
        imageUrls = savedInstanceState.getStringArrayList("image_items");
        currentPosition = savedInstanceState.getInt("image_index", 0);
        hasSave = savedInstanceState.getBoolean("has_save",false);
    }

    @Override
    protected void readIntentExtras() {
        imageUrls = getIntent().getStringArrayListExtra("image_items");
        currentPosition = getIntent().getIntExtra("image_index", 0);
        hasSave = getIntent().getBooleanExtra("has_save",false);
        //  决定是否应该有保存功能有效
    }

    @OnClick(R.id.title_img_left_icon)
    public void onTitleImgLeftIconClicked() {
        finish();
    }

    @OnClick(R.id.btn_save_img)
    public void onBtnSaveImgClicked() {
        saveCurrentImage();
    }

    private static class ImagePagerAdapter extends PagerAdapter {
        /**
         * The same list the activity holds; the page count follows its size.
         */
        private List<String> imageUrls;
        private PhotoViewAttacher.OnPhotoTapListener tapListener;
        private Activity activity;

        public ImagePagerAdapter(List<String> imageUrls, Activity activity) {
            this.imageUrls = imageUrls;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh and removed again in destroyItem, so no page views are
            // recycled.
            View rootImageDisplayItem = activity.getLayoutInflater().inflate(R.layout.item_image_preview,
                    container, false);
            final PhotoView photoView = rootImageDisplayItem.findViewById(R.id.image_display_item_img);
            rootImageDisplayItem.setTag(photoView);
            photoView.setTag(position);
            ImageLoader.with(activity).load(imageUrls.get(position), new ImageLoadCallback() {
                @Override
                public void onImageLoaded(Object result) {
                    // The result is cast to Drawable and the activity to PreviewImageActivity, so
                    // this adapter works only inside that host.
                    photoView.setImageDrawable((Drawable) result);
                    ((PreviewImageActivity) activity).showLoading(false);
                }
            });
            // The listener reaches only pages created after it is set; pages already built keep
            // whatever they had.
            if (tapListener != null) {
                photoView.setOnPhotoTapListener(tapListener);
            }
            container.addView(rootImageDisplayItem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return rootImageDisplayItem;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
            this.tapListener = listener;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setupStatusBar(int color, int alpha) {

        final int version = Build.VERSION.SDK_INT;
        // On Lollipop and later, content is laid out behind the status and navigation bars and the
        // bar color is set directly.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // finally change the color
            int barColor = alpha != 0 ? Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)) : 0;
            // Example: color 0xFF2196F3 with alpha 128 becomes argb(128, 0x21, 0x96, 0xF3); an
            // alpha of 0 yields 0, which is fully transparent.
            window.setStatusBarColor(barColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // KitKat has no setStatusBarColor, so the bar is made translucent and a colored view
            // is laid over it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add a view to act as StatusBar
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            // finally change the color
            int barColor = alpha != 0 ? Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)) : 0;
            // A new strip is added to the decor view each time this branch runs.
            decorView.addView(createStatusBarView(this, barColor));
        }
    }

    private static View createStatusBarView(Context context, int color) {
        View mStatusBarView = new View(context);
        // The strip is as tall as the status bar (WindowManagerHelper.getStatusBarHeight for this
        // context), and top gravity pins it under the status bar.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                com.bilibili.boxing_impl.WindowManagerHelper.getStatusBarHeight(context));
        lp.gravity = Gravity.TOP;
        mStatusBarView.setLayoutParams(lp);
        mStatusBarView.setBackgroundColor(color);
        return mStatusBarView;
    }

}

/*
 * Drives a BoxingImageGridLayout for picking images and keeps the picked media in mediaList, whose
 * indexes match the grid's image cells. The add button opens the Boxing picker for the remaining
 * slots. The fragment's onActivityResult must be forwarded here so that results are appended to
 * the list, compressed when enabled, and turned into grid cells. Tapping a cell offers a choice
 * between viewing the images and deleting that one. The fragment is held weakly, and the listener
 * callbacks and onActivityResult return early once it is gone.
 */
package com.telladex.xm.util.boxing;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.CompressTask;
import com.bilibili.boxing.utils.ImageCompressor;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing_impl.ui.BoxingViewActivity;
import com.telladex.xm.R;
import com.telladex.xm.util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaGridPresenter implements BoxingImageGridLayout.BoxingImageGridLayoutListener {

    private ArrayList<BaseMedia> mediaList;
    private BoxingImageGridLayout gridLayout;
    /**
     * Weak, so the presenter does not keep a finished fragment alive. Each callback checks it
     * first.
     */
    private WeakReference<Fragment> fragmentRef;
    private int maxCount;
    /**
     * 1048576 bytes, which is 1024 × 1024, passed as the size limit to CompressTask.compress.
     */
    private long maxSizeBytes = 1048576L;
    /**
     * Created only when compression is enabled, and used only under that same flag.
     */
    private ImageCompressor compressor;
    private boolean compressEnabled = true;

    public MediaGridPresenter(Fragment fragment, int maxCount, boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
        this.mediaList = new ArrayList<>();
        this.fragmentRef = new WeakReference<>(fragment);
        this.maxCount = maxCount;
        if (compressEnabled) {
            this.compressor = new ImageCompressor(fragment.getContext());
        }
    }

    public MediaGridPresenter(Fragment fragment, int maxCount) {
        this(fragment,maxCount,true);
    }

    @Override
    public void onImageAdded(ImageView imageView, int position) {
        if (fragmentRef == null || fragmentRef.get() == null){
            return;
        }
        // onActivityResult fills the list before calling addItem, so the position should be inside
        // it. checkElementIndex throws IndexOutOfBoundsException otherwise.
        com.google.common.base.Preconditions.checkElementIndex(position, mediaList.size());
        com.telladex.xm.glide.ImageLoader.with(imageView).load(mediaList.get(position).getPath());
    }

    @Override
    public void onImageClick(final ImageView imageView, final int position) {
        if (fragmentRef == null || fragmentRef.get() == null){
            return;
        }
        new MaterialDialog.Builder(fragmentRef.get().getContext())
                .items(new CharSequence[]{"查看图片","删除图片"})
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Choice 0 opens BoxingViewActivity over the whole mediaList, and any
                        // other choice removes the tapped item.
                        if (which == 0) {
                            com.bilibili.boxing.Boxing.of()
                                    .withIntent(fragmentRef.get().getContext(),  BoxingViewActivity.class, mediaList)
                                    .start(fragmentRef.get(), 1231);
                        } else {
                            com.google.common.base.Preconditions.checkElementIndex(position, mediaList.size());
                            // The list entry and the grid cell are removed together so their
                            // indexes stay aligned. For example, deleting position 1 of 3 moves
                            // the third image to position 1 in both.
                            mediaList.remove(position);
                            gridLayout.removeItem(position);
                        }
                    }
                })
                .show();

    }

    @Override
    public void onAddClick() {
        if (fragmentRef == null || fragmentRef.get() == null){
            return;
        }
        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_photo).needGif();
        // Limits the pick to the free slots. For example, maxCount 9 with 4 already picked allows
        // 5 more.
        config.withMaxCount(maxCount - mediaList.size());
        com.bilibili.boxing.Boxing.of(config).withIntent(fragmentRef.get().getContext(), BoxingActivity.class)
                .start(fragmentRef.get(), 1231);

    }

    @Override
    public void onManagerSet(BoxingImageGridLayout imageGridLayout) {
        gridLayout = imageGridLayout;
        // The grid's limit is set from this presenter so that both agree on maxCount.
        gridLayout.setMaxCount(maxCount);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragmentRef == null || fragmentRef.get() == null){
            return;
        }
        // 1231 is the request code passed to start in onAddClick and onImageClick.
        if (requestCode == 1231) {
            List<BaseMedia> list = com.bilibili.boxing.Boxing.getResult(data);
            // A null or empty result, or a grid that is not yet set, leaves the list unchanged.
            if (ListUtils.isListEmpty(list) || gridLayout == null) {
                return;
            }
            // All results are appended first, so onImageAdded, triggered by each addItem below,
            // finds its position already in mediaList.
            mediaList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                if (compressEnabled) {
                    BaseMedia media = list.get(i);
                    if (media instanceof ImageMedia) {
                        // Only ImageMedia items are compressed, and the value returned by compress
                        // is only written to the log.
                        Log.e("compress tag", String.valueOf(CompressTask.compress(compressor, (ImageMedia) media, maxSizeBytes)));
                    }
                }
                // One grid cell is added for each picked item, in list order.
                gridLayout.addItem();
            }
        }
    }

    public ArrayList<BaseMedia> getMediaList() {
        // Returns the live list rather than a copy, so any change the caller makes also shifts the
        // indexes the grid relies on.
        return mediaList;
    }
}

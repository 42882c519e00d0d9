// Stand-in for Boxing's BoxingCrop (com.bilibili:boxing, not served): the singleton that holds
// the crop handler App sets; the picker starts a crop and reads its result through it.
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private IBoxingCrop crop;

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        this.crop = crop;
    }

    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption option, String path, int requestCode) {
        crop.onStartCrop(context, fragment, option, path, requestCode);
    }

    /** The cropped file, or null when the crop did not finish. */
    public Uri onCropFinish(int resultCode, Intent data) {
        return crop.onCropFinish(resultCode, data);
    }
}

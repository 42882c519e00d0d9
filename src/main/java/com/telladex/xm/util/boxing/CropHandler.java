/*
 * Implements Boxing's crop hook with the soundcloud Crop library. onStartCrop launches the cropper
 * on a file URI built from the raw path, shaped and sized by the BoxingCropOption, and saves the
 * destination. onCropFinish is later called with the activity result and returns that saved
 * destination only when the result is RESULT_OK.
 */
package com.telladex.xm.util.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public class CropHandler implements com.bilibili.boxing.loader.IBoxingCrop {
    private Uri outputUri;
    @Override
    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption option, String rawFilePath, int reqCode) {
        Uri selectFile= new Uri.Builder()
                .scheme("file")
                .appendPath(rawFilePath)
                .build();
        // Saved so that onCropFinish can return it. The instance therefore has to be the same one
        // that started the crop.
        outputUri = option.getDestination();
        // The float aspect values are truncated to ints, so 1.5 becomes 1.
        com.soundcloud.android.crop.Crop.of(selectFile,option.getDestination())
                .withAspect((int) option.getAspectRatioX(), (int) option.getAspectRatioY())
                .withMaxSize(option.getMaxWidth(),option.getMaxHeight())
                .start(context,fragment, reqCode);
    }

    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, yields null.
        if (resultCode == Activity.RESULT_OK){
            return outputUri;
        }
        return null;
    }
}

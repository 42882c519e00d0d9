// Stand-in for Boxing's crop-handler interface IBoxingCrop (com.bilibili:boxing, not served):
// starts a crop from a fragment and gives back the cropped file.
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {
    void onStartCrop(Context context, Fragment fragment, BoxingCropOption option, String path, int requestCode);

    Uri onCropFinish(int resultCode, Intent data);
}

// Stand-in for Boxing's crop-handler interface (com.bilibili:boxing, not served; the code only
// writes its obfuscated name): starts a crop from a fragment and gives back the cropped file.
package com.bilibili.boxing.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface b_2 {
    void a(Context context, Fragment fragment, BoxingCropOption option, String path, int requestCode);

    Uri a(int resultCode, Intent data);
}

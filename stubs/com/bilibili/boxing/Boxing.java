// Stand-in for the Boxing image picker (com.bilibili:boxing, not served): builds the intent that
// starts the picker or viewer activity with the config and the media list, and reads the picked
// media back from the activity result.
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {
    public static final String EXTRA_CONFIG = "com.bilibili.boxing.Boxing.config";
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    /** For the picker: the config says what may be picked. */
    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    /** For the viewer, which needs no config. */
    public static Boxing of() {
        return new Boxing(null);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        return withIntent(context, cls, null);
    }

    /** medias: the media the started activity gets (the viewer shows them). */
    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> medias) {
        intent = new Intent(context, cls);
        if (config != null) {
            intent.putExtra(EXTRA_CONFIG, config);
        }
        if (medias != null) {
            intent.putParcelableArrayListExtra(EXTRA_SELECTED_MEDIA, medias);
        }
        return this;
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The picked media, or null when nothing was returned (cancelled, or the viewer). */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableArrayListExtra(EXTRA_RESULT);
    }
}

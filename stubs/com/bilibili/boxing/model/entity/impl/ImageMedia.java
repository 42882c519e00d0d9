// Stand-in for Boxing's ImageMedia (com.bilibili:boxing, not served): a picked image file.
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {

    /**
     * Only a path is taken here, unlike Boxing's ImageMedia, whose constructor also takes the
     * media id.
     */
    public ImageMedia(String path) {
        super(path);
    }

    protected ImageMedia(Parcel in) {
        super(in);
    }

    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel in) {
            return new ImageMedia(in);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}

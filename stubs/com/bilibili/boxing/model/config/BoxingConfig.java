// Stand-in for Boxing's BoxingConfig (com.bilibili:boxing, not served): what the picker offers:
// one or several images, a camera tile, gifs, how many may be picked, and an optional crop.
package com.bilibili.boxing.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxingConfig implements Parcelable {

    /**
     * This stub offers only the two image modes; the Boxing library's Mode also has a VIDEO value
     * for picking videos.
     */
    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mode;
    /** The camera tile's icon, 0 when there is no camera tile. */
    private int cameraRes;
    private boolean needGif;
    private int maxCount = 9;
    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    public BoxingConfig needGif() {
        this.needGif = true;
        return this;
    }

    public BoxingConfig withMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public int getCameraRes() {
        return cameraRes;
    }

    public boolean isNeedGif() {
        return needGif;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }

    protected BoxingConfig(Parcel in) {
        mode = Mode.values()[in.readInt()];
        cameraRes = in.readInt();
        needGif = in.readInt() != 0;
        maxCount = in.readInt();
        cropOption = in.readParcelable(BoxingCropOption.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode.ordinal());
        dest.writeInt(cameraRes);
        dest.writeInt(needGif ? 1 : 0);
        dest.writeInt(maxCount);
        dest.writeParcelable(cropOption, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BoxingConfig> CREATOR = new Creator<BoxingConfig>() {
        @Override
        public BoxingConfig createFromParcel(Parcel in) {
            return new BoxingConfig(in);
        }

        @Override
        public BoxingConfig[] newArray(int size) {
            return new BoxingConfig[size];
        }
    };
}

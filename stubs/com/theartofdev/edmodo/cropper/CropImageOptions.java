// Stand-in for the edmodo Android-Image-Cropper's CropImageOptions (not the real library): the initial crop window's padding ratio.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    // Share of the image's width and height left out on each side of the initial crop window.
    public float initialCropWindowPaddingRatio = 0.1f;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        initialCropWindowPaddingRatio = in.readFloat();
    }

    public void validate() {
        if (initialCropWindowPaddingRatio < 0 || initialCropWindowPaddingRatio >= 0.5) {
            throw new IllegalArgumentException("Cannot set initial crop window padding value to a number < 0 or >= 0.5");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(initialCropWindowPaddingRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}

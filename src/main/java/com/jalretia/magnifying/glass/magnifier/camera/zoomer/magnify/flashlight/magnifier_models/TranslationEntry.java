/*
 * Parcelable record of a translation pair: source and target text, each with a flag image, flag
 * code, flag name and TTS code, plus a numeric id. Its fields and parcel layout match
 * SavedTranslation's except that it has no saved flag, so the last value written is
 * destinationTtsCode. Instances come from the ten-argument constructor, the empty constructor plus
 * setters, or CREATOR when a parcel is read.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models;

import android.os.Parcel;
import android.os.Parcelable;

public final class TranslationEntry implements Parcelable {

    /**
     * No value constructor sets it; it stays 0 until setId assigns it or a parcel supplies it.
     */
    private long id;

    private String originText;
    private int originFlagImage;
    private String originFlagCode;
    private String originFlagName;
    private String originTtsCode;

    private String destinationText;
    private int destinationFlagImage;
    private String destinationFlagCode;
    private String destinationFlagName;
    private String destinationTtsCode;

    public static final Creator<TranslationEntry> CREATOR = new Creator<TranslationEntry>() {
        @Override
        public TranslationEntry createFromParcel(Parcel in) {
            return new TranslationEntry(in);
        }

        @Override
        public TranslationEntry[] newArray(int size) {
            return new TranslationEntry[size];
        }
    };

    /**
     * Every string starts null, and both flag images and id start at 0.
     */
    public TranslationEntry(){
        //default constructor
    }

    /**
     * Ten values, origin side then destination side, each as text, flag image, flag code, flag
     * name and TTS code. id is left at 0.
     */
    public TranslationEntry(String originText, int originFlagImage, String originFlagCode, String originFlagName, String originTtsCode, String destinationText, int destinationFlagImage, String destinationFlagCode, String destinationFlagName, String destinationTtsCode) {
        this.originText = originText;
        this.originFlagImage = originFlagImage;
        this.originFlagCode = originFlagCode;
        this.originFlagName = originFlagName;
        this.originTtsCode = originTtsCode;
        this.destinationText = destinationText;
        this.destinationFlagImage = destinationFlagImage;
        this.destinationFlagCode = destinationFlagCode;
        this.destinationFlagName = destinationFlagName;
        this.destinationTtsCode = destinationTtsCode;
    }

    /**
     * Reads eleven values in writeToParcel's order, id first. The int read sits second on each
     * side, so moving one read on either side shifts every later field.
     */
    public TranslationEntry(Parcel in) {
        id = in.readLong();
        originText = in.readString();
        originFlagImage = in.readInt();
        originFlagCode = in.readString();
        originFlagName = in.readString();
        originTtsCode = in.readString();
        destinationText = in.readString();
        destinationFlagImage = in.readInt();
        destinationFlagCode = in.readString();
        destinationFlagName = in.readString();
        destinationTtsCode = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getOriginText() {
        return originText;
    }

    public int getOriginFlagImage() {
        return originFlagImage;
    }

    public String getOriginFlagCode() {
        return originFlagCode;
    }

    public String getOriginFlagName() {
        return originFlagName;
    }

    public String getOriginTtsCode() {
        return originTtsCode;
    }

    public String getDestinationText() {
        return destinationText;
    }

    public int getDestinationFlagImage() {
        return destinationFlagImage;
    }

    public String getDestinationFlagCode() {
        return destinationFlagCode;
    }

    public String getDestinationFlagName() {
        return destinationFlagName;
    }

    public String getDestinationTtsCode() {
        return destinationTtsCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public void setOriginFlagImage(int originFlagImage) {
        this.originFlagImage = originFlagImage;
    }

    public void setOriginFlagCode(String originFlagCode) {
        this.originFlagCode = originFlagCode;
    }

    public void setOriginFlagName(String originFlagName) {
        this.originFlagName = originFlagName;
    }

    public void setOriginTtsCode(String originTtsCode) {
        this.originTtsCode = originTtsCode;
    }

    public void setDestinationText(String destinationText) {
        this.destinationText = destinationText;
    }

    public void setDestinationFlagImage(int destinationFlagImage) {
        this.destinationFlagImage = destinationFlagImage;
    }

    public void setDestinationFlagCode(String destinationFlagCode) {
        this.destinationFlagCode = destinationFlagCode;
    }

    public void setDestinationFlagName(String destinationFlagName) {
        this.destinationFlagName = destinationFlagName;
    }

    public void setDestinationTtsCode(String destinationTtsCode) {
        this.destinationTtsCode = destinationTtsCode;
    }

    /**
     * Layout is a long, then for each side string, int, string, string, string: eleven values in
     * all, with no trailing byte.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(originText);
        dest.writeInt(originFlagImage);
        dest.writeString(originFlagCode);
        dest.writeString(originFlagName);
        dest.writeString(originTtsCode);
        dest.writeString(destinationText);
        dest.writeInt(destinationFlagImage);
        dest.writeString(destinationFlagCode);
        dest.writeString(destinationFlagName);
        dest.writeString(destinationTtsCode);
    }

    /**
     * Returns the same static CREATOR field, for callers that reach it through a method.
     */
    public static Creator<TranslationEntry> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Parcelable record of one translation: the source and target text, each with a flag image, flag
 * code, flag name and TTS code, plus a numeric id and a saved flag. Fields are set through the
 * eleven-argument constructor or through setters. writeToParcel and the Parcel constructor carry
 * all twelve fields in one fixed order.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedTranslation implements Parcelable {

    /**
     * Not set by either value constructor; it stays 0 until setId assigns it or a parcel supplies
     * it.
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

    private boolean isSaved;

    public static final Creator<SavedTranslation> CREATOR = new Creator<SavedTranslation>() {
        @Override
        public SavedTranslation createFromParcel(Parcel in) {
            return new SavedTranslation(in);
        }

        @Override
        public SavedTranslation[] newArray(int size) {
            return new SavedTranslation[size];
        }
    };

    /**
     * Leaves every string null, both flag images and id at 0, and isSaved false until setters run.
     */
    public SavedTranslation() {
        // default constructor
    }

    /**
     * Takes eleven values in origin-then-destination order: text, flag image, flag code, flag name
     * and TTS code for each side, then isSaved. id is not among them, so it stays 0.
     */
    public SavedTranslation(String originText, int originFlagImage, String originFlagCode, String originFlagName, String originTtsCode, String destinationText, int destinationFlagImage, String destinationFlagCode, String destinationFlagName, String destinationTtsCode, boolean isSaved) {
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
        this.isSaved = isSaved;
    }

    /**
     * Reads id first and isSaved last, mirroring writeToParcel. The read order must match the
     * write order field for field; moving one read shifts every later value into the wrong field.
     */
    public SavedTranslation(Parcel in) {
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
        // Any nonzero byte becomes true, so the 1 written for a saved entry round-trips.
        isSaved = in.readByte() != 0;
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

    public boolean isSaved() {
        return isSaved;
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

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    /**
     * Writes twelve values: a long, then the five origin fields, then the five destination fields,
     * each side as string, int, string, string, string. isSaved goes last as a single byte.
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
        dest.writeByte((byte) (isSaved ? 1 : 0));
    }


}

/*
 * Parcelable description of one language: a code, an int flag image, a display name, a
 * text-to-speech flag, and a speech-recognition string with its own support flag. Instances are
 * built with all six values, or empty through the no-argument constructor and then filled by
 * setters. The Parcel constructor restores them in the same order writeToParcel writes them.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models;

import android.os.Parcel;
import android.os.Parcelable;

public final class LanguageInfo implements Parcelable {

    private String flagCode;
    private int flagImage;
    private String flagName;
    private boolean isTtsSupported;
    private String speech_recognition;
    private boolean Supported_speech_recognition;

    public static final Creator<LanguageInfo> CREATOR = new Creator<LanguageInfo>() {
        @Override
        public LanguageInfo createFromParcel(Parcel in) {
            return new LanguageInfo(in);
        }

        @Override
        public LanguageInfo[] newArray(int size) {
            return new LanguageInfo[size];
        }
    };

    /**
     * Leaves flagCode, flagName and speech_recognition null, flagImage 0 and both flags false
     * until setters run.
     */
    public LanguageInfo(){
        //default constructor
    }

    public LanguageInfo(String flagCode, int flagImage, String flagName, boolean isTtsSupported, String speech_recognition, boolean supported_speech_recognition) {
        this.flagCode = flagCode;
        this.flagImage = flagImage;
        this.flagName = flagName;
        this.isTtsSupported = isTtsSupported;
        this.speech_recognition = speech_recognition;
        Supported_speech_recognition = supported_speech_recognition;
    }

    public int describeContents() {
        return 0;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public int getFlagImage() {
        return flagImage;
    }

    public String getFlagName() {
        return flagName;
    }

    public boolean isTtsSupported() {
        return isTtsSupported;
    }

    public String getSpeech_recognition() {
        return speech_recognition;
    }

    public boolean isSupported_speech_recognition() {
        return Supported_speech_recognition;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setFlagImage(int flagImage) {
        this.flagImage = flagImage;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setTtsSupported(boolean ttsSupported) {
        isTtsSupported = ttsSupported;
    }

    public void setSpeech_recognition(String speech_recognition) {
        this.speech_recognition = speech_recognition;
    }

    public void setSupported_speech_recognition(boolean supported_speech_recognition) {
        Supported_speech_recognition = supported_speech_recognition;
    }

    /**
     * Fields go out as string, int, string, byte, string, byte. Each boolean is written as the
     * byte 1 for true or 0 for false.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flagCode);
        dest.writeInt(flagImage);
        dest.writeString(flagName);
        dest.writeByte((byte) (isTtsSupported ? 1 : 0));
        dest.writeString(speech_recognition);
        dest.writeByte((byte) (Supported_speech_recognition ? 1 : 0));
    }

    /**
     * Must read in exactly the order written above. Any byte other than 0 reads back as true, so
     * the 1 written for true round-trips.
     */
    public LanguageInfo(Parcel in) {
        flagCode = in.readString();
        flagImage = in.readInt();
        flagName = in.readString();
        isTtsSupported = in.readByte() != 0;
        speech_recognition = in.readString();
        Supported_speech_recognition = in.readByte() != 0;
    }
}

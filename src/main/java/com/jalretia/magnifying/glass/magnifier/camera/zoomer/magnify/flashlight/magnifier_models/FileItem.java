/*
 * Parcelable pair of a file name and a path, so it can travel in Intents and Bundles; either
 * string may be null.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models;

import android.os.Parcel;
import android.os.Parcelable;

public final class FileItem implements Parcelable {

    private String itemName;

    private String itemPath;

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor.
     */
    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };


    public FileItem(String itemName, String itemPath){
        this.itemName = itemName;
        this.itemPath = itemPath;
    }

    /**
     * Reads in the same order writeToParcel writes, name then path. Changing one order without the
     * other swaps the two fields.
     */
    public FileItem(Parcel in) {
        itemName = in.readString();
        itemPath = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPath() {
        return itemPath;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(itemName);
        parcel.writeString(itemPath);
    }
}

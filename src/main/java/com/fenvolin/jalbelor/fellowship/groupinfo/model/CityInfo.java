/*
 * Holds a city name and a selected flag and moves them between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order, with the name first and the
 * flag second; reordering only one side would read the wrong type.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of a CityGroup, with its selection flag carried through the parcel.
 */
public class CityInfo implements Parcelable {
    private String name;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag is written as one byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public CityInfo() {
    }

    protected CityInfo(Parcel in) {
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel source) {
            return new CityInfo(source);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}

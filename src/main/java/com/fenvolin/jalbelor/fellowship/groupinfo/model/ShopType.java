/*
 * Represents a seller type option: a key, a value and a selection flag, all public fields set
 * directly without accessors. The object is written to and read from a Parcel in key, value, flag
 * order.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopType implements Parcelable {

  public String key;
  public String value;
  public boolean isSelected;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.key);
    dest.writeString(this.value);
    // isSelected is written as a single byte, 1 or 0; the constructor treats any nonzero byte as
    // true.
    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
  }

  public ShopType() {
  }

  protected ShopType(Parcel in) {
    this.key = in.readString();
    this.value = in.readString();
    this.isSelected = in.readByte() != 0;
  }

  public static final Parcelable.Creator<ShopType> CREATOR = new Parcelable.Creator<ShopType>() {
    @Override
    public ShopType createFromParcel(Parcel source) {
      return new ShopType(source);
    }

    @Override
    public ShopType[] newArray(int size) {
      return new ShopType[size];
    }
  };
}

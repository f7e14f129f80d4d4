/*
 * Represents one selectable category with a long id, a name and a selection flag, and can be
 * passed through a Parcel. ShopCategoryGroup holds lists of these as its expandable children. It
 * flips the flag through checkChild, unCheckChild and clearSelections.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCategory implements Parcelable {
  private long categoryId;
  private String categoryName;
  private boolean isSelected;

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public long getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(long categoryId) {
    this.categoryId = categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written as id, then a 1/0 byte for isSelected, then the name. The Parcel
    // constructor reads them in this same order. Any nonzero byte reads back as selected.
    dest.writeLong(this.categoryId);
    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    dest.writeString(this.categoryName);
  }

  public ShopCategory() {
  }

  protected ShopCategory(Parcel in) {
    this.categoryId = in.readLong();
    this.isSelected = in.readByte() != 0;
    this.categoryName = in.readString();
  }

  public static final Parcelable.Creator<ShopCategory> CREATOR = new Parcelable.Creator<ShopCategory>() {
    @Override
    public ShopCategory createFromParcel(Parcel source) {
      return new ShopCategory(source);
    }

    @Override
    public ShopCategory[] newArray(int size) {
      return new ShopCategory[size];
    }
  };
}

/*
 * Models a named expandable group whose children are ShopCategory items, plus a flag for the group
 * itself. The selection state of each child lives on the ShopCategory. Checking, unchecking and
 * querying by index all read or write that child flag. clearSelections resets the group flag and
 * every child. The group travels through a Parcel, with its child list rebuilt via
 * ShopCategory.CREATOR.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.model.ExpandableGroup;

import java.util.List;

public class ShopCategoryGroup extends ExpandableGroup implements Parcelable {

    private String name;
    private List<ShopCategory> categories;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategories(List<ShopCategory> categories) {
        this.categories = categories;
    }

    @Override
    public void clearSelections() {
        isSelected = false;
        if (categories != null) {
            for (int i = 0; i < categories.size(); ++i) {
                categories.get(i).setSelected(false);
            }
        }
    }

    @Override
    public List<ShopCategory> getItems() {
        return categories;
    }

    @Override
    public int getItemCount() {
        // A null category list counts as zero children, so an unset group shows as empty.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void checkChild(int childIndex) {
        // An index at or past the end does nothing; for example, index 5 on a five-item list
        // changes nothing. A negative index is not guarded and reaches get, which holds for
        // unCheckChild and isChildChecked too.
        if (categories != null && childIndex < categories.size()) {
            categories.get(childIndex).setSelected(true);
        }
    }

    @Override
    public void unCheckChild(int childIndex) {
        if (categories != null && childIndex < categories.size()) {
            categories.get(childIndex).setSelected(false);
        }
    }

    @Override
    public boolean isChildChecked(int childIndex) {
        if (categories != null && childIndex < categories.size()) {
            return categories.get(childIndex).isSelected();
        }
        // Out-of-range indexes and a null list both report the child as unchecked.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as name, then the typed category list, then the flag byte, which
        // differs from CityGroup's order. The Parcel constructor must read them in exactly this
        // order.
        dest.writeString(this.name);
        dest.writeTypedList(this.categories);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ShopCategoryGroup() {
    }

    protected ShopCategoryGroup(Parcel in) {
        this.name = in.readString();
        this.categories = in.createTypedArrayList(ShopCategory.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShopCategoryGroup> CREATOR = new Parcelable.Creator<ShopCategoryGroup>() {
        @Override
        public ShopCategoryGroup createFromParcel(Parcel source) {
            return new ShopCategoryGroup(source);
        }

        @Override
        public ShopCategoryGroup[] newArray(int size) {
            return new ShopCategoryGroup[size];
        }
    };
}

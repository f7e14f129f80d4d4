/*
 * Models one expandable group of CityInfo children with a name and its own selection flag. The
 * ExpandableGroup overrides let an expandable list check, uncheck and query children by index.
 * Each of those calls forwards to the flag on the CityInfo itself. clearSelections resets both the
 * group flag and every child. The group is written to and rebuilt from a Parcel, and two groups
 * count as equal when their names match.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvolin.jalbelor.fellowship.view.expandablerecyclerview.model.ExpandableGroup;

import java.util.List;
import java.util.Objects;

public class CityGroup extends ExpandableGroup implements Parcelable {

    private String name;
    private boolean isSelected;
    private List<CityInfo> cityList;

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

    public void setCityList(List<CityInfo> cityList) {
        this.cityList = cityList;
    }

    @Override
    public List<CityInfo> getItems() {
        return cityList;
    }

    @Override
    public int getItemCount() {
        // A null city list counts as zero children, so an unset group shows as empty instead of
        // failing.
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public void checkChild(int childIndex) {
        if (cityList != null) {
            cityList.get(childIndex).setSelected(true);
        }
    }

    @Override
    public void clearSelections() {
        isSelected = false;
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); ++i) {
                cityList.get(i).setSelected(false);
            }
        }
    }

    @Override
    public void unCheckChild(int childIndex) {
        if (cityList != null) {
            cityList.get(childIndex).setSelected(false);
        }
    }

    @Override
    public boolean isChildChecked(int childIndex) {
        // An index at or past the end returns false instead of throwing; for example, index 3 with
        // three cities gives false. A negative index is not guarded and still reaches get.
        if (cityList != null && childIndex < cityList.size()) {
            return cityList.get(childIndex).isSelected();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as name, then a 1/0 byte for isSelected, then the typed city list.
        // The Parcel constructor reads them back in this same order, so changing one side alone
        // would shift every later field.
        dest.writeString(this.name);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.cityList);
    }

    public CityGroup() {
    }

    protected CityGroup(Parcel in) {
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
        this.cityList = in.createTypedArrayList(CityInfo.CREATOR);
    }

    public static final Parcelable.Creator<CityGroup> CREATOR = new Parcelable.Creator<CityGroup>() {
        @Override
        public CityGroup createFromParcel(Parcel source) {
            return new CityGroup(source);
        }

        @Override
        public CityGroup[] newArray(int size) {
            return new CityGroup[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CityGroup cityGroup = (CityGroup) o;
        // Only name is compared, so groups with the same name but different cities or selection
        // state are equal.
        return Objects.equals(this.name, cityGroup.getName());

    }
}

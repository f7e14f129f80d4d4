/*
 * Holds a created group and carries it between screens as a Parcelable. The Parcel constructor
 * reads the two longs and then the three strings in exactly the order writeToParcel writes them,
 * so a new field must be added at the same position in both methods.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A created group, handed to the created-group pages under "group_info".
 */
public class GroupInfoBean implements Parcelable {
    public long id;
    public long imGid;
    public String summary;
    public String image;
    public String groupShareUrl;

    public GroupInfoBean() {
    }

    /**
     * A string that was written as null comes back as null from readString.
     */
    protected GroupInfoBean(Parcel in) {
        id = in.readLong();
        imGid = in.readLong();
        summary = in.readString();
        image = in.readString();
        groupShareUrl = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object, so it must stay
     * public and static.
     */
    public static final Creator<GroupInfoBean> CREATOR = new Creator<GroupInfoBean>() {
        @Override
        public GroupInfoBean createFromParcel(Parcel in) {
            return new GroupInfoBean(in);
        }

        @Override
        public GroupInfoBean[] newArray(int size) {
            return new GroupInfoBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getImGid() {
        return imGid;
    }

    public String getSummary() {
        return summary;
    }

    public String getImage() {
        return image;
    }

    public String getGroupShareUrl() {
        return groupShareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(imGid);
        dest.writeString(summary);
        dest.writeString(image);
        dest.writeString(groupShareUrl);
    }
}

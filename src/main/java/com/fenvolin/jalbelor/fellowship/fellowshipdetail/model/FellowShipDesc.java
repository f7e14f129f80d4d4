/*
 * Holds the org introduction as plain public fields with getters: the org's own summary, followers
 * that carry only a shop logo each, and editors that add a shop name and id. Nothing here
 * initialises the fields, so each list or bean stays null until it is set, and readers check
 * before use.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

import java.util.List;

/**
 * The org introduction ("org.introduce" data): the org, some followers and the committee.
 */
public class FellowShipDesc {
    public OrgDetailBean orgDetail;
    public List<FollowersBean> followers;
    public List<EditorsBean> editors;

    public OrgDetailBean getOrgDetail() {
        return orgDetail;
    }

    public List<FollowersBean> getFollowers() {
        return followers;
    }

    public List<EditorsBean> getEditors() {
        return editors;
    }

    /**
     * A different class from FellowShipDetailHeader.OrgDetailBean: this one has no id and carries
     * a followerListUrl instead.
     */
    public static class OrgDetailBean {
        public String logo;
        public String name;
        public String followerCountText;
        public String description;
        public String followerListUrl;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getFollowerCountText() {
            return followerCountText;
        }

        public String getDescription() {
            return description;
        }

        public String getFollowerListUrl() {
            return followerListUrl;
        }
    }

    public static class FollowersBean {
        public String shopLogo;

        public String getShopLogo() {
            return shopLogo;
        }
    }

    public static class EditorsBean {
        public String shopLogo;
        public String shopName;
        public long shopId;

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public long getShopId() {
            return shopId;
        }
    }
}

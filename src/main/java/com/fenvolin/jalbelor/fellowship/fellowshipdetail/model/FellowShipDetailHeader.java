/*
 * Carries the data for the top of an org's detail page as public fields with getters. Implementing
 * IFellowShipDataItem lets it sit in the same item list as posts, pinned rows and the sort bar.
 * Only the chat group state, the group info and the visitor's follow flag have setters, so those
 * are the parts meant to change in place after loading. The org, the pinned posts and the banners
 * have getters only.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

import java.util.List;

/**
 * The org detail header ("org.detail" 2.0 data): the visitor's role and follow flag, the chat
 * group state, the org itself, its pinned posts and its banners.
 */
public class FellowShipDetailHeader implements IFellowShipDataItem {
    public VisitorBean visitor;
    /**
     * Chat group state: -1, 0 or 1 (joined).
     */
    public int joinGroupInfo;
    public GroupInfoBean groupInfo;
    public int groupUnReadMsg;
    public OrgDetailBean orgDetail;
    /**
     * Pinned posts come as FellowShipDetailTopItem rows, while banners are plain FellowShipGroup
     * items that FellowShipGroupWrapper can bundle into one list row.
     */
    public List<FellowShipDetailTopItem> topContent;
    public List<FellowShipGroup> banners;

    public VisitorBean getVisitor() {
        return visitor;
    }

    public int getJoinGroupInfo() {
        return joinGroupInfo;
    }

    public void setJoinGroupInfo(int joinGroupInfo) {
        this.joinGroupInfo = joinGroupInfo;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public int getGroupUnReadMsg() {
        return groupUnReadMsg;
    }

    public OrgDetailBean getOrgDetail() {
        return orgDetail;
    }

    public List<FellowShipDetailTopItem> getTopContent() {
        return topContent;
    }

    public List<FellowShipGroup> getBanners() {
        return banners;
    }

    public static class VisitorBean {
        /**
         * 0 member, 1 monitor (班委), 2 admin.
         */
        public int role;
        /**
         * The follow flag is an int rather than a boolean, so readers compare it to a number.
         */
        public int isFollow;

        public int getRole() {
            return role;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }

    public static class GroupInfoBean {
        public int imGid;

        public int getImGid() {
            return imGid;
        }

        public void setImGid(int imGid) {
            this.imGid = imGid;
        }
    }

    /**
     * A different class from FellowShipDesc.OrgDetailBean: this one adds the id, the article count
     * text, and URLs for creating a post and for the org's detail page.
     */
    public static class OrgDetailBean {
        public long id;
        public String name;
        public String logo;
        public String followerCountText;
        public String articleAmountText;
        public String description;
        public String h5PostCreateUrl;
        public String orgDetailUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getFollowerCountText() {
            return followerCountText;
        }

        public String getArticleAmountText() {
            return articleAmountText;
        }

        public String getDescription() {
            return description;
        }

        public String getH5PostCreateUrl() {
            return h5PostCreateUrl;
        }

        public String getOrgDetailUrl() {
            return orgDetailUrl;
        }
    }
}

/*
 * Holds one post as public fields with getters, and IFellowShipDataItem lets it be placed in the
 * org's mixed item list. status, up and role are the only fields with setters, so a post's review
 * state, pinning or the visitor's role can change without rebuilding the object. User details sit
 * in the nested UserInfoBean.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

/**
 * One post of the org's list ("org.article.org.list"). status: -1 blocked, 0 under review, 1
 * normal, 2 featured; up 1 is pinned; role is the visitor's, copied in by FellowShipApi.
 */
public class FellowShipDetailItem implements IFellowShipDataItem {
    public long id;
    public long gmtUpdate;
    public double score;
    public int status;
    public int up;
    public int role;
    public String imgUrl;
    /**
     * The counts are strings, not numbers, so they need parsing before any arithmetic or
     * comparison.
     */
    public String commentAmount;
    public String favorAmount;
    public String viewAmount;
    public String beautifulTime;
    public String title;
    public String content;
    public long orgId;
    public boolean myPost;
    /**
     * topicName and topicId have no getters and are read through the public fields.
     */
    public String topicName;
    public long topicId;
    public UserInfoBean userInfo;

    public long getId() {
        return id;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public double getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCommentAmount() {
        return commentAmount;
    }

    public String getFavorAmount() {
        return favorAmount;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public String getBeautifulTime() {
        return beautifulTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getOrgId() {
        return orgId;
    }

    public boolean isMyPost() {
        return myPost;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        public int staff;
        /**
         * writer has no getter, unlike the other fields of UserInfoBean.
         */
        public int writer;
        /**
         * This role is a separate field from the post's own role, so setting one does not change
         * the other.
         */
        public int role;
        public String headUrl;
        public String nickName;
        public long sellerId;

        public int getStaff() {
            return staff;
        }

        public int getRole() {
            return role;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public long getSellerId() {
            return sellerId;
        }
    }
}

/*
 * Public-field holders with no methods. They nest one data object that carries a user summary with
 * a joined-circle count, an int follow flag, a list of followed organization entries and a list of
 * recommended ones.
 */
package com.fenvolin.jalbelor.fellowship.home.model;

import java.util.List;

public class FollowedInfo {

    public FollowedInfoData data;

    public static class FollowedInfoData {

        public UserInfoOfFollowed userVO;
        public int isFollow;
        public List<FollowedOrgBean> followList;
        public List<RecommendOrgBean> commendList;

    }

    public static class UserInfoOfFollowed {

        public int joinedCircleAmount;

    }

    public static class FollowedOrgBean {

        /**
         * A boxed Long, so id stays null until set, unlike the int fields, which default to 0.
         */
        public Long id;
        public String name;
        public String description;
        public String logo;
        public int type;
        public int followerCount;
        public String followerCountText;
        public int ownerId;
        public int status;
        public String unreadCountText;

    }

    /**
     * Shares most fields with FollowedOrgBean, but carries a boolean isFollowed in place of
     * ownerId and unreadCountText.
     */
    public static class RecommendOrgBean {

        public Long id;
        public String name;
        public String description;
        public String logo;
        public int type;
        public int followerCount;
        public String followerCountText;
        public int status;
        public boolean isFollowed;
    }
}

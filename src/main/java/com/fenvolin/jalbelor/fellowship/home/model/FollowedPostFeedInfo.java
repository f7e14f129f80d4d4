/*
 * Public-field holders for a paged feed: a joined-organization count, a hasMore flag and a list of
 * entries. Each entry pairs an author, the organization the post belongs to and an article.
 */
package com.fenvolin.jalbelor.fellowship.home.model;

import java.util.List;

public class FollowedPostFeedInfo {

    public int joinedOrgAmount;
    public boolean hasMore;
    public List<FollowedFeedBean> feedList;


    public static class FollowedFeedBean {

        public AuthorInfo userInfo;
        public OrgInfo orgInfo;
        public Article article;

    }

    public static class AuthorInfo {

        public String nickName;
        public long sellerId;
        public String headUrl;
        public int staff;
        public int writer;
        public int role;
        public boolean focusOrg;

    }

    public static class OrgInfo {

        public String name;
        public long id;
        public boolean hasJoin;
        public int type;

    }

    /**
     * The count fields (praiseNum, commentNum, viewNum, and favorAmount, viewAmount and
     * commentAmount) and beautifulTime are held as strings, while ids and both gmt fields are
     * longs.
     */
    public static class Article {

        public long id;
        public String title;
        public int status;
        public String content;
        public String imgUrl;
        public double score;
        public int up;
        public long gmtCreate;
        public long gmtUpdate;
        public String topicName;
        public long topicId;
        public String praiseNum;
        public String commentNum;
        public String viewNum;
        public String favorAmount;
        public String viewAmount;
        public String beautifulTime;
        public String commentAmount;

    }
}

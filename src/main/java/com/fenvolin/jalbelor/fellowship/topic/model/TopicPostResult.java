/*
 * Holds one page of topic posts: data has a hasMore flag and a list of feed items, each pairing a
 * post with its organisation and author. Equality of feed items is defined through the post id,
 * which lets list code skip entries it already has.
 */
package com.fenvolin.jalbelor.fellowship.topic.model;

import java.util.List;

public class TopicPostResult {

    public static class UserInfoBean {
        public String headUrl;
        public String nickName;
        public String userId;
        public int role;
        public long sellerId;
        public int staff;
        public int writer;
    }

    public static class PostInfoBean {
        public String beautifulTime;
        public String commentNum;
        public String content;
        public long gmtCreate;
        public long gmtUpdate;
        public long id;
        public String imgUrl;
        public String praiseNum;
        public int status;
        public String title;
        public long topicId;
        public String viewNum;

        /**
         * Two posts are equal when their ids match, whatever their other fields hold; two beans
         * with id 42 and different titles still count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof PostInfoBean) {
                PostInfoBean other = (PostInfoBean) obj;
                return other.id == this.id;
            }
            return false;
        }
    }

    public static class OrgInfoBean {
        public boolean hasJoin;
        public long id;
        public String name;
    }

    public static class FeedItemBean {
        public PostInfoBean article;
        public OrgInfoBean orgInfo;
        public UserInfoBean userInfo;

        /**
         * Delegates to the article's id comparison. An item whose article is null is equal to
         * nothing, not even to itself, so such items are never found as duplicates.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof FeedItemBean) {
                FeedItemBean other = (FeedItemBean) obj;
                if (this.article != null) {
                    return this.article.equals(other.article);
                }
            }
            return false;
        }
    }

    public static class DataBean {
        public boolean hasMore;
        public List<FeedItemBean> list;

    }

    public DataBean data;

}

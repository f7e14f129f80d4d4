/*
 * Holds one page of a user's posts: data in order, and hasMore for whether another page exists.
 * Each DataBean is one post with its org, topic and counts. Equality goes by id alone, so a post
 * loaded twice with new counts is still one item to List.contains or a HashSet.
 */
package com.fenvolin.jalbelor.fellowship.personalpage.model;

import java.util.List;

/**
 * One page of a user's posts (hermes org.article.mine.list and the personal page's list). Public
 * fields for the parser, getters for the callers.
 */
public class PersonalPostData {

    /**
     * Null until the parser fills it; no empty list is created by default.
     */
    public List<DataBean> data;
    public boolean hasMore;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public static class DataBean {

        public long id;
        public int up;
        public int status;
        public String title;
        public String content;
        /**
         * commentAmount, favorAmount and viewAmount are held as String, not as numbers.
         */
        public String commentAmount;
        public String favorAmount;
        public String viewAmount;
        public String beautifulTime;
        public String imgUrl;
        public long orgId;
        public String orgName;
        public long topicId;
        public String topicName;
        public long gmtCreate;

        public long getId() {
            return id;
        }

        public int getUp() {
            return up;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCommentAmount() {
            return commentAmount;
        }

        public String getFavorAmount() {
            return favorAmount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        /** The same post is the same item. */
        @Override
        public boolean equals(Object o) {
            // Example: two DataBeans with id 42 but different titles are equal; null and other
            // types give false.
            return o instanceof DataBean && ((DataBean) o).id == id;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the 64-bit id into an int, so it matches equals, which compares
            // id only.
            return Long.hashCode(id);
        }
    }
}

/*
 * Holds one parsed page of the home feed: data lists the items in the order received, and hasMore
 * says whether another page can be asked for. Each ListBean carries either an article, with its
 * author in userInfo and its org in orgInfo, or a list of commentGroups. ListBean defines equality
 * from type, article id and group ids. Equality-based lookups such as List.contains or a HashSet
 * therefore treat a repeated post, or a repeated groups row, as one item.
 */
package com.fenvolin.jalbelor.fellowship.home.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the Selected feed (hermes org.article.list). A type 1 item is a post; any other type
 * is a row of recommended groups.
 */
public class PostFeedInfo {

    /**
     * Null until the parser fills it; no empty list is created by default.
     */
    public List<ListBean> data;
    /**
     * A primitive, so a reply without this field reads as false, meaning no further page.
     */
    public boolean hasMore;

    /**
     * Fields are public so a parser can fill them; the getters return them unchanged.
     */
    public static class ListBean {

        /**
         * First element of the equality key, so items of different type never compare equal, even
         * when their ids match.
         */
        public int type;
        /**
         * Ids of these groups, in list order, are appended to the equality key.
         */
        public List<CommentGroupsBean> commentGroups;
        public UserInfoBean userInfo;
        /**
         * Only its id takes part in equality, so a refreshed copy with new counts still equals the
         * old item.
         */
        public ArticleBean article;
        /**
         * Not part of equality; its join and clicked flags can change without changing which item
         * this is.
         */
        public OrgInfoBean orgInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public OrgInfoBean getOrgInfo() {
            return orgInfo;
        }

        /**
         * The same post, or the same recommended groups, is the same item.
         */
        @Override
        public boolean equals(Object o) {
            // Compares the two keys element by element through List.equals. Null or any
            // non-ListBean gives false, since instanceof is false for null.
            return o instanceof ListBean && key().equals(((ListBean) o).key());
        }

        @Override
        public int hashCode() {
            // Hashes the same key that equals compares, so equal items land in the same bucket.
            // List.hashCode mixes the element hashes in order and counts a null as 0.
            return key().hashCode();
        }

        /**
         * Builds a fresh list from the current fields on each call. Example: a type 1 post with
         * article id 42 gives [1, 42]; a type 2 row with no article and groups 5 and 7 gives [2,
         * null, 5, 7]. Changing these fields while the item is held in a HashSet or HashMap
         * strands it under its old hash.
         */
        private List<Object> key() {
            List<Object> key = new ArrayList<>();
            key.add(type);
            // A missing article adds null rather than nothing, so group ids always start at the
            // same position in the key.
            key.add(article == null ? null : article.id);
            // A null and an empty commentGroups add nothing, so both give the same key.
            if (commentGroups != null) {
                for (CommentGroupsBean group : commentGroups) {
                    // Order counts: groups 5 then 7 and groups 7 then 5 give different keys.
                    key.add(group == null ? null : group.id);
                }
            }
            return key;
        }

        public static class UserInfoBean {

            public int staff;
            public int writer;
            public String nickName;
            public String headUrl;
            public long sellerId;

            public String getNickName() {
                return nickName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public long getSellerId() {
                return sellerId;
            }
        }

        public static class ArticleBean {

            public String beautifulTime;
            /**
             * viewNum, commentNum and praiseNum are held as String, not as numbers, so they must
             * be parsed before any arithmetic.
             */
            public String viewNum;
            public String topicName;
            public long topicId;
            public long id;
            public String title;
            public String content;
            public String commentNum;
            public String praiseNum;
            public String imgUrl;
            public long gmtCreate;
            public double score;
            public long rank;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public long getGmtCreate() {
                return gmtCreate;
            }

            public double getScore() {
                return score;
            }

            public long getRank() {
                return rank;
            }
        }

        public static class OrgInfoBean {

            public long id;
            public String name;
            /**
             * Read with isHasJoin and changed in place with setHasJoin.
             */
            private boolean hasJoin;
            /**
             * Set on the row whose follow button was tapped, so that row shows the "followed"
             * mark; it is not part of the reply.
             */
            private boolean clicked;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isHasJoin() {
                return hasJoin;
            }

            public void setHasJoin(boolean hasJoin) {
                this.hasJoin = hasJoin;
            }

            public boolean isClicked() {
                return clicked;
            }

            public void setClicked(boolean clicked) {
                this.clicked = clicked;
            }
        }

        public static class CommentGroupsBean {

            public long id;
            public String name;
            public String image;
            public String groupDetailUrl;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getGroupDetailUrl() {
                return groupDetailUrl;
            }
        }
    }
}

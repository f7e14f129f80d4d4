package com.fenvolin.jalbelor.fellowship.home.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the Selected feed (hermes org.article.list). A type 1 item is a post; any other type
 * is a row of recommended groups.
 */
public class PostFeedInfo {

    public List<ListBean> data;
    public boolean hasMore;

    public static class ListBean {

        public int type;
        public List<CommentGroupsBean> commentGroups;
        private UserInfoBean userInfo;
        private ArticleBean article;
        private OrgInfoBean orgInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public OrgInfoBean getOrgInfo() {
            return orgInfo;
        }

        public void setOrgInfo(OrgInfoBean orgInfo) {
            this.orgInfo = orgInfo;
        }

        /**
         * The same post, or the same recommended groups, is the same item.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof ListBean && key().equals(((ListBean) o).key());
        }

        @Override
        public int hashCode() {
            return key().hashCode();
        }

        private List<Object> key() {
            List<Object> key = new ArrayList<>();
            key.add(type);
            key.add(article == null ? null : article.id);
            if (commentGroups != null) {
                for (CommentGroupsBean group : commentGroups) {
                    key.add(group == null ? null : group.id);
                }
            }
            return key;
        }

        public static class UserInfoBean {

            public int staff;
            public int writer;
            private String nickName;
            private String headUrl;
            private long sellerId;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public long getSellerId() {
                return sellerId;
            }

            public void setSellerId(long sellerId) {
                this.sellerId = sellerId;
            }
        }

        public static class ArticleBean {

            public String beautifulTime;
            public String viewNum;
            public String topicName;
            public long topicId;
            private long id;
            private String title;
            private String content;
            private String commentNum;
            private String praiseNum;
            private String imgUrl;
            private long gmtCreate;
            private double score;
            private long rank;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public long getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(long gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public long getRank() {
                return rank;
            }

            public void setRank(long rank) {
                this.rank = rank;
            }
        }

        public static class OrgInfoBean {

            private long id;
            private String name;
            private boolean hasJoin;
            /**
             * Set on the row whose follow button was tapped, so that row shows the "followed"
             * mark; it is not part of the reply.
             */
            private boolean clicked;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            private long id;
            private String name;
            private String image;
            private String groupDetailUrl;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getGroupDetailUrl() {
                return groupDetailUrl;
            }

            public void setGroupDetailUrl(String groupDetailUrl) {
                this.groupDetailUrl = groupDetailUrl;
            }
        }
    }
}

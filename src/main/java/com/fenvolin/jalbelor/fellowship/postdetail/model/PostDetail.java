/*
 * Holds one post's response. data carries the post's URLs, text and image, its comment, like and
 * collect counts with the viewer's like and collect flags, and the viewer's role and authorship.
 * The post's circle sits in data's joinCircleVO, which wraps the join state and a CurrCircleVO
 * with the circle's id, logo and name. JoinCircleVO and CurrCircleVO are nested in PostDetail
 * itself, not in DataInfo.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.model;

/**
 * One post (hermes org.article.detail). Counts are kept as text.
 */
public class PostDetail {

    public DataInfo data;

    public DataInfo getData() {
        return data;
    }

    public static class DataInfo {
        public String url;
        public String title;
        public String content;
        public String imgUrl;
        public String h5EditUrl;
        public String h5ShareUrl;
        /**
         * The like and collect counts and their viewer flags all have setters and can be changed
         * on this object in place; changing a flag does not change its count.
         */
        public String commentAmount;
        public String favorAmount;
        public boolean hasFavored;
        public String collectAmount;
        public boolean collect;
        public int role;
        /**
         * Read through getIsAuthor, as collect is read through getCollect, not through the usual
         * is- prefix.
         */
        public boolean isAuthor;
        public int status;
        public int up;
        public JoinCircleVO joinCircleVO;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getH5EditUrl() {
            return h5EditUrl;
        }

        public String getH5ShareUrl() {
            return h5ShareUrl;
        }

        public String getCommentAmount() {
            return commentAmount;
        }

        /**
         * Takes text, so a caller holding a number must turn it into a string before storing it.
         */
        public void setCommentAmount(String commentAmount) {
            this.commentAmount = commentAmount;
        }

        public String getFavorAmount() {
            return favorAmount;
        }

        public void setFavorAmount(String favorAmount) {
            this.favorAmount = favorAmount;
        }

        public boolean isHasFavored() {
            return hasFavored;
        }

        public void setHasFavored(boolean hasFavored) {
            this.hasFavored = hasFavored;
        }

        public String getCollectAmount() {
            return collectAmount;
        }

        public void setCollectAmount(String collectAmount) {
            this.collectAmount = collectAmount;
        }

        public boolean getCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public int getRole() {
            return role;
        }

        public boolean getIsAuthor() {
            return isAuthor;
        }

        public int getStatus() {
            return status;
        }

        public int getUp() {
            return up;
        }

        public JoinCircleVO getJoinCircleVO() {
            return joinCircleVO;
        }
    }

    /**
     * The circle the post belongs to, and whether the user has joined it (status 2).
     */
    public static class JoinCircleVO {
        /**
         * Unlike the circle fields, this status has a setter and can be changed in place.
         */
        public int joinCircleStatus;
        public CurrCircleVO currCircleVO;

        public int getJoinCircleStatus() {
            return joinCircleStatus;
        }

        public void setJoinCircleStatus(int joinCircleStatus) {
            this.joinCircleStatus = joinCircleStatus;
        }

        public CurrCircleVO getCurrCircleVO() {
            return currCircleVO;
        }
    }

    public static class CurrCircleVO {
        /**
         * The circle's id is a long, while logo and name are text.
         */
        public long id;
        public String logo;
        public String name;

        public long getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}

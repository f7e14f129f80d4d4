/*
 * Holds one response of the comment list. data carries the page's comments and the viewer's role,
 * and hasMore sits beside data rather than inside it. Each comment is a CommentsInfo, with its
 * author in UserInfoInfo; when it answers another comment, the reply fields hold that comment's
 * id, author and text. The same CommentsInfo type also carries the single comment returned after
 * posting one. Sort is not part of the response; it only pairs a label with an order type and a
 * selected flag.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.model;

import java.util.List;

/**
 * One page of a post's comments (hermes org.comment.list), with the viewer's role in the org.
 */
public class CommentResult {

    public DataInfo data;
    /**
     * Whether another page exists after this one; read through isHasMore.
     */
    public boolean hasMore;

    public DataInfo getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public static class DataInfo {
        public List<CommentsInfo> comments;
        /**
         * The viewer's role in the org, one value for the whole page, separate from each comment's
         * own role field.
         */
        public int role;

        public List<CommentsInfo> getComments() {
            return comments;
        }

        public int getRole() {
            return role;
        }

        /**
         * A comment order: its label and the sort type sent with the request.
         */
        public static class Sort {
            /**
             * Unlike the response types, Sort keeps private fields behind setters, and no field of
             * this response holds a Sort.
             */
            private String name;
            private int type;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        public static class CommentsInfo {
            /**
             * The comment's own id; a reply names the comment it answers by replyId, which has the
             * same long type.
             */
            public long id;
            public UserInfoInfo userInfo;
            public String content;
            public String beautifulTime;
            /**
             * Creation time as a number, while beautifulTime carries ready-made display text.
             */
            public long gmtCreate;
            /**
             * These counters and flags have setters, unlike content and the reply fields, so a
             * shown comment can be changed in place.
             */
            public int favored;
            public int favorAmount;
            public int status;
            public int elite;
            public int role;
            /**
             * The four reply fields describe the comment being answered; replyUserId is text, not
             * a number like replyId.
             */
            public long replyId;
            public String replyUserId;
            public String replyUserName;
            public String replyContent;
            /**
             * Set on the client from the viewer's role, not sent by the server.
             */
            private boolean admin;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public UserInfoInfo getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoInfo userInfo) {
                this.userInfo = userInfo;
            }

            public String getContent() {
                return content;
            }

            public String getBeautifulTime() {
                return beautifulTime;
            }

            public long getGmtCreate() {
                return gmtCreate;
            }

            public int getFavored() {
                return favored;
            }

            public void setFavored(int favored) {
                this.favored = favored;
            }

            public int getFavorAmount() {
                return favorAmount;
            }

            public void setFavorAmount(int favorAmount) {
                this.favorAmount = favorAmount;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getElite() {
                return elite;
            }

            public void setElite(int elite) {
                this.elite = elite;
            }

            public int getRole() {
                return role;
            }

            public long getReplyId() {
                return replyId;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getReplyContent() {
                return replyContent;
            }

            /**
             * False until setAdmin is called, since the field has no initial value.
             */
            public boolean isAdmin() {
                return admin;
            }

            public void setAdmin(boolean admin) {
                this.admin = admin;
            }

            public static class UserInfoInfo {
                /**
                 * The author's id is text, unlike the numeric comment ids.
                 */
                public String sellerId;
                public String nickName;
                public String headUrl;
                public int staff;

                public String getSellerId() {
                    return sellerId;
                }

                public void setSellerId(String sellerId) {
                    this.sellerId = sellerId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public int getStaff() {
                    return staff;
                }
            }
        }
    }
}

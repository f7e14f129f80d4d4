/*
 * Holds the user's base info under data; the parser fills the public fields and the getters return
 * them unchanged.
 */
package com.fenvolin.jalbelor.fellowship.personalpage.model;

/**
 * The user's base info (hermes org.user.baseinfo). Public fields for the parser; callers read some
 * through getters and some directly.
 */
public class UserInfo {

    /**
     * Null when the reply carries no data, so callers check it before reading any field.
     */
    public UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public static class UserInfoData {

        public String shopLogo;
        public String shopName;
        public String scoreDesc;
        /**
         * These counts are int, unlike the String counts in the post beans.
         */
        public int articleAmount;
        public int collectAmount;
        public int joinedCircleAmount;
        public int liveGroupAmount;
        public int staff;
        public int writer;
        public String pokeH5Index;
        public String shopHomepage;
        /**
         * A URL kept as a plain String; it is not checked or parsed here.
         */
        public String liveListUrl;

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public int getArticleAmount() {
            return articleAmount;
        }

        public int getJoinedCircleAmount() {
            return joinedCircleAmount;
        }

        public int getLiveGroupAmout() {
            return liveGroupAmount;
        }

        public String getShopHomepage() {
            return shopHomepage;
        }

        public String getLiveListUrl() {
            return liveListUrl;
        }
    }
}

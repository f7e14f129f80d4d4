/*
 * A public-field holder wrapping one data object with shop identity fields, a score and its text,
 * three counts, staff and writer ints, and two more strings.
 */
package com.fenvolin.jalbelor.fellowship.home.model;

public class UserInfo {

    public UserData data;

    public static class UserData {

        public String shopLogo;
        public String shopName;
        public long shopId;
        public int score;
        public String scoreDesc;
        public int articleAmount;
        public int collectAmount;
        public int joinedCircleAmount;
        public int staff;
        public int writer;
        public String pokeH5Index;
        public String shopHomepage;

    }
}

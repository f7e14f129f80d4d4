package com.fenvolin.jalbelor.fellowship.postdetail.model;

/**
 * Answer to a post like (hermes org.article.interact); a non-empty addScoreToast is shown.
 */
public class PostLike {

    public Data data;

    public static class Data {
        public String addScoreToast;
    }
}

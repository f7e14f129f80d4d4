package com.fenvolin.jalbelor.fellowship.postdetail.model;

/**
 * The comment just written (hermes org.comment.add).
 */
public class AddCommentsResult {

    public CommentResult.DataInfo.CommentsInfo data;

    public CommentResult.DataInfo.CommentsInfo getData() {
        return data;
    }
}

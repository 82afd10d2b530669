/*
 * Photo-album comment: BaseUserBean's commenter fields plus the comment text and its time, kept as
 * text.
 */
package com.dorveto.model.bean;

/**
 * 相册评论
 */
public class PhotoCommentBean extends BaseUserBean {
    private String comment_content;
    private String comment_time;

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_time() {
        return comment_time;
    }
}

package com.zalremex.ui.dialog;

/**
 * Receives the star count truncated to a whole number, and the trimmed comment.
 */
public interface FeedbackCallback {
    /**
     * 客户评论内容
     * @param rate 评论星级
     * @param comment 评论内容
     */
    void onSubmit(int rate, String comment);

}

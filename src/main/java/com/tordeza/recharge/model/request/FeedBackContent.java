package com.tordeza.recharge.model.request;

/**
 * The text of a suggestion, sent to system/feedback.
 */
public class FeedBackContent {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Request body holding comment text, a runCode and an integer score. The text fields are null
 * until set. The score reads 0 and is stored without any range check.
 */
package com.tordeza.recharge.model.request;

public class AddComment {

    private String content;
    private String runCode;
    private int commentScore;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRunCode() {
        return runCode;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }

    public int getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(int commentScore) {
        this.commentScore = commentScore;
    }
}

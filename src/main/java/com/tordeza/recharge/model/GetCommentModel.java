/*
 * Holds a total count plus a list of raw comment records, each with a name, image URL, content,
 * create time and an int score.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class GetCommentModel {
    /**
     * Set on its own, so it need not equal rawRecords.size().
     */
    private int total;
    private List<RawRecordsBean> rawRecords;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RawRecordsBean> getRawRecords() {
        return rawRecords;
    }

    public void setRawRecords(List<RawRecordsBean> rawRecords) {
        this.rawRecords = rawRecords;
    }

    /**
     * One comment record; every field except the score is text.
     */
    public static class RawRecordsBean {
        private String name;
        private String imgUrl;
        private String content;
        private String createTime;
        /**
         * An int with no range check here; it defaults to 0 when unset.
         */
        private int commentScore;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(int commentScore) {
            this.commentScore = commentScore;
        }
    }
}

/*
 * Response with a four-level tree: data holds logs, each log holds contents, and each content
 * holds a scoreList of options. A reader walks getData().getLogs(), then getContents() and
 * getScoreList(), and any of these can be null until its setter runs. A content records the chosen
 * option in selectId alongside text for the item, a reason and imgUrls.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 安全检查记录
 */
public class SafeCheckBean extends BaseBean {

    private SafeCheckDataBean data;

    public SafeCheckDataBean getData() {
        return data;
    }

    public void setData(SafeCheckDataBean data) {
        this.data = data;
    }

    public static class SafeCheckDataBean {

        private List<LogsBean> logs;

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public static class LogsBean {

            private List<ContentsBean> contents;

            public List<ContentsBean> getContents() {
                return contents;
            }

            public void setContents(List<ContentsBean> contents) {
                this.contents = contents;
            }

            public static class ContentsBean {

                private String content;
                /**
                 * Unlike the matching field in SafeItemListBean, this one has no -1 default, so an
                 * unset value reads 0.
                 */
                private int selectId;
                private String reason;
                /**
                 * Held as one String, not a list; this class does no splitting.
                 */
                private String imgUrls;
                /**
                 * Stored by reference; null until set.
                 */
                private List<ScoreListBean> scoreList;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getSelectId() {
                    return selectId;
                }

                public void setSelectId(int selectId) {
                    this.selectId = selectId;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public String getImgUrls() {
                    return imgUrls;
                }

                public void setImgUrls(String imgUrls) {
                    this.imgUrls = imgUrls;
                }

                public List<ScoreListBean> getScoreList() {
                    return scoreList;
                }

                public void setScoreList(List<ScoreListBean> scoreList) {
                    this.scoreList = scoreList;
                }

                /**
                 * One option with an int id and its instruction text; nothing in this class links
                 * it to the parent's selectId.
                 */
                public static class ScoreListBean {

                    private int id;
                    private String instruction;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }
                }
            }
        }
    }
}

/*
 * Holds one response payload whose data field carries a single record. The record has text fields
 * (title, subtitle, content, cover image, job id) and numeric ones (type codes, school id, id,
 * used), and the rest of the shape comes from BaseBean. Callers read the record through getData
 * and its getters, and nothing here checks or converts values.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

public class AdGetBean extends BaseBean {

    /**
     * Null until setData is called; getData then returns the same object that was passed in, not a
     * copy.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing AdGetBean, as in bean.new
     * DataEntity(). Unset int fields read as 0 and unset String fields as null, so a zero adType
     * or articleType cannot be told apart from a missing value here.
     */
    public class DataEntity {
        private String jobId;
        private int adType;
        private String coverImg;
        private int articleType;
        private int schoolId;
        private String subtitle;
        private int id;
        private int used;
        private String title;
        private String content;

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJobId() {
            return jobId;
        }

        public int getAdType() {
            return adType;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getArticleType() {
            return articleType;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getId() {
            return id;
        }

        public int getUsed() {
            return used;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}

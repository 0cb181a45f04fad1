/*
 * Carries a list of article rows. Each row has title, subtitle and content texts, a cover image
 * text, an int article type, an int used value, school and row ids, and text jobId and adType
 * fields. The wrapper stores the list reference it is given. Rows are plain field holders with one
 * setter and one getter per field.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class EnrollmentIncentivesBean extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so a row built in code needs an enclosing
     * EnrollmentIncentivesBean, as in bean.new DataEntity().
     */
    public class DataEntity {
        /**
         * jobId and adType are Strings, while id, schoolId and articleType are ints, so comparing
         * jobId with an int id needs a conversion.
         */
        private String jobId;
        private String adType;
        private String coverImg;
        private int articleType;
        private int schoolId;
        private String subtitle;
        private int id;
        /**
         * used is an int, not a boolean, so callers compare it with a number rather than testing
         * it as a flag.
         */
        private int used;
        private String title;
        private String content;

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setAdType(String adType) {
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

        public String getAdType() {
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

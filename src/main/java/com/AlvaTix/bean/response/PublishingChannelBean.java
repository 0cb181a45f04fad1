/*
 * Holds a list of entries, each carrying five String fields (title, subtitle, content, cover image
 * and jobId) plus adType, and four int fields. The bean and its entries only store and return what
 * they are given. Unset ints read as 0 and unset Strings as null, and getData returns the same
 * list that was passed to setData.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class PublishingChannelBean extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each entry keeps a reference to its PublishingChannelBean, and
     * outside code builds one with bean.new DataEntity().
     */
    public class DataEntity {

        /**
         * jobId and adType are Strings while articleType and the ids are ints, so these two are
         * compared as text, not as numbers.
         */
        private String jobId;
        private String adType;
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

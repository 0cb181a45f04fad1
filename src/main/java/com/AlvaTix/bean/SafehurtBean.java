/*
 * Holds one DataBean under data, whose twenty fields match the keys of the sample object one to
 * one. Fields the sample shows as null are typed Object, the two list fields use List<?>, and the
 * rest are int or String. Nothing is parsed, checked or derived. Neither class implements
 * Serializable.
 */
package com.AlvaTix.bean;

import java.util.List;

public class SafehurtBean extends BaseBean{


    /**
     * data : {"adType":null,"articleType":2,"categoryId":null,"content":"","coverImg":null,"deptId":null,"files":[],"id":9,"jobIds":[],"labels":null,"normalWorkItemId":null,"pageUrl":null,"recommend":0,"safeItemId":7553,"safeItemName":null,"schoolId":1,"subtitle":null,"title":"","used":0,"videoUrls":null}
     */

    private DataBean data;

    /**
     * Returns null until setData runs, so callers check before reading any field of the record.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nine fields are Object: adType, categoryId, coverImg, deptId, labels, normalWorkItemId,
     * pageUrl, safeItemName and videoUrls. A non-null value keeps whatever class it arrives as, so
     * readers test it with instanceof before casting.
     */
    public static class DataBean {
        /**
         * adType : null
         * articleType : 2
         * categoryId : null
         * content :
         * coverImg : null
         * deptId : null
         * files : []
         * id : 9
         * jobIds : []
         * labels : null
         * normalWorkItemId : null
         * pageUrl : null
         * recommend : 0
         * safeItemId : 7553
         * safeItemName : null
         * schoolId : 1
         * subtitle : null
         * title :
         * used : 0
         * videoUrls : null
         */

        private Object adType;
        /**
         * articleType, recommend and used are int and read 0 when unset. recommend and used are 0
         * in the sample, so a 0 does not show whether the value was set.
         */
        private int articleType;
        private Object categoryId;
        /**
         * content and title are empty in the sample. An empty string and null are different values
         * here, so checks should cover both.
         */
        private String content;
        private Object coverImg;
        private Object deptId;
        private int id;
        private Object labels;
        private Object normalWorkItemId;
        private Object pageUrl;
        private int recommend;
        /**
         * An int, so values above 2147483647 do not fit; the sample value 7553 is well inside that
         * range.
         */
        private int safeItemId;
        private Object safeItemName;
        private int schoolId;
        /**
         * A String, though the sample shows null; only a String or null can be stored.
         */
        private String subtitle;
        private String title;
        private int used;
        private Object videoUrls;
        /**
         * With List<?>, callers can read elements only as Object and can add nothing but null. The
         * element type is unchecked, so reading elements as a specific class needs a cast.
         */
        private List<?> files;
        private List<?> jobIds;

        public Object getAdType() {
            return adType;
        }

        public void setAdType(Object adType) {
            this.adType = adType;
        }

        public int getArticleType() {
            return articleType;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(Object coverImg) {
            this.coverImg = coverImg;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getLabels() {
            return labels;
        }

        public void setLabels(Object labels) {
            this.labels = labels;
        }

        public Object getNormalWorkItemId() {
            return normalWorkItemId;
        }

        public void setNormalWorkItemId(Object normalWorkItemId) {
            this.normalWorkItemId = normalWorkItemId;
        }

        public Object getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(Object pageUrl) {
            this.pageUrl = pageUrl;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getSafeItemId() {
            return safeItemId;
        }

        public void setSafeItemId(int safeItemId) {
            this.safeItemId = safeItemId;
        }

        public Object getSafeItemName() {
            return safeItemName;
        }

        public void setSafeItemName(Object safeItemName) {
            this.safeItemName = safeItemName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public Object getVideoUrls() {
            return videoUrls;
        }

        public void setVideoUrls(Object videoUrls) {
            this.videoUrls = videoUrls;
        }

        /**
         * Returns the stored list itself, not a copy; returns null if never set. The list is empty
         * in the sample.
         */
        public List<?> getFiles() {
            return files;
        }

        public void setFiles(List<?> files) {
            this.files = files;
        }

        /**
         * Like getFiles, hands the caller this bean's own list.
         */
        public List<?> getJobIds() {
            return jobIds;
        }

        public void setJobIds(List<?> jobIds) {
            this.jobIds = jobIds;
        }
    }
}

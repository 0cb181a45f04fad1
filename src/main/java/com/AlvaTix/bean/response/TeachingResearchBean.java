/*
 * Holds a list of summary records, each a DataEntity of plain fields with setters and getters and
 * no other logic. The list reference is stored and returned as given, and it is null until setData
 * is called. DataEntity is a non-static inner class, so an instance is created through an outer
 * one, e.g. bean.new DataEntity().
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class TeachingResearchBean extends BaseBean {

    /**
     * Returned as the same reference that was set; adding to or removing from it changes what this
     * object holds.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {
        private String address;
        private String joinerNames;
        /**
         * An int code whose meanings are not defined in this class; any mapping to text is left to
         * callers.
         */
        private int method;
        /**
         * A raw long; no unit or format is applied here.
         */
        private long activityTime;
        private String organizerName;
        private int id;
        private String title;
        private String noteTakerNames;
        /**
         * The explicit 0 equals the default int value, so an unset status reads 0 either way and
         * cannot be told apart from a real 0.
         */
        private int status=0;

        public void setJoinerNames(String joinerNames) {
            this.joinerNames = joinerNames;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public void setActivityTime(long activityTime) {
            this.activityTime = activityTime;
        }

        public void setOrganizerName(String organizerName) {
            this.organizerName = organizerName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNoteTakerNames(String noteTakerNames) {
            this.noteTakerNames = noteTakerNames;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getJoinerNames() {
            return joinerNames;
        }

        public String getAddress() {
            return address;
        }

        public int getMethod() {
            return method;
        }

        public long getActivityTime() {
            return activityTime;
        }

        public String getOrganizerName() {
            return organizerName;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNoteTakerNames() {
            return noteTakerNames;
        }

        public int getStatus() {
            return status;
        }
    }
}

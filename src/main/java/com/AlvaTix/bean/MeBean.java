/*
 * Wraps the current user's data, which holds only hours as a float; it reads 0.0 until set, so 0
 * cannot signal a missing value.
 */
package com.AlvaTix.bean;

/**
 * 当前用户信息
 */
public class MeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private float hours;

        public float getHours() {
            return hours;
        }

        public void setHours(float hours) {
            this.hours = hours;
        }
    }
}

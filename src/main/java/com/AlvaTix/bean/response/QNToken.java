/*
 * Wraps one DataBean with an uptoken and a qn_domain_link string, exposed by getters only.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

/**
 * 七牛上传凭证和文件访问域名
 */
public class QNToken extends BaseBean {

    /**
     * Neither level has a setter, so no code in this class assigns these fields, and they stay
     * null unless written from outside these accessors.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uptoken;
        private String qn_domain_link;

        public String getUptoken() {
            return uptoken;
        }

        public String getQn_domain_link() {
            return qn_domain_link;
        }
    }
}

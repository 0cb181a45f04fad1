/*
 * Request fields for a maintenance application: category id, reason, image URLs and contact phone
 * and email, set one by one.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 添加维修申请参数
 */
public class AddMaintainApplyParam extends BaseParam {

    private int categoryId;
    private String reason;
    /**
     * One String holds all image URLs, not a list.
     */
    private String imgUrls;
    private String mobile;
    private String email;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

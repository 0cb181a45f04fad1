/*
 * Holds the check-in time and check-in type for a sign-in submission; both are given together to
 * the constructor and can be changed later by setters.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 提交园长的签到提交参数
 */
public class PreClassCheckParam extends BaseParam {
    /**
     * A boxed Long, so unlike the primitive date fields elsewhere here it may hold null.
     */
    private Long checkDate;   //签到时间
    private String itemType;  //签到类型

    public PreClassCheckParam(Long checkDate, String itemType) {
        this.checkDate = checkDate;
        this.itemType = itemType;
    }

    public Long getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Long checkDate) {
        this.checkDate = checkDate;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}

/*
 * Holds the follow status used to filter the enrollment follow-up list, fixed in the constructor.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 招生信息跟进列表参数
 */
public class InformationfollowupParam extends BaseParam {

    private int followStatus;

    public InformationfollowupParam(int followStatus) {
        this.followStatus = followStatus;
    }
}

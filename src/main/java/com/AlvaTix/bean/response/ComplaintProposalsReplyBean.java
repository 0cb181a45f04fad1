/*
 * Adds one int value that Gson maps to the JSON key currentTime while the Java field is named
 * currentTimeX, so renaming the field does not change the key.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

public class ComplaintProposalsReplyBean extends BaseBean {
    @SerializedName("currentTime")
    private int currentTimeX;

    public int getCurrentTimeX() {
        return currentTimeX;
    }

    public void setCurrentTimeX(int currentTimeX) {
        this.currentTimeX = currentTimeX;
    }
}

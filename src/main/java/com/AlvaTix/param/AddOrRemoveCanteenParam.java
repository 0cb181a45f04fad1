/*
 * Holds an image URL string and a stock type code for a canteen stock request, extending
 * BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddOrRemoveCanteenParam extends BaseParam {
    /**
     * A single String, so combining or splitting several URLs is left to the caller.
     */
    private String imgUrls;
    /**
     * Int that defaults to 0 when unset.
     */
    private int stockType;

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

}

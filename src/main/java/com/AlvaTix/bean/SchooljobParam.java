/*
 * Paging parameters current, size and total, all held as Strings, so numbers are set as text.
 */
package com.AlvaTix.bean;

/**
 * 园所职位分页参数
 */
public class SchooljobParam extends BaseParam {

    private String current;
    private String size;
    private String total;

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

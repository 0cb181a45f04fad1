/*
 * One slot in an image list: type tells an add-button slot (TYPE_ADD) from a picked image
 * (TYPE_IMG).
 */
package com.AlvaTix.bean;

/**
 * 待上传图片：TYPE_ADD 为添加按钮，TYPE_IMG 为本地图片，上传后 httpUrl 为七牛地址
 */
public class SelectImgBean {

    public static final int TYPE_ADD = 0;
    public static final int TYPE_IMG = 1;

    private int type;
    private String imgLocalUrl;
    /**
     * Null until setHttpUrl is called; type and imgLocalUrl are fixed at construction.
     */
    private String httpUrl;

    public SelectImgBean(int type, String imgLocalUrl) {
        this.type = type;
        this.imgLocalUrl = imgLocalUrl;
    }

    public int getType() {
        return type;
    }

    public String getImgLocalUrl() {
        return imgLocalUrl;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }
}

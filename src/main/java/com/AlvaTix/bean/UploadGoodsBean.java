/*
 * Pairs an image path with an isNet flag, both fixed at construction; only the path has a getter.
 */
package com.AlvaTix.bean;

/**
 * 选中的本地图片路径
 */
public class UploadGoodsBean {

    private String url;
    private boolean isNet;

    public UploadGoodsBean(String url, boolean isNet) {
        this.url = url;
        this.isNet = isNet;
    }

    public String getUrl() {
        return url;
    }
}

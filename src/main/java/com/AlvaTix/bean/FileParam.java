/*
 * Read-only holder of a local file path and its type; unset fields read as null and 0.
 */
package com.AlvaTix.bean;

/**
 * 上传的文件：本地路径和类型（1 为图片，上传前压缩）
 */
public class FileParam {

    private String path;
    private int type;

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}

/*
 * Holds the code and message that every response bean in this package inherits; subclasses add
 * their own data field. It implements Serializable.
 */
package com.AlvaTix.bean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 200001 表示成功，msg 为提示信息
 */
public class BaseBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

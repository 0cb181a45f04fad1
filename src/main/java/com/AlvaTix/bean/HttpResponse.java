/*
 * Mutable holder of a parsed reply: an int statusCode, a message, and data kept as a String, so
 * any caller needing objects must parse data again. statusCode reads 0 until set.
 */
package com.AlvaTix.bean;

/**
 * ResponseDeserializer 解析出的返回：状态码、提示信息和 data 的 JSON 文本
 */
public class HttpResponse {

    private int statusCode;
    private String message;
    private String data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

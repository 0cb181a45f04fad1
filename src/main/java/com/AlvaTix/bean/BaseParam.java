/*
 * Serializes the instance, including fields declared by subclasses, into a JSON string using a new
 * Gson each call.
 */
package com.AlvaTix.bean;

import com.google.gson.Gson;

public class BaseParam {

    public String toJson() {
        return new Gson().toJson(this);
    }
}

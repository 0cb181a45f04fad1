/*
 * Holds a Gson instance and a parse method that takes JSON text and a target object.
 */
package com.AlvaTix.http;

import com.google.gson.Gson;

/**
 * Gson解析
 */
public class JsonParser {
    private Gson gson;

    public void parse(String json, Object o){

    }
}

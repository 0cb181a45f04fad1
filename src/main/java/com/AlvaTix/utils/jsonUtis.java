/*
 * Converts an object to JSON with default Gson settings, printing the string to stdout first.
 */
package com.AlvaTix.utils;

import com.google.gson.Gson;

public class jsonUtis {
    public static String beanToJson(Object o) {
        Gson gson = new Gson();
        String usersJson = gson.toJson(o);
        System.out.println(usersJson);
        return usersJson;
    }
}

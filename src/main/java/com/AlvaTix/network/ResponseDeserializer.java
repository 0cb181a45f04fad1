/*
 * Maps the server's reply envelope onto HttpResponse, copying resultCode and resultMsg and
 * flattening data into a string so HttpCallback can later parse it against the concrete bean type.
 */
package com.AlvaTix.network;

import com.AlvaTix.bean.HttpResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ResponseDeserializer implements JsonDeserializer<HttpResponse> {

    @Override
    public HttpResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        HttpResponse httpResponse = new HttpResponse();
        // A root that is not an object throws in getAsJsonObject, and an absent resultCode or
        // resultMsg makes get return null so these calls throw.
        httpResponse.setStatusCode(jsonObject.get("resultCode").getAsInt());
        httpResponse.setMessage(jsonObject.get("resultMsg").getAsString());
        JsonElement jsonDataElement = jsonObject.get("data");
        if (jsonDataElement != null && !jsonDataElement.isJsonNull()) {
            // Objects and arrays are kept as JSON text, so {"id":3} stays that string, while
            // primitives go through getAsString, so "ok" becomes ok without quotes and 5 becomes
            // "5".
            if (jsonDataElement.isJsonObject() || jsonDataElement.isJsonArray()) {
                httpResponse.setData(jsonObject.get("data").toString());
            } else {
                httpResponse.setData(jsonDataElement.getAsString());
            }
        } else {
            // Absent or JSON-null data becomes an empty string rather than null.
            httpResponse.setData("");
        }

        return httpResponse;
    }
}

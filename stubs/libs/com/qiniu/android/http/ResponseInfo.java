// Stand-in for the Qiniu SDK's upload outcome: HTTP status, error text and the server's JSON reply.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {
    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + ", response:" + response + "}";
    }
}

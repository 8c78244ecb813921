package com.evtemex.www.common;

import org.json.JSONObject;

/**
 * A reply of the web-based version's API: {"status":0,"msg":"","data":{...}}, where status 0 means success.
 */
public class JsonResult {
    private final int status;
    private final String msg;
    private final JSONObject data;

    public JsonResult(int status, String msg, JSONObject data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getData() {
        return data;
    }
}

/*
 * Read-only response holder with a status code, an untyped data payload and a message.
 */
package com.ralratix.god.entitys;

public class VtbBaseResult {
    private int code;
    private Object data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Common response fields: a status code, a message and a success flag, all read-only.
 */
package com.fentanix.app.lzcxtestdemo.data;

public class MBaseModel {
    String code;
    String message;
    boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

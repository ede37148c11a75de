/*
 * Checked exception carrying an error code and a message. The message is kept both as the
 * exception message and in errorMsg.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

/**
 * 服务器返回的错误
 */
public class MHttpException extends Exception {
    private final String code;
    private final String errorMsg;

    public MHttpException(String code, String msg) {
        super(msg);
        this.code = code;
        this.errorMsg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

/*
 * Data holder exposing a single token string, read-only.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

public class VerifyEntity {
    private String token;

    public String getToken() {
        return token;
    }
}

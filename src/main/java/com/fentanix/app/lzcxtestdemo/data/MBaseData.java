/*
 * Generic wrapper that adds a payload field data of type T to MBaseModel.
 */
package com.fentanix.app.lzcxtestdemo.data;

public class MBaseData<T> extends MBaseModel{
    T data;
    public T getData() {
        return data;
    }
    public void setData(T data) {
        this.data = data;
    }
}

/*
 * Event with an integer type and an optional payload. The one-argument constructor leaves the
 * payload null.
 */
package com.fentanix.app.lzcxtestdemo.data;

public class MessageEvent<T> {
    private final int type;
    private T model;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, T model) {
        this.type = type;
        this.model = model;
    }

    public int getType() {
        return type;
    }

    public T getModel() {
        return model;
    }
}

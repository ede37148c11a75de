/*
 * Response envelope whose data field carries a list of T items.
 */
package com.fentanix.app.lzcxtestdemo.data;

import java.util.List;

public class MBaseList<T> extends MBaseModel {
    List<T> data;

    public List<T> getData() {
        return data;
    }
}

package com.fentanix.app.lzcxtestdemo.networklibrary;

import com.fentanix.app.lzcxtestdemo.data.MBaseModel;

/**
 * Holds an MBaseModel that may be null. This is not java.util.Optional.
 */
public class Optional {

    private final MBaseModel optional;

    public Optional(MBaseModel optional) {

        this.optional = optional;
    }

    /**
     * if the object it contains is null, <code>true</code> is returned,
     * otherwise <code>false</code> is returned
     */
    public boolean isNull() {
        return optional == null;
    }

    /**
     * 返回与此 <code>Optional</code> 一起包装的值，如果为 null，则返回<code>null</code>
     */
    public MBaseModel get() {
        // Returns the wrapped model as it is, which may be null.
        return optional;
    }
}

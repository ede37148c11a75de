/*
 * Data holder exposing a city's integer id and name, read-only.
 */
package com.fentanix.app.lzcxtestdemo.data.bean;

public class CityEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

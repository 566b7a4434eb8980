/*
 * Holds a single type string, written and read only through its setter and getter.
 */
package com.tordeza.recharge.model;

public class TypeModel {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

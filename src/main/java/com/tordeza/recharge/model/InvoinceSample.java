/*
 * Holds one text field, values, which is null until setValues runs.
 */
package com.tordeza.recharge.model;

public class InvoinceSample {
    private String values;

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}

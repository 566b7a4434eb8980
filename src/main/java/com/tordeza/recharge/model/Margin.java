/*
 * Holds a single margin string behind a getter and setter; it reads null until set.
 */
package com.tordeza.recharge.model;

public class Margin {
    private String margin;

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }
}

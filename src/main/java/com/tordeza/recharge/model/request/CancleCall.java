/*
 * Request body carrying one runCode string, null until set.
 */
package com.tordeza.recharge.model.request;

public class CancleCall {

    private String runCode;

    public String getRunCode() {
        return runCode;
    }

    public void setRunCode(String runCode) {
        this.runCode = runCode;
    }
}

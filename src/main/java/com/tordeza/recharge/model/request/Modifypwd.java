/*
 * Carries the old and new password as text for a change, with setters only; nothing here compares
 * the two.
 */
package com.tordeza.recharge.model.request;

public class Modifypwd {

    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}

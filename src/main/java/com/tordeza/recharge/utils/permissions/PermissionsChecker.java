/*
 * Tells whether any of the given permissions is not yet granted to the app.
 */
package com.tordeza.recharge.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 检查权限
 */
public class PermissionsChecker {

    private final Context context;

    public PermissionsChecker(Context context) {
        // Holds the application context, so a checker made from a screen does not keep that
        // screen.
        this.context = context.getApplicationContext();
    }

    /**
     * True when any of the permissions is not granted.
     */
    public boolean lacksPermissions(String... permissions) {
        // An empty list lacks nothing and returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}

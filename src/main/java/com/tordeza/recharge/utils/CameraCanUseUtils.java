/*
 * Checks whether the camera can be used by trying to open it, and always releases an opened camera
 * before returning.
 */
package com.tordeza.recharge.utils;

import android.hardware.Camera;

/**
 * 相机是否可用：能打开即可用（没有权限或被占用时打不开）
 */
public class CameraCanUseUtils {

    @SuppressWarnings("deprecation")
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            // Runs after either return, so the check never keeps the camera.
            if (camera != null) {
                camera.release();
            }
        }
    }
}

package com.tordeza.recharge.utils;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片：阻塞读取，调用方须在子线程中调用
 */
public class DrawableUtils {

    /**
     * The image at the URL as a Drawable; null when it cannot be fetched or decoded.
     */
    public static Drawable loadImageFromNetwork(String imageUrl) {
        InputStream in = null;
        try {
            in = new URL(imageUrl).openStream();
            return Drawable.createFromStream(in, "image");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}

/*
 * Caches a remote image as a PNG in the logo_cache folder of the app's private files directory,
 * named after the URL's last path segment without its extension. run looks for that file first and
 * downloads through Glide only when it is absent, then saveImageToGallery writes the bitmap. The
 * finally block reports exactly one outcome: the file, or failure when a step returned nothing or
 * threw (a null url included). Glide's get() blocks, so run belongs on a background thread, and
 * the callback fires on that thread.
 */
package com.tordeza.recharge.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImageService implements Runnable {
    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;
    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        boolean downloadSuccess = false;
        File logoFile = null;
        try {
            String fileName =  getFileName(url);
            File dirFile = new File(context.getFilesDir().getAbsoluteFile(), Constant.CACHE_IMG_LOGO);
            File currentFile = new File(dirFile, fileName + ".png");
            // A file left by an earlier save is reused as-is, with no network request and no check
            // that the remote image changed.
            if (!currentFile.exists()) {
                // get() blocks until Glide finishes. SIZE_ORIGINAL on both sides keeps the source
                // dimensions.
                Bitmap remote = Glide.with(context).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                if (remote != null) {
                    logoFile = saveImageToGallery(context, remote, getFileName(url));
                }
            } else {
                logoFile = currentFile;
            }
            if (logoFile != null) {
                downloadSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadSuccess = false;
        } finally {
            if (downloadSuccess) {
                callBack.onDownLoadSuccess(logoFile);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }

    /**
     * Writes to getFilesDir()/CACHE_IMG_LOGO/saveName.png and creates the directory first if
     * needed. FileOutputStream replaces any existing file of that name. Returns null, and leaves
     * no file, when the image could not be written.
     */
    public File saveImageToGallery(Context context, Bitmap bmp,String saveName) {
        // 保存图片到应用私有目录
        File dirFile = new File(context.getFilesDir().getAbsoluteFile(), Constant.CACHE_IMG_LOGO);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File imageFile = new File(dirFile, saveName + ".png");
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(imageFile);
            saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Deleting the failed file matters because run treats any existing file as a cache hit. A
        // partial PNG left here would be returned on every later run.
        if (!saved) {
            imageFile.delete();
            return null;
        }
        return imageFile;
    }

    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(File file);

        void onDownLoadFailed();
    }

    public  String getFileName(String pathandname){
        int start=pathandname.lastIndexOf("/");
        int end=pathandname.lastIndexOf(".");
        if (end <= start) // no extension in the last segment: the name runs to the end
            end = pathandname.length();
        if(start!=-1 && end!=-1){
            return pathandname.substring(start+1,end);
        }else{
            return null;
        }
    }
}

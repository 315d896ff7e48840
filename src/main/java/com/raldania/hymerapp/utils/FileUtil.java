/*
 * Gives two file locations for images: a fixed file in internal app storage, and a fresh uniquely
 * named temporary JPEG in a cache directory.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    public static File getSaveFile(Context context) {
        // The name is always pic.jpg, so each save replaces the previous one.
        return new File(context.getFilesDir(),"pic.jpg");
    }

    public static File createImageFile(Context context) {
        // Uses the internal cache only when external storage is not mounted and is removable;
        // otherwise it uses the external cache directory.
        File direct = !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable() ?
                context.getCacheDir() : context.getExternalCacheDir();
        File image = null;
        try {
            // createTempFile creates an empty file with a unique name. On IOException the method
            // returns null.
            image = File.createTempFile(
                    Tools.generateFileName(),  /* prefix */
                    ".jpg",         /* suffix */
                    direct               /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}

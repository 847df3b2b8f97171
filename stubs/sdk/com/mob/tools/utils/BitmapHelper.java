// Stand-in for MobTools (com.mob.tools.utils.BitmapHelper): saves a bitmap to a file in the app's cache.
package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具。
 */
public final class BitmapHelper {

    private BitmapHelper() {
    }

    /**
     * 把图片存为缓存目录 images/ 下的 PNG 文件，返回其路径
     */
    public static String saveBitmap(Context context, Bitmap bitmap) throws Throwable {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode bitmap");
            }
        }
        return file.getAbsolutePath();
    }
}

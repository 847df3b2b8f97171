/*
 * Measures and clears the app's cache directories. getFolderSize walks a tree and sums file
 * lengths, and getFormatSize turns a byte count into a readable string. The two clean methods
 * empty the internal cache or the mounted external cache through one recursive delete that keeps
 * the top directory.
 */
package com.ellaria.gechuan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小统计与清理。
 */
public class DataCleanUtil {

    /**
     * 清除内部缓存（/data/data/包名/cache）里的文件，目录本身保留
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 清除外部缓存（/sdcard/Android/data/包名/cache）里的文件，存储未挂载时不做
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null, in which case deleteContents does nothing.
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * 文件或目录（递归）的字节数，null 或不存在为 0
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that directory then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数按 1024 进位显示，保留两位小数：不足 1KB 为 "512.0Byte"，其余如 "1.50KB"、"2.00MB"、"1.25GB"、"3.00TB"
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed without rounding, so 512 becomes "512.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // 1536 bytes gives kiloByte 1.5, which prints as "1.50KB".
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return round(gigaByte) + "GB";
        }
        return round(teraBytes) + "TB";
    }

    private static String round(double value) {
        // Going through Double.toString rounds the printed decimal: 1.005 becomes "1.01", while
        // new BigDecimal(1.005) would hold the binary value just below it and round to "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a directory that
                // still has entries; failed deletes are ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }
}

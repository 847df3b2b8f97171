package com.ellaria.gechuan.driver.oss;

public class LameUtil {
    static {
        System.loadLibrary("lameUtil");
    }

    public static native void init(int inSampleRate, int inChannel, int outSampleRate,
                                   int outBitrate, int quality);

    /**
     * @param buffer_l  左声道
     * @param buffer_r  右声道
     * @param samples   每个声道的采样点数
     * @return 转换MP3的大小
     */
    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3_buf);

    /**
     * 结束
     */
    public static native int flush(byte[] mp3buf);

    public static native void close();

}

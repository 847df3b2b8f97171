/*
 * Keeps at most one MediaRecorder at a time, and startRecord and stopRecord lock on this object.
 * startRecord returns early when the same order is already recording. Otherwise it stops any
 * current recording, picks an unused file name and starts a fresh AAC recorder. stopRecord stops
 * and releases the recorder, and objectKey keeps the last started key.
 */
package com.ellaria.gechuan.driver.oss

import android.media.MediaRecorder
import com.ellaria.gechuan.driver.common.Application
import com.socks.library.KLog
import java.io.File

/**
 * 行程录音：乘客上车后开始录，订单页关闭时停止。录音存在本机（应用私有目录 files/record/ 下），
 * 对象 key 是相对这个目录的路径（如 2024-03-08/订单uuid.m4a），到达目的地时随订单一起交给服务端。
 * 原先录完上传到云存储，这里不上传，文件留在本机。
 */
object RecordUtils {

    private const val ROOT = "record"

    /**
     * Non-null only while a recording runs; both methods check it first.
     */
    private var recorder: MediaRecorder? = null
    private var objectKey: String = ""

    /**
     * 开始录音；同一个订单正在录时不重复开始
     *
     * @param path  目录，订单日期（yyyy-MM-dd）
     * @param slice 文件名，订单 uuid
     */
    @Synchronized
    fun startRecord(path: String, slice: String) {
        if (recorder != null) {
            // A key such as path/slice_2.m4a still starts with path/slice, so a restarted segment
            // counts as the same order.
            if (objectKey.startsWith("$path/$slice")) {
                return
            }
            // stopRecord takes the same lock, and because the lock is reentrant, calling it here
            // does not block.
            stopRecord()
        }
        val context = Application.getContext() ?: return
        val dir = File(File(context.filesDir, ROOT), path)
        if (!dir.exists() && !dir.mkdirs()) {
            KLog.e("录音目录创建失败：$dir")
            return
        }
        // 同一订单中途重启过录音时不覆盖已录的文件，另起一段
        var name = "$slice.m4a"
        // index is raised before it is used, so names run slice.m4a, then slice_2.m4a, then
        // slice_3.m4a.
        var index = 1
        while (File(dir, name).exists()) {
            index++
            name = "${slice}_$index.m4a"
        }
        val file = File(dir, name)
        val mediaRecorder = MediaRecorder()
        try {
            // MediaRecorder needs the source, format, encoder and output set in this order before
            // prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // 16000 Hz at 32000 bit/s stores about 4000 bytes per second, roughly 14.4 MB per
            // hour.
            mediaRecorder.setAudioSamplingRate(16000)
            mediaRecorder.setAudioEncodingBitRate(32000)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            KLog.e("录音开始失败：$e")
            // On failure the recorder is released and the partial file removed. recorder stays
            // null and objectKey keeps its earlier value.
            mediaRecorder.release()
            file.delete()
            return
        }
        recorder = mediaRecorder
        objectKey = "$path/$name"
    }

    /**
     * 停止录音，文件留在本机；没有在录时不做任何事
     */
    @Synchronized
    fun stopRecord() {
        val mediaRecorder = recorder ?: return
        // Cleared before stop, so even a stop that throws leaves no recorder behind, and release
        // still runs in finally.
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // 开始后立刻停止时没有有效数据
            KLog.e("录音停止失败：$e")
        } finally {
            mediaRecorder.release()
        }
    }

    /**
     * 最近一次录音的对象 key（正在录的或刚录完的），没有录过为空串
     */
    fun getObjectKey(): String = objectKey
}

package com.vk.log.settings

/**
 * How logcat is copied into the log files: each file grows up to [maxFileSize] bytes, read
 * [lineCount] lines at a time every [readDelay] milliseconds.
 */
class LogcatSettings(
    private val maxFileSize: Int,
    private val lineCount: Int = 500,
    private val readDelay: Int = 1000,
    private val bufferSize: Int = 8 * 1024,
) {
    fun maxFileSize(): Int = maxFileSize

    fun lineCount(): Int = lineCount

    /**
     * The pause between two reads, in milliseconds.
     */
    fun readDelay(): Int = readDelay

    /**
     * The size of the read buffers, in characters.
     */
    fun bufferSize(): Int = bufferSize
}

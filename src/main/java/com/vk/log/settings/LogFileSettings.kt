package com.vk.log.settings

/**
 * The chunked log file: [logFileCount] files of up to [logFileSize] bytes each, the oldest
 * overwritten when all are full.
 */
class LogFileSettings(
    val logFileCount: Int,
    val logFileSize: Int,
)

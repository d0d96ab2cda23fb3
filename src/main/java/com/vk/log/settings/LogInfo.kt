package com.vk.log.settings

import android.content.Context

/**
 * The header written at the top of every log file: fixed entries ([addEntry]) after the entries
 * of the moment the header is written.
 */
abstract class LogInfo {

    private val entries = LinkedHashMap<String, String>()

    /**
     * Adds the line "[key] [value]" to the header.
     */
    fun addEntry(key: String, value: String): LogInfo {
        entries[key] = value
        return this
    }

    /**
     * The header text, one entry a line.
     */
    fun build(): String {
        val lines = currentEntries() + entries.map { it.key to it.value }
        return lines.joinToString(separator = "\n", postfix = "\n") { (key, value) -> "$key $value" }
    }

    protected abstract fun currentEntries(): List<Pair<String, String>>

    /**
     * A header with the current user's ids ([getUid]) and the app's package, read each time a
     * log file starts.
     */
    class ConfirmationState(
        private val getUid: () -> List<Pair<String, String>>,
        private val getContext: () -> Context,
    ) : LogInfo() {
        override fun currentEntries(): List<Pair<String, String>> =
            getUid() + ("PACKAGE:" to getContext().packageName)
    }
}

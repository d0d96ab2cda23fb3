package com.vk.stat.sak.model

/**
 * Event types of the SDK's debug statistics, sent as EventDescriptionItem.eventType.
 */
enum class DebugStatsEventKey(val eventName: String) {
    SUPERAPPKIT_SILENT_AUTH("superappkit_silent_auth"),
}

/*
 * Holds the string an EventGenerator produced together with its EventPlatform.
 */
package com.vk.stat.utils

data class EventData(val data: String, val platform: EventPlatform)

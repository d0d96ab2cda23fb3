package com.vk.stat.utils

/**
 * The platform that generated [EventData]; its name tells where the data is sent.
 */
data class EventPlatform(val name: String)

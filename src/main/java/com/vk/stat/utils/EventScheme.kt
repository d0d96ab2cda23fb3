package com.vk.stat.utils

/**
 * A statistics scheme events are reported in, named as the host registers it ("SAK" for the
 * SDK's own scheme).
 */
data class EventScheme(val name: String)

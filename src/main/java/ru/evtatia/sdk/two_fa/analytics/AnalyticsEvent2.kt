/*
 * Base for analytics events: a name plus optional string parameters, both printed by toString.
 */
package ru.evtatia.sdk.two_fa.analytics

sealed class AnalyticsEvent(
    val eventName: String,
    private val params: Map<String, String>? = null
) {

    override fun toString(): String {
        return eventName + " " + (params?.entries ?: "")
    }
}

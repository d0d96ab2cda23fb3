/*
 * Carries a debug event description as an action payload.
 */
package com.vk.stat.sak.scheme

import com.google.gson.annotations.SerializedName
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * Only eventType is required, and the other fields default to null. Callers may fill any one of
 * them, and the null ones are dropped from Gson output.
 */
data class EventDescriptionItem(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("description_numeric")
    val descriptionNumeric: Float? = null,
    @SerializedName("json")
    val json: String? = null,
) : TypeAction.Payload {

    override fun toString(): String {
        return "TypeDebugStatsItem(eventType=" + eventType + ", description=" + description +
            ", descriptionNumeric=" + descriptionNumeric + ", json=" + json + ")"
    }
}

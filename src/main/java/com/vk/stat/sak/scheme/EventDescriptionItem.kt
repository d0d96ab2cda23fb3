package com.vk.stat.sak.scheme

import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

data class EventDescriptionItem(
    @annotations.SerializedName("event_type")
    val eventType: String,
    @annotations.SerializedName("description")
    val description: String? = null,
    @annotations.SerializedName("description_numeric")
    val descriptionNumeric: Float? = null,
    @annotations.SerializedName("json")
    val json: String? = null,
) : TypeAction.Payload {

    /**
     * The label says TypeDebugStatsItem rather than the class name, so logged text uses that
     * label.
     */
    override fun toString(): String {
        return "TypeDebugStatsItem(eventType=" + eventType + ", description=" + description +
            ", descriptionNumeric=" + descriptionNumeric + ", json=" + json + ")"
    }
}

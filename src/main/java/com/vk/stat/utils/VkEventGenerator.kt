package com.vk.stat.utils

import com.vk.stat.model.StatEvent
import com.vk.stat.sak.scheme.GsonProvider
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * Turns action events into the JSON of the scheme [schemeName]: the event's own fields, its id,
 * the ids of the event and navigation before it and its time. Other events give empty data, so a
 * composite generator can hand them to the next generator.
 */
open class VkEventGenerator(private val schemeName: String) : EventGenerator {

    override fun generate(currentTimeMs: Long, event: StatEvent, state: EventState): EventData {
        val platform = EventPlatform(schemeName)
        if (event !is TypeAction) {
            return EventData("", platform)
        }

        val id = state.nextEventId()
        val timestamp = currentTimeMs.toString()
        val json = GsonProvider.getGson().toJsonTree(event).asJsonObject
        json.addProperty(KEY_ID, id)
        json.addProperty(KEY_PREV_EVENT_ID, state.currentId())
        json.addProperty(KEY_PREV_NAV_ID, state.lastNavigationId())
        json.addProperty(KEY_TIMESTAMP, timestamp)

        state.moveTo(EventState.State(id, timestamp))
        return EventData(json.toString(), platform)
    }

    private companion object {
        const val KEY_ID = "id"
        const val KEY_PREV_EVENT_ID = "prev_event_id"
        const val KEY_PREV_NAV_ID = "prev_nav_id"
        const val KEY_TIMESTAMP = "timestamp"
    }
}

/*
 * Asks each EventGenerator in constructor order and returns the first EventData whose data is not
 * empty. Later generators are not called after a hit.
 */
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

class CompositeEventGenerator(private vararg val generators: EventGenerator) :
    EventGenerator {

    override fun generate(currentTimeMs: Long, event: StatEvent, state: EventState): EventData {
        generators.forEach {
            val eventData: EventData = it.generate(currentTimeMs, event, state)
            if (eventData.data.isNotEmpty()) {
                return eventData
            }
        }
        // Reached when every generator returned empty data or none were passed.
        return EventData("", EventPlatform("NO_PLATFORM"))
    }
}

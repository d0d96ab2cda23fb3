/*
 * A single-method contract that turns the time, an event and EventState into EventData.
 */
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

fun interface EventGenerator {

    fun generate(currentTimeMs: Long, event: StatEvent, state: EventState): EventData
}

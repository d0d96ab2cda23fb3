package com.vk.stat.sak.model.builders

import com.vk.stat.Stat
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * Wraps [item] in an action event on the screen [event] (none when not given) and hands it to
 * [Stat].
 */
class EventBuilder(
    private val event: EventScreen?,
    private val item: TypeAction.Payload,
) {

    constructor(item: TypeAction.Payload) : this(null, item)

    fun send() {
        Stat.sendEvent(TypeAction(item, event))
    }
}

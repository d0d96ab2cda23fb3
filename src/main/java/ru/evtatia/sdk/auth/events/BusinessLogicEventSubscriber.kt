package ru.evtatia.sdk.auth.events

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands every [BusinessLogicEvent] the auth SDK sends with [onNewEvent] to the listeners subscribed at that moment,
 * in the order they subscribed. A listener subscribed twice gets each event once.
 */
class BusinessLogicEventSubscriber {

    private val listeners = CopyOnWriteArraySet<BusinessLogicEventListener>()

    fun subscribe(listener: BusinessLogicEventListener) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: BusinessLogicEventListener) {
        listeners.remove(listener)
    }

    internal fun onNewEvent(event: BusinessLogicEvent) {
        listeners.forEach { it.onNewEvent(event) }
    }
}

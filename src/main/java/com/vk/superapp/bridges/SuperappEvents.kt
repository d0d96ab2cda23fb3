package com.vk.superapp.bridges

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Events the host app reports back to the SDK after a screen the SDK opened through the UI router
 * (a story published, a wall post made from the sharing screen). A callback takes the event type,
 * the event id and a payload of the type it was subscribed with.
 * Reached through [SuperappBridges.getEventsStub].
 */
class SuperappEvents {

    private class Subscription(val payloadType: Class<*>, val callback: (Int, Int, Any) -> Unit, val key: Any)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    /** Adds [callback] for payloads of type [T]; subscribing the same callback twice calls it twice. */
    inline fun <reified T : Any> subscribe(noinline callback: (Int, Int, T) -> Unit) {
        subscribe(T::class.java, callback)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> subscribe(payloadType: Class<T>, callback: (Int, Int, T) -> Unit) {
        subscriptions.add(Subscription(payloadType, callback as (Int, Int, Any) -> Unit, callback))
    }

    /** Removes every subscription of [callback]. */
    fun unsubscribe(callback: Function3<Int, Int, *, Unit>) {
        subscriptions.removeAll { it.key === callback }
    }
}

package ru.evtatia.sdk.auth.events

/**
 * Gets the [BusinessLogicEvent]s of the auth SDK once subscribed to a [BusinessLogicEventSubscriber].
 */
interface BusinessLogicEventListener {

    fun onNewEvent(event: BusinessLogicEvent)
}

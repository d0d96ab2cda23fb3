/*
 * Records when each tracked element was first and last interacted with, in a map held by one
 * process-wide object, and sends a funnel event only on an element's first interaction.
 * trackInteraction writes the map, the getters read it back as strings, and clear empties it so
 * that the next interaction with any element counts as first again.
 */
package com.vk.registration.funnels

import com.vk.stat.Stat
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.stat.time.TimeProvider
import java.io.Serializable

/**
 * Хранитель данных об элементах, с которыми взаимодействовали в рамках авторизации,
 * чтобы получить сколько времени требуется на взаимодействие с элементом.
 */
object RegistrationElementsTracker : ElementInteractionTracker {

    private var interactionTimes = HashMap<TrackingElement, InteractionTime>()
    private val timeProvider: TimeProvider = Stat.getTimeProvider()

    override fun trackInteraction(
        trackingElement: TrackingElement,
        firstInteractionEvent: SchemeStatSak.TypeRegistrationItem.EventType?
    ) {
        val interactionTime = interactionTimes[trackingElement]
        val isFirstInteraction = interactionTime == null

        val currentTime = timeProvider.currentTimeMillis()
        // Copying keeps the original firstTime and only moves lastTime, so interactions at 1000
        // and then 1500 give firstTime 1000 and lastTime 1500.
        val newInteractionTime = interactionTime?.copy(lastTime = currentTime)
            ?: InteractionTime(firstTime = currentTime, lastTime = currentTime)

        interactionTimes[trackingElement] = newInteractionTime

        // The event is sent only when no entry existed before this call, so after clear() it can
        // be sent again.
        if (isFirstInteraction && firstInteractionEvent != null) {
            RegistrationFunnelsTracker.trackEvent(event = firstInteractionEvent)
        }
    }

    fun getFirstInteractionTime(element: TrackingElement): String {
        // An element that was never tracked falls back to the default InteractionTime, so this
        // returns "0".
        return (interactionTimes[element] ?: InteractionTime()).firstTime.toString()
    }

    fun getLastInteractionTime(element: TrackingElement): String {
        return (interactionTimes[element] ?: InteractionTime()).lastTime.toString()
    }

    fun clear() {
        interactionTimes.clear()
    }

    data class InteractionTime(
        val firstTime: Long = 0,
        val lastTime: Long = 0
    ) : Serializable
}

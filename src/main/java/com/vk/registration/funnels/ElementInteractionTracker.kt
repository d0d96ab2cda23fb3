package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * Receives every interaction with a tracked element.
 */
interface ElementInteractionTracker {

    /**
     * @param firstInteractionEvent the event to send when this is the element's first interaction;
     * null sends nothing.
     */
    fun trackInteraction(
        trackingElement: TrackingElement,
        firstInteractionEvent: SchemeStatSak.TypeRegistrationItem.EventType?
    )
}

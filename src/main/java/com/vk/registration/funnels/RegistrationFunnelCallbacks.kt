package com.vk.registration.funnels

/**
 * A registration screen that tells the funnel which of its elements are tracked. Each pair holds
 * the element and a provider that reads its current value when the fields are sent (see
 * [toBufferedFields]).
 */
interface RegistrationFunnelCallbacks {

    /**
     * The tracked elements of the screen with their value providers; empty when the screen tracks
     * none.
     */
    val trackingElements: List<Pair<TrackingElement.Registration, () -> String>>
}

/*
 * Holds a named analytics event and its attribute map, which EventParameter objects fill in
 * through addParameter; equality and hashing use both the name and the attributes.
 */
package ru.quasano.money.analytics.events

import ru.quasano.money.analytics.events.parameters.EventParameter

open class AnalyticsEvent @JvmOverloads constructor(
    val eventName: String,
    attributes: Map<String, Any> = emptyMap(),
) {

    /**
     * A mutable copy of the map given, so that addParameter never writes into the caller's map.
     */
    val attributes: MutableMap<String, Any> = HashMap(attributes)

    /**
     * Each parameter writes its own keys and this is returned so calls can chain; a null parameter
     * adds nothing, and a repeated key keeps the last value.
     */
    fun addParameter(eventParameter: EventParameter?): AnalyticsEvent {
        eventParameter?.addToMap(attributes)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, a subclass never equals a plain AnalyticsEvent
        // with the same contents.
        if (javaClass != other?.javaClass) return false

        other as AnalyticsEvent

        if (eventName != other.eventName) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsEvent{" +
            "eventName='" + eventName + '\''.toString() +
            ", attributes=" + attributes +
            '}'.toString()
    }
}

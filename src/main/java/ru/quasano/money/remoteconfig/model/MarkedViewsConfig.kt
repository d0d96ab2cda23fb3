package ru.quasano.money.remoteconfig.model

import g3.b_2
import g3.c_2

/**
 * Provides parameters for marked views.
 */
@b_2(MarkedViewsConfigDeserializer::class)
class MarkedViewsConfig(
    @c_2("markedViews")
    val markedViews: List<MarkedViewOptions>
) {

    /**
     * Equality rests only on the list contents and their order, so two configs with the same
     * options in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkedViewsConfig) return false
        if (markedViews != other.markedViews) return false

        return true
    }

    override fun hashCode(): Int {
        return markedViews.hashCode()
    }

    override fun toString(): String {
        return "MarkedViewsConfig(markedViews=$markedViews)"
    }

}

/*
 * Wraps the MarkedViewOptions list under "markedViews". The JsonAdapter annotation makes Gson
 * build it through MarkedViewsConfigDeserializer. Equality, hash and text all come from that list.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Provides parameters for marked views.
 */
@JsonAdapter(MarkedViewsConfigDeserializer::class)
class MarkedViewsConfig(
    @SerializedName("markedViews")
    val markedViews: List<MarkedViewOptions>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkedViewsConfig) return false
        // List equality checks elements in order, so the same options in a different order make
        // two configs unequal.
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

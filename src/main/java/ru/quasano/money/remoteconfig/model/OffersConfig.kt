package ru.quasano.money.remoteconfig.model

import g3.c_2

/**
 * Provides parameters for an offers system.
 */
class OffersConfig(

    @c_2("featureEnabled")
    val featureEnabled: Boolean

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersConfig) return false

        // Equality uses only the single flag, so there are exactly two distinct values.
        return featureEnabled == other.featureEnabled
    }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, matching equals on the single flag.
        return if (featureEnabled) 1 else 0
    }

    override fun toString(): String {
        return "OffersConfig(featureEnabled=$featureEnabled)"
    }

}

/*
 * Carries one feature flag read from "featureEnabled", and bases equality and hash on that flag
 * alone.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Provides parameters for an offers system.
 */
class OffersConfig(

    @SerializedName("featureEnabled")
    val featureEnabled: Boolean

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersConfig) return false

        return featureEnabled == other.featureEnabled
    }

    override fun hashCode(): Int {
        // Gives 1 for true and 0 for false, so configs that equals treats as equal always hash
        // alike.
        return if (featureEnabled) 1 else 0
    }

    override fun toString(): String {
        return "OffersConfig(featureEnabled=$featureEnabled)"
    }

}

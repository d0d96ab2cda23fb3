/*
 * Wraps the onboarding Promo list that OnboardingConfigDeserializer reads. The JSON key is
 * "onboarding", but the Kotlin property is named promos.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Provides [Promo] list for onboarding.
 */
@JsonAdapter(OnboardingConfigDeserializer::class)
class OnboardingConfig(
    @SerializedName("onboarding")
    val promos: List<Promo>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingConfig) return false

        // Equal only when both lists hold equal promos in the same order.
        return promos == other.promos
    }

    override fun hashCode(): Int {
        return promos.hashCode()
    }

    override fun toString(): String {
        return "OnboardingConfig(promos=$promos)"
    }

}

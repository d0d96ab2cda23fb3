package ru.quasano.money.remoteconfig.model

import g3.b_2
import g3.c_2

/**
 * Provides [Promo] list for onboarding.
 */
@b_2(OnboardingConfigDeserializer::class)
class OnboardingConfig(
    @c_2("onboarding")
    val promos: List<Promo>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingConfig) return false

        // Compares promos in list order; the same promos reordered give unequal configs.
        return promos == other.promos
    }

    override fun hashCode(): Int {
        return promos.hashCode()
    }

    override fun toString(): String {
        return "OnboardingConfig(promos=$promos)"
    }

}

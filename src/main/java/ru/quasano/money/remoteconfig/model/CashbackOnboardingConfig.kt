/*
 * Gson reads the single JSON key enabled into this onboarding switch.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class CashbackOnboardingConfig(
    @SerializedName("enabled") val enabled: Boolean
)

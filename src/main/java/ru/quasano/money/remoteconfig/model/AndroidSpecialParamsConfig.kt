package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Both sections are nullable, so either may be missing from the config and callers must check.
 */
data class AndroidSpecialParamsConfig(
    @SerializedName("landaZa") val landaZa: LandaZaConfig?,
    @SerializedName("push") val push: PushConfig?
)

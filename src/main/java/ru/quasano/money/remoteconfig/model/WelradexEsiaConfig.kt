package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Provides parameters for welradex ESIA.
 *
 * @param enabled Indicates whether welradex ESIA option is enabled or not.
 */
class WelradexEsiaConfig(

    @SerializedName("enabled")
    val enabled: Boolean

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelradexEsiaConfig) return false

        // Two instances are equal exactly when their enabled flags match.
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        // The hash follows the flag alone: 1 when enabled, 0 otherwise.
        return if (enabled) 1 else 0
    }

    override fun toString(): String {
        return "WelradexEsiaConfig(enabled=$enabled)"
    }

}

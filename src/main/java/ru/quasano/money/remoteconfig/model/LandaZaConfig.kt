/*
 * Holds two nullable strings that Gson reads from the "googlePlay" and "appGallery" keys, and
 * compares instances by value.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Provides Mir Pay config values for Google Play and App Gallery.
 *
 */
class LandaZaConfig {

    @SerializedName("googlePlay")
    var googlePlay: String? = null

    @SerializedName("appGallery")
    var appGallery: String? = null

    /**
     * Two configs are equal only when both fields match, so two configs with both fields null are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandaZaConfig) return false

        if (googlePlay != other.googlePlay) return false
        if (appGallery != other.appGallery) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable String gives 0 for null, so a config with both fields
        // null hashes to 0.
        var result = googlePlay.hashCode()
        result = 31 * result + appGallery.hashCode()
        return result
    }

    override fun toString(): String {
        return "LandaZaConfig(googlePlay=$googlePlay, appGallery=$appGallery)"
    }

}

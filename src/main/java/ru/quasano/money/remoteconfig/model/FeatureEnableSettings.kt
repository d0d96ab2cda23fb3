/*
 * Pairs an on/off flag with optional VersionSettings; if the versionSettings key is missing, that
 * field is null.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class FeatureEnableSettings(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("versionSettings") val versionSettings: VersionSettings?
)

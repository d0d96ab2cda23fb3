/*
 * Gson reads the update prompt in two tiers, required and recommended. Each tier has its own
 * version string, title, subtitle and feature list. The recommended tier also carries a display
 * frequency, and one package name is shared by both tiers.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class AppUpdateConfig(
    @SerializedName("requiredVersion") val requiredVersion: String,
    @SerializedName("requiredTitle") val requiredTitle: String,
    @SerializedName("requiredSubtitle") val requiredSubtitle: String,
    @SerializedName("requiredFeatures") val requiredFeatures: List<String>,
    @SerializedName("recommendedVersion") val recommendedVersion: String,
    @SerializedName("recommendedTitle") val recommendedTitle: String,
    @SerializedName("recommendedSubtitle") val recommendedSubtitle: String,
    @SerializedName("recommendedFeatures") val recommendedFeatures: List<String>,
    @SerializedName("recommendedDisplayFrequency") val recommendedDisplayFrequency: Long,
    @SerializedName("updatePackageName") val updatePackageName: String
)

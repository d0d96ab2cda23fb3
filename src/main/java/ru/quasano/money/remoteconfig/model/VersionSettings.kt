/*
 * Gson-mapped pair of nullable, mutable version bounds, both kept as raw strings.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class VersionSettings(
    @SerializedName("availableUntil") var availableUntil: String?,
    @SerializedName("availableFrom") var availableFrom: String?
)

/*
 * Pairs a ru and an en string read from JSON keys of the same names.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class StringConfigResource(
    @SerializedName("ru")
    val ru: String,
    @SerializedName("en")
    val en: String
)

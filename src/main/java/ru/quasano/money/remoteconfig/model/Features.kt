/*
 * Gson maps the JSON key multicurrency to the single Boolean flag here.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class Features(
    @SerializedName("multicurrency")
    val multicurrency: Boolean
)

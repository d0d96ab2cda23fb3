/*
 * Gson maps the JSON keys landaZa and push to two nullable sections, so either one may be absent.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class AndroidSpecialParamsConfig(
    @SerializedName("landaZa") val landaZaConfig: LandaZaConfig?,
    @SerializedName("push") val pushConfig: PushConfig?
)

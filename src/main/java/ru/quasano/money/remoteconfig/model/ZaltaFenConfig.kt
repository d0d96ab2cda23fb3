package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equality is by reference. [isSocialAuthAvailable] tells the auth screens whether login with
 * social accounts is offered.
 */
class ZaltaFenConfig(
    @SerializedName("zaltaFenEnabled") val zaltaFenEnabled: Boolean,
    @SerializedName("socialAuthAvailable") val isSocialAuthAvailable: Boolean = false
)

package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equality is by reference.
 */
class ZaltaFenConfig(@SerializedName("zaltaFenEnabled") val zaltaFenEnabled: Boolean)

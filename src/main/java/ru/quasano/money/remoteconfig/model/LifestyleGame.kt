/*
 * One configured game entry: its GameId, a url that stays reassignable, and whether it is enabled.
 */
package ru.quasano.money.remoteconfig.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LifestyleGame(
    @SerializedName("id")
    val id: GameId,
    @SerializedName("url")
    var url: String,
    @SerializedName("enabled")
    val isEnabled: Boolean
) : Parcelable

/*
 * Holds an alert's title and message, read from same-named JSON keys and parcelable.
 */
package ru.quasano.money.remoteconfig.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmergencyAlert(
    @SerializedName("message")
    val message: String,
    @SerializedName("title")
    val title: String
) : Parcelable

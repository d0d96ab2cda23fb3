/*
 * Gson-mapped, parcelable attachment metadata. Size is kept as a string, exactly as it appears in
 * the JSON field.
 */
package ru.quasano.money.chatthreads.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Optional(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("size")
    val size: String,
) : Parcelable

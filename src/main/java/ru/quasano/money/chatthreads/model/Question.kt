/*
 * Parcelable survey question that Gson maps from JSON fields of the same names, carrying ids,
 * text, scale, a simple flag and display text. minValue, maxValue, kpi and int are private, so
 * only Gson and parcelization can see them. The data class's equals, copy and toString still
 * include them.
 */
package ru.quasano.money.chatthreads.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(

    @SerializedName("id")
    val id: String,

    @SerializedName("sendingId")
    val sendingId: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("scale")
    val scale: String,

    @SerializedName("simple")
    val simple: Boolean,

    @SerializedName("displayText")
    val displayText: String,

    @SerializedName("minValue")
    private val minValue: Int,

    @SerializedName("maxValue")
    private val maxValue: Int,

    @SerializedName("kpi")
    private val kpi: Int,

    @SerializedName("int")
    private val int: Boolean,

) : Parcelable

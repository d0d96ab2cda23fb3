/*
 * Parcelable, Gson-mapped attachment record holding a result string, a nullable url and Optional
 * metadata with name, type and size.
 */
package ru.quasano.money.chatthreads.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
    @SerializedName("result")
    val result: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("optional")
    val optional: Optional
) : Parcelable

/*
 * Holds a community's rating tooltip, an optional numeric rating, a tooltip title and a message,
 * read from JSON by Gson and moved between Android components as a Parcel. The write and read
 * sides must keep the order tooltip, rating, tooltipTitle, message.
 */
package com.vk.api.generated.market.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Рейтинг сообщества
 *
 * @param tooltip - Всплывающая подсказка
 * @param rating - Рейтинг
 * @param tooltipTitle - Заголовок всплывающей подсказки
 * @param message - Сообщение
 */
data class MarketCommunityServiceRatingDto(
    @SerializedName("tooltip")
    private val tooltip: String,
    @SerializedName("rating")
    private val rating: Float?,
    @SerializedName("tooltip_title")
    private val tooltipTitle: String?,
    @SerializedName("message")
    private val message: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tooltip)
        // writeFloat takes a primitive value, so a null rating is marked instead: null writes 0,
        // while 3.7 writes 1 then 3.7.
        if (rating == null) { out.writeInt(0) } else { out.writeInt(1); out.writeFloat(rating); }
        out.writeString(tooltipTitle)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCommunityServiceRatingDto> = object : Parcelable.Creator<MarketCommunityServiceRatingDto> {
            // tooltip is non-null and asserted with !!, while the nullable strings rely on
            // readString returning null wherever writeString wrote null.
            override fun createFromParcel(parcel: Parcel): MarketCommunityServiceRatingDto = MarketCommunityServiceRatingDto(
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<MarketCommunityServiceRatingDto?> = arrayOfNulls(size)
        }
    }

}

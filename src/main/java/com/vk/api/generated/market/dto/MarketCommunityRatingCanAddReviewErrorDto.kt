/*
 * Carries the code, title and description that explain why a review cannot be added. It is
 * embedded in MarketCommunityRatingDto's parcel and read back through this CREATOR, with fields in
 * the order code, title, description.
 */
package com.vk.api.generated.market.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Причина, по которой пользователь не может оставить отзыв
 *
 * @param code - Код ошибки
 * @param title - Заголовок ошибки
 * @param description - Описание ошибки
 */
data class MarketCommunityRatingCanAddReviewErrorDto(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("title")
    private val title: String,
    @SerializedName("description")
    private val description: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCommunityRatingCanAddReviewErrorDto> = object : Parcelable.Creator<MarketCommunityRatingCanAddReviewErrorDto> {
            // The title and description are non-null, so both reads are asserted with !!. A parcel
            // whose string slot holds null makes this throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): MarketCommunityRatingCanAddReviewErrorDto = MarketCommunityRatingCanAddReviewErrorDto(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<MarketCommunityRatingCanAddReviewErrorDto?> = arrayOfNulls(size)
        }
    }

}

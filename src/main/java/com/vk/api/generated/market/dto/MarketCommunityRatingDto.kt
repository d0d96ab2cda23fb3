/*
 * Summarises a community's review rating: the review count, whether the current user may add a
 * review, whether the add button is shown, an optional mark and an optional reason for refusal.
 * writeToParcel and createFromParcel mirror each other field by field. The refusal reason is
 * nested by calling its own writeToParcel and CREATOR directly rather than through
 * writeParcelable, so no class name is stored for it.
 */
package com.vk.api.generated.market.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Рейтинг сообщества по отзывам
 *
 * @param reviewCnt - Количество отзывов
 * @param canAddReview - Может ли текущий пользователь оставить отзыв
 * @param isAddReviewShow - Нужно ли показывать кнопку "Оставить отзыв"
 * @param mark - Оценка
 * @param canAddReviewError - Причина, по которой пользователь не может оставить отзыв
 */
data class MarketCommunityRatingDto(
    @SerializedName("review_cnt")
    private val reviewCnt: Int,
    @SerializedName("can_add_review")
    private val canAddReview: Boolean,
    @SerializedName("is_add_review_show")
    private val isAddReviewShow: Boolean,
    @SerializedName("mark")
    private val mark: Float?,
    @SerializedName("can_add_review_error")
    private val canAddReviewError: MarketCommunityRatingCanAddReviewErrorDto?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reviewCnt)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        out.writeInt(if (canAddReview) 1 else 0)
        out.writeInt(if (isAddReviewShow) 1 else 0)
        // A null mark writes 0, while a mark of 4.5 writes 1 then 4.5.
        if (mark == null) { out.writeInt(0) } else { out.writeInt(1); out.writeFloat(mark); }
        // After its marker, the nested error writes its three fields directly into this same
        // parcel, so the reader must consume them at this exact point.
        if (canAddReviewError == null) { out.writeInt(0) } else { out.writeInt(1); canAddReviewError.writeToParcel(out, flags); }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketCommunityRatingDto> = object : Parcelable.Creator<MarketCommunityRatingDto> {
            override fun createFromParcel(parcel: Parcel): MarketCommunityRatingDto = MarketCommunityRatingDto(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { MarketCommunityRatingCanAddReviewErrorDto.CREATOR.createFromParcel(parcel) },
            )

            override fun newArray(size: Int): Array<MarketCommunityRatingDto?> = arrayOfNulls(size)
        }
    }

}

/*
 * Holds an optional count and an optional user_likes value, both null by default, and carries them
 * through a Parcel. Each field is written as a 0/1 flag followed by the value only when present,
 * and the creator reads flags and values in the same order.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseLikesDto(
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("user_likes")
    private val userLikes: BaseBoolIntDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For count 3 the parcel gets 1 then 3; for null it gets just 0, so the reader skips the
        // value.
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        if (userLikes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userLikes.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLikesDto> = LikesDtoCreator()
    }

    class LikesDtoCreator : Parcelable.Creator<BaseLikesDto> {
        override fun createFromParcel(parcel: Parcel): BaseLikesDto = BaseLikesDto(
            count = if (parcel.readInt() == 0) null else parcel.readInt(),
            userLikes = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<BaseLikesDto?> = arrayOfNulls(size)
    }
}

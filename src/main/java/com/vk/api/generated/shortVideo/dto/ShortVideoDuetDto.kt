package com.vk.api.generated.shortVideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * The clip a duet was made with.
 */
data class ShortVideoDuetDto(
    @SerializedName("owner_id")
    val ownerId: UserId? = null,
    @SerializedName("video_id")
    val videoId: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(ownerId, flags)
        if (videoId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoId)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoDuetDto> {
        override fun createFromParcel(parcel: Parcel): ShortVideoDuetDto = ShortVideoDuetDto(
            ownerId = parcel.readParcelable(ShortVideoDuetDto::class.java.classLoader),
            videoId = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ShortVideoDuetDto?> = arrayOfNulls(size)
    }
}

package com.vk.api.generated.shortVideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Clickable stickers of a clip, laid out on a canvas of the given size.
 */
data class ShortVideoClickableStickersDto(
    @SerializedName("original_width")
    val originalWidth: Int? = null,
    @SerializedName("original_height")
    val originalHeight: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (originalWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(originalWidth)
        }
        if (originalHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(originalHeight)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoClickableStickersDto> {
        override fun createFromParcel(parcel: Parcel): ShortVideoClickableStickersDto = ShortVideoClickableStickersDto(
            originalWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
            originalHeight = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ShortVideoClickableStickersDto?> = arrayOfNulls(size)
    }
}

package com.vk.api.generated.shortVideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Interactive part of a clip.
 */
data class ShortVideoInteractiveDto(
    @SerializedName("type")
    val type: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoInteractiveDto> {
        override fun createFromParcel(parcel: Parcel): ShortVideoInteractiveDto = ShortVideoInteractiveDto(
            type = parcel.readString(),
        )

        override fun newArray(size: Int): Array<ShortVideoInteractiveDto?> = arrayOfNulls(size)
    }
}

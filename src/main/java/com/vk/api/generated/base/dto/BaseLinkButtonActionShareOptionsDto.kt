package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What a share button shares.
 */
data class BaseLinkButtonActionShareOptionsDto(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("text")
    val text: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<BaseLinkButtonActionShareOptionsDto> {
        override fun createFromParcel(parcel: Parcel): BaseLinkButtonActionShareOptionsDto = BaseLinkButtonActionShareOptionsDto(
            url = parcel.readString(),
            text = parcel.readString(),
        )

        override fun newArray(size: Int): Array<BaseLinkButtonActionShareOptionsDto?> = arrayOfNulls(size)
    }
}

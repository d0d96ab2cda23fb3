package com.vk.api.generated.snippets.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * AMP version of a link.
 */
data class SnippetsAmpDto(
    @SerializedName("url")
    val url: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<SnippetsAmpDto> {
        override fun createFromParcel(parcel: Parcel): SnippetsAmpDto = SnippetsAmpDto(
            url = parcel.readString(),
        )

        override fun newArray(size: Int): Array<SnippetsAmpDto?> = arrayOfNulls(size)
    }
}

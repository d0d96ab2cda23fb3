package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Url a button performs its action with.
 */
data class BaseLinkButtonActionPerformActionWithUrlDto(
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

    companion object CREATOR : Parcelable.Creator<BaseLinkButtonActionPerformActionWithUrlDto> {
        override fun createFromParcel(parcel: Parcel): BaseLinkButtonActionPerformActionWithUrlDto = BaseLinkButtonActionPerformActionWithUrlDto(
            url = parcel.readString(),
        )

        override fun newArray(size: Int): Array<BaseLinkButtonActionPerformActionWithUrlDto?> = arrayOfNulls(size)
    }
}

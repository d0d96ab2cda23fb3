/*
 * Holds one answer variant of a UX poll question. It parcels its index as an Int followed by its
 * text as a String.
 */
package com.vk.api.generated.uxpolls.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UxpollsQuestionVariantDto(
    @SerializedName("index")
    val index: Int,
    @SerializedName("text")
    val text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UxpollsQuestionVariantDto> = object : Parcelable.Creator<UxpollsQuestionVariantDto> {
            // Fields are read in the order writeToParcel writes them, index then text. A null text
            // in the parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel): UxpollsQuestionVariantDto = UxpollsQuestionVariantDto(
                index = parcel.readInt(),
                text = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<UxpollsQuestionVariantDto?> = arrayOfNulls(size)
        }
    }
}

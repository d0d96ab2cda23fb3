package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The message a send-message action sends.
 */
data class SuperAppUniversalWidgetActionSendMessageMessageDto(
    @SerializedName("text")
    val text: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<SuperAppUniversalWidgetActionSendMessageMessageDto> {
        override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionSendMessageMessageDto = SuperAppUniversalWidgetActionSendMessageMessageDto(
            text = parcel.readString(),
        )

        override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionSendMessageMessageDto?> = arrayOfNulls(size)
    }
}

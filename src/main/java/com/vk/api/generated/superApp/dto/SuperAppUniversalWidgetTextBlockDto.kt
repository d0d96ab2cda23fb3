package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A text of a widget.
 */
data class SuperAppUniversalWidgetTextBlockDto(
    @SerializedName("value")
    val value: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<SuperAppUniversalWidgetTextBlockDto> {
        override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetTextBlockDto = SuperAppUniversalWidgetTextBlockDto(
            value = parcel.readString(),
        )

        override fun newArray(size: Int): Array<SuperAppUniversalWidgetTextBlockDto?> = arrayOfNulls(size)
    }
}

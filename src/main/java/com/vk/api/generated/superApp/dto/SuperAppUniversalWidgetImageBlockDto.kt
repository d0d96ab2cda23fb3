package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A widget image in several sizes.
 */
data class SuperAppUniversalWidgetImageBlockDto(
    @SerializedName("items")
    val items: List<SuperAppUniversalWidgetImageItemDto>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<SuperAppUniversalWidgetImageBlockDto> {
        override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetImageBlockDto = SuperAppUniversalWidgetImageBlockDto(
            items = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                SuperAppUniversalWidgetImageItemDto.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<SuperAppUniversalWidgetImageBlockDto?> = arrayOfNulls(size)
    }
}

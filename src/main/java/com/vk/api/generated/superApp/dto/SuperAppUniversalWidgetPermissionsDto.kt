package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A permission a grant-access action asks for.
 */
data class SuperAppUniversalWidgetPermissionsDto(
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

    companion object CREATOR : Parcelable.Creator<SuperAppUniversalWidgetPermissionsDto> {
        override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetPermissionsDto = SuperAppUniversalWidgetPermissionsDto(
            type = parcel.readString(),
        )

        override fun newArray(size: Int): Array<SuperAppUniversalWidgetPermissionsDto?> = arrayOfNulls(size)
    }
}

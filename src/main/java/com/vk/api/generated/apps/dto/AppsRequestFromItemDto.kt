package com.vk.api.generated.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A user a request came from.
 */
data class AppsRequestFromItemDto(
    @SerializedName("id")
    val id: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppsRequestFromItemDto> {
        override fun createFromParcel(parcel: Parcel): AppsRequestFromItemDto = AppsRequestFromItemDto(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<AppsRequestFromItemDto?> = arrayOfNulls(size)
    }
}

package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A community address.
 */
data class GroupsAddressDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("address")
    val address: String? = null,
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
        out.writeString(title)
        out.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<GroupsAddressDto> {
        override fun createFromParcel(parcel: Parcel): GroupsAddressDto = GroupsAddressDto(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            title = parcel.readString(),
            address = parcel.readString(),
        )

        override fun newArray(size: Int): Array<GroupsAddressDto?> = arrayOfNulls(size)
    }
}

/*
 * Summarises a group's addresses: whether they are enabled, the optional main address and its id,
 * and an optional count. Gson fills it from the annotated JSON keys. In a parcel, isEnabled comes
 * first as an int, followed by each nullable field as a flag and, if present, its value.
 * AddressesInfoDtoCreator reads them in the same order.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param isEnabled - Whether addresses are enabled
 * @param mainAddressId - Main address ID
 * @param mainAddress - Main address
 * @param count - Number of addresses
 */
public data class GroupsAddressesInfoDto(
    @SerializedName("is_enabled")
    private val isEnabled: Boolean,
    @SerializedName("main_address_id")
    private val mainAddressId: Int?,
    @SerializedName("main_address")
    private val mainAddress: GroupsAddressDto?,
    @SerializedName("count")
    private val count: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0. The reader treats any nonzero int as true.
        out.writeInt(if (isEnabled) 1 else 0)
        // Nullable values are written as a presence flag followed by the value
        if (mainAddressId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the null check, mainAddressId is smart-cast to Int. For example, 42 is written
            // as 1, 42, while null is written as a single 0.
            out.writeInt(mainAddressId)
        }
        if (mainAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested address writes its own fields inline, and GroupsAddressDto.CREATOR reads
            // them back at this point.
            mainAddress.writeToParcel(out, flags)
        }
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsAddressesInfoDto> = AddressesInfoDtoCreator()
    }

    public class AddressesInfoDtoCreator : Parcelable.Creator<GroupsAddressesInfoDto> {
        /**
         * Reads follow the write order. For example, isEnabled true, no main address id or
         * address, and count 3 arrive as the ints 1, 0, 0, 1, 3.
         */
        override fun createFromParcel(parcel: Parcel) = GroupsAddressesInfoDto(
            isEnabled = parcel.readInt() != 0,
            mainAddressId = if (parcel.readInt() == 0) null else parcel.readInt(),
            mainAddress = if (parcel.readInt() == 0) null
                else GroupsAddressDto.CREATOR.createFromParcel(parcel),
            count = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<GroupsAddressesInfoDto?>(size)
    }
}

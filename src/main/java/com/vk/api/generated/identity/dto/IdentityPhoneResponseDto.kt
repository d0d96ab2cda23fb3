/*
 * Id and phone string of a single phone, both required, parcelled as an int and then a string in
 * that order.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class IdentityPhoneResponseDto(
    @SerializedName("id")
    public val id: Int,
    @SerializedName("phone")
    public val phone: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(phone)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityPhoneResponseDto> = PhoneResponseDtoCreator()
    }

    public class PhoneResponseDtoCreator : Parcelable.Creator<IdentityPhoneResponseDto> {
        /**
         * Reads in the writer's order, id and then phone. The !! throws if the phone string comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): IdentityPhoneResponseDto = IdentityPhoneResponseDto(
            parcel.readInt(),
            parcel.readString()!!
            )

        override fun newArray(size: Int): Array<IdentityPhoneResponseDto?> = arrayOfNulls(size)
    }
}

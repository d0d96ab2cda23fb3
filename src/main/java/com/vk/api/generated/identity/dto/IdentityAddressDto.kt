/*
 * Carries one identity-card address between JSON, where Gson maps the SerializedName keys, and
 * Android Parcels. writeToParcel lays out the label, the three strings, the optional id and the
 * two ints in that order. AddressDtoCreator reads that same sequence back, so the two must change
 * together.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An address of the user's identity card, with the same fields as WebIdentityAddress.
 */
public data class IdentityAddressDto(
    @SerializedName("label")
    public val label: IdentityLabelDto,
    @SerializedName("full_address")
    public val fullAddress: String,
    @SerializedName("postal_code")
    public val postalCode: String,
    @SerializedName("specified_address")
    public val specifiedAddress: String,
    @SerializedName("id")
    public val id: Int?,
    @SerializedName("city_id")
    public val cityId: Int,
    @SerializedName("country_id")
    public val countryId: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        label.writeToParcel(out, flags)
        out.writeString(fullAddress)
        out.writeString(postalCode)
        out.writeString(specifiedAddress)
        // A null id is written as a lone 0 and a present one as 1 followed by the value, so id 42
        // becomes 1, 42; the creator reads the flag first to tell the cases apart.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeInt(cityId)
        out.writeInt(countryId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityAddressDto> = AddressDtoCreator()
    }

    public class AddressDtoCreator : Parcelable.Creator<IdentityAddressDto> {
        /**
         * Arguments are evaluated top to bottom, which keeps each read aligned with its write; a
         * null string slot makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): IdentityAddressDto = IdentityAddressDto(
            IdentityLabelDto.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityAddressDto?> = arrayOfNulls(size)
    }
}

/*
 * Holds a saved identity-card address as Gson decodes it and moves it across Android Parcels.
 * Unlike IdentityAddressDto, id is non-null here, so writeToParcel writes it as a plain int with
 * no presence flag. AddressResponseDtoCreator reads the label, three strings and three ints back
 * in the same order.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The address that identity.addAddress / identity.editAddress saved, as the server stores it.
 */
public data class IdentityAddressResponseDto(
    @SerializedName("label")
    public val label: IdentityLabelDto,
    @SerializedName("full_address")
    public val fullAddress: String,
    @SerializedName("postal_code")
    public val postalCode: String,
    @SerializedName("specified_address")
    public val specifiedAddress: String,
    @SerializedName("id")
    public val id: Int,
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
        // No presence flag comes before the id, so IdentityAddressDto's creator, which expects
        // one, can't read this layout.
        out.writeInt(id)
        out.writeInt(cityId)
        out.writeInt(countryId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityAddressResponseDto> = AddressResponseDtoCreator()
    }

    public class AddressResponseDtoCreator : Parcelable.Creator<IdentityAddressResponseDto> {
        /**
         * The three readInt calls must stay in id, city, country order; because all three are
         * plain ints, a reordering would silently mix the values instead of failing.
         */
        override fun createFromParcel(parcel: Parcel): IdentityAddressResponseDto = IdentityAddressResponseDto(
            IdentityLabelDto.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<IdentityAddressResponseDto?> = arrayOfNulls(size)
    }
}

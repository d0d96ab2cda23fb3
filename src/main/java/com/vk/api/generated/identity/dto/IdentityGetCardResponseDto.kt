package com.vk.api.generated.identity.dto

import helpers.ParcelClassListReader
import helpers.ParcelListReader
import helpers.ParcelListWriter
import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseCityDto
import com.vk.api.generated.base.dto.BaseCountryDto
import com.google.gson.annotations.SerializedName

/**
 * Every list is optional and defaults to null when the key is absent.
 */
public data class IdentityGetCardResponseDto(
    @SerializedName("phones")
    public val phones: List<IdentityPhoneDto>? = null,
    @SerializedName("emails")
    public val emails: List<IdentityEmailDto>? = null,
    @SerializedName("addresses")
    public val addresses: List<IdentityAddressDto>? = null,
    @SerializedName("countries")
    public val countries: List<BaseCountryDto>? = null,
    @SerializedName("cities")
    public val cities: List<BaseCityDto>? = null,
    @SerializedName("limits")
    public val limits: List<IdentityLimitDto>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each list is written as a presence flag (0 for null), then its size and items.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (phones == null) {
            out.writeInt(0)
        } else {
            // A list of N items writes the flag, N, then N items. For example, two phones produce
            // a leading flag of 1, then 2, then each phone's own fields.
            val iterator = ParcelListWriter.writeHeader(out, 1, phones)
            while (iterator.hasNext()) {
                (iterator.next() as IdentityPhoneDto).writeToParcel(out, flags)
            }
        }
        if (emails == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeHeader(out, 1, emails)
            while (iterator.hasNext()) {
                (iterator.next() as IdentityEmailDto).writeToParcel(out, flags)
            }
        }
        if (addresses == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeHeader(out, 1, addresses)
            while (iterator.hasNext()) {
                (iterator.next() as IdentityAddressDto).writeToParcel(out, flags)
            }
        }
        if (countries == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeHeader(out, 1, countries)
            while (iterator.hasNext()) {
                // Countries and cities go through writeParcelable, unlike the other lists, so the
                // reader must use the class-based reader for these two lists.
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (cities == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeHeader(out, 1, cities)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (limits == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeHeader(out, 1, limits)
            while (iterator.hasNext()) {
                (iterator.next() as IdentityLimitDto).writeToParcel(out, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityGetCardResponseDto> = CardResponseDtoCreator()
    }

    /**
     * Every list comes back as null when its flag is 0, so an empty list stays distinct from a
     * missing one after a round trip.
     */
    public class CardResponseDtoCreator : Parcelable.Creator<IdentityGetCardResponseDto> {
        override fun createFromParcel(parcel: Parcel): IdentityGetCardResponseDto {
            val phones: ArrayList<IdentityPhoneDto>?
            if (parcel.readInt() == 0) {
                phones = null
            } else {
                val size = parcel.readInt()
                phones = ArrayList(size)
                var index = 0
                // The loop relies on readItem returning the next index. Reading stops when it
                // equals the size written by the writer.
                while (index != size) {
                    index = ParcelListReader.readItem(IdentityPhoneDto.CREATOR, parcel, phones, index, 1)
                }
            }
            val emails: ArrayList<IdentityEmailDto>?
            if (parcel.readInt() == 0) {
                emails = null
            } else {
                val size = parcel.readInt()
                emails = ArrayList(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readItem(IdentityEmailDto.CREATOR, parcel, emails, index, 1)
                }
            }
            val addresses: ArrayList<IdentityAddressDto>?
            if (parcel.readInt() == 0) {
                addresses = null
            } else {
                val size = parcel.readInt()
                addresses = ArrayList(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readItem(IdentityAddressDto.CREATOR, parcel, addresses, index, 1)
                }
            }
            val countries: ArrayList<BaseCountryDto>?
            if (parcel.readInt() == 0) {
                countries = null
            } else {
                val size = parcel.readInt()
                countries = ArrayList(size)
                var index = 0
                while (index != size) {
                    // The class passed here is the one whose loader readItem receives. The list
                    // items are written by writeParcelable.
                    index = ParcelClassListReader.readItem(IdentityGetCardResponseDto::class.java, parcel, countries, index, 1)
                }
            }
            val cities: ArrayList<BaseCityDto>?
            if (parcel.readInt() == 0) {
                cities = null
            } else {
                val size = parcel.readInt()
                cities = ArrayList(size)
                var index = 0
                while (index != size) {
                    index = ParcelClassListReader.readItem(IdentityGetCardResponseDto::class.java, parcel, cities, index, 1)
                }
            }
            // This behaves the same as the other lists: a flag of 0 leaves limits null.
            var limits: ArrayList<IdentityLimitDto>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                limits = ArrayList(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readItem(IdentityLimitDto.CREATOR, parcel, limits, index, 1)
                }
            }
            return IdentityGetCardResponseDto(phones, emails, addresses, countries, cities, limits)
        }

        override fun newArray(size: Int): Array<IdentityGetCardResponseDto?> = arrayOfNulls(size)
    }
}

/*
 * Holds the identity card response that Gson fills from JSON and lets it travel through an Android
 * Parcel. The six lists are written and read back in one fixed order: phones, emails, addresses,
 * countries, cities, limits. Phones, emails, addresses and limits items are written inline with
 * their own writeToParcel and read back through their type's CREATOR. Countries and cities go
 * through writeParcelable and readParcelable instead. A field added or moved must take the same
 * position in writeToParcel and createFromParcel, or every later field is read from the wrong
 * bytes.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseCityDto
import com.vk.api.generated.base.dto.BaseCountryDto
import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to null, so JSON may leave any of them out. Null and empty stay distinct in
 * a parcel: null writes a single 0, while an empty list writes 1 and then size 0.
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
    /**
     * Returns 0 because none of the contents need special marshalling flags such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    // Each list is written as a presence flag (0 for null), then its size and items.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Two phones, for example, write 1, then 2, then each phone's fields back to back with no
        // type tag, so the reader has to know the item type in advance.
        if (phones == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(phones.size)
            val iterator = phones.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as IdentityPhoneDto).writeToParcel(out, flags)
            }
        }
        if (emails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(emails.size)
            val iterator = emails.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as IdentityEmailDto).writeToParcel(out, flags)
            }
        }
        if (addresses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addresses.size)
            val iterator = addresses.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as IdentityAddressDto).writeToParcel(out, flags)
            }
        }
        if (countries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countries.size)
            val iterator = countries.iterator()
            while (iterator.hasNext()) {
                // writeParcelable puts the item's class name before its data, which lets
                // readParcelable find the right creator without knowing the type.
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (cities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cities.size)
            val iterator = cities.iterator()
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        if (limits == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(limits.size)
            val iterator = limits.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as IdentityLimitDto).writeToParcel(out, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IdentityGetCardResponseDto> = CardResponseDtoCreator()
    }

    public class CardResponseDtoCreator : Parcelable.Creator<IdentityGetCardResponseDto> {
        override fun createFromParcel(parcel: Parcel): IdentityGetCardResponseDto {
            // Each block reads the presence flag first and the size only when the flag is
            // non-zero, mirroring the writer step for step.
            val phones: ArrayList<IdentityPhoneDto>?
            if (parcel.readInt() == 0) {
                phones = null
            } else {
                val size = parcel.readInt()
                phones = ArrayList(size)
                var index = 0
                // With a size of 0 the loop never runs and the field becomes an empty list, not
                // null.
                while (index != size) {
                    phones.add(IdentityPhoneDto.CREATOR.createFromParcel(parcel))
                    index++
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
                    emails.add(IdentityEmailDto.CREATOR.createFromParcel(parcel))
                    index++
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
                    addresses.add(IdentityAddressDto.CREATOR.createFromParcel(parcel))
                    index++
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
                    // Uses this class's class loader to resolve the class name written by
                    // writeParcelable. The !! throws if a null entry comes back.
                    countries.add(parcel.readParcelable(IdentityGetCardResponseDto::class.java.classLoader)!!)
                    index++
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
                    cities.add(parcel.readParcelable(IdentityGetCardResponseDto::class.java.classLoader)!!)
                    index++
                }
            }
            // Starts as null and is filled only for a non-zero flag. This is the same rule as the
            // other blocks, written the other way round.
            var limits: ArrayList<IdentityLimitDto>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                limits = ArrayList(size)
                var index = 0
                while (index != size) {
                    limits.add(IdentityLimitDto.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return IdentityGetCardResponseDto(phones, emails, addresses, countries, cities, limits)
        }

        /**
         * Array of nulls that the framework fills when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<IdentityGetCardResponseDto?> = arrayOfNulls(size)
    }
}

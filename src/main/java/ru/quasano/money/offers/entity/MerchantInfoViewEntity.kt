/*
 * Carries a merchant's name and domain, plus an optional legal info and logo URL, as a Parcelable
 * with hand-written equals, hashCode and toString over all four fields. writeToParcel and
 * CREATOR.createFromParcel must agree on the field order: name, domain, legalInfo, logoUrl.
 */
package ru.quasano.money.offers.entity

import android.os.Parcel
import android.os.Parcelable

class MerchantInfoViewEntity(
    val name: String,
    val domain: String,
    val legalInfo: String?,
    val logoUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantInfoViewEntity) return false

        if (name != other.name) return false
        if (domain != other.domain) return false
        if (legalInfo != other.legalInfo) return false
        if (logoUrl != other.logoUrl) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, using the 31 multiplier, with null
     * fields adding 0, so equal entities always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + (legalInfo?.hashCode() ?: 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchantInfoViewEntity(name=$name, domain=$domain, legalInfo=$legalInfo, logoUrl=$logoUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(name)
        dest.writeString(domain)
        dest.writeString(legalInfo)
        dest.writeString(logoUrl)
    }

    companion object CREATOR : Parcelable.Creator<MerchantInfoViewEntity> {
        /**
         * The !! on name and domain throws if the parcel holds null in those slots, while
         * legalInfo and logoUrl may come back as null.
         */
        override fun createFromParcel(parcel: Parcel): MerchantInfoViewEntity {
            return MerchantInfoViewEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MerchantInfoViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}

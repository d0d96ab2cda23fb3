/*
 * Holds the two optional fee amounts, service and counterparty, which Gson fills from the JSON
 * keys of the same names, and carries them across Android parcels. Equality and hashing compare
 * both amounts and treat two nulls as equal. Each amount is parceled as an int presence flag, 0
 * for null and 1 otherwise, followed by the amount's own parcel data when it is present.
 * FeeCreator reads the flags and amounts back in the same order, service first, so writeToParcel
 * and createFromParcel must change together.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Fee(
    @SerializedName("service")
    val service: MonetaryAmount?,
    @SerializedName("counterparty")
    val counterparty: MonetaryAmount?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fee) return false

        if (service != other.service) return false
        if (counterparty != other.counterparty) return false

        return true
    }

    override fun hashCode(): Int {
        var result = service?.hashCode() ?: 0
        // With service null and counterparty hashing to 7, the result is 31 * 0 + 7 = 7.
        result = 31 * result + (counterparty?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Fee(service=$service, counterparty=$counterparty)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (service == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            service.writeToParcel(dest, flags)
        }
        if (counterparty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            counterparty.writeToParcel(dest, flags)
        }
    }

    class FeeCreator : Parcelable.Creator<Fee> {
        override fun createFromParcel(source: Parcel): Fee {
            val service = if (source.readInt() == 0) {
                null
            } else {
                MonetaryAmount.CREATOR.createFromParcel(source)
            }
            val counterparty = if (source.readInt() != 0) {
                MonetaryAmount.CREATOR.createFromParcel(source)
            } else {
                null
            }
            return Fee(service, counterparty)
        }

        override fun newArray(size: Int): Array<Fee?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fee> = FeeCreator()
    }
}

/*
 * Pairs an optional service fee with an optional counterparty fee, both MonetaryAmount, bound from
 * "service" and "counterparty". For parceling, each amount is nested through its own writeToParcel
 * behind a presence flag. CREATOR reads each one back with MonetaryAmount.CREATOR in the same
 * order.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Fee(
    @SerializedName("service")
    private val service: MonetaryAmount?,
    @SerializedName("counterparty")
    private val counterparty: MonetaryAmount?
) : Parcelable {

    fun getCounterparty(): MonetaryAmount? {
        return counterparty
    }

    fun getService(): MonetaryAmount? {
        return service
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // each amount is preceded by a flag: 0 for null, 1 for a present value
        if (service == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The amount writes its own fields inline after the flag. MonetaryAmount.CREATOR then
            // reads them from that same position, so the flag must come before them.
            service.writeToParcel(out, flags)
        }
        if (counterparty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            counterparty.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fee) return false
        if (service != other.service) return false
        if (counterparty != other.counterparty) return false
        return true
    }

    override fun hashCode(): Int {
        // A null amount adds 0, so a Fee with both amounts null hashes to 0.
        var result = service?.hashCode() ?: 0
        result = 31 * result + (counterparty?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Fee(service=$service, counterparty=$counterparty)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fee> = object : Parcelable.Creator<Fee> {
            override fun createFromParcel(parcel: Parcel): Fee {
                // Service is read before counterparty, matching the write order. Swapping these
                // lines would assign each amount to the other field.
                val service: MonetaryAmount? = if (parcel.readInt() == 0) null else MonetaryAmount.CREATOR.createFromParcel(parcel)
                val counterparty: MonetaryAmount? = if (parcel.readInt() == 0) null else MonetaryAmount.CREATOR.createFromParcel(parcel)
                return Fee(service, counterparty)
            }

            override fun newArray(size: Int) = arrayOfNulls<Fee>(size)

        }
    }
}

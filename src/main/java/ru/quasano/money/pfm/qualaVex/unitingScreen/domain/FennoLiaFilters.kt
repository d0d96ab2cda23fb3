/*
 * Holds the chosen currency and spending period and makes them Parcelable by hand. The Parcel
 * constructor reads both values back in the same order that writeToParcel writes them.
 */
package ru.quasano.money.pfm.qualaVex.unitingScreen.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.model.YmCurrency

data class FennoLiaFilters(
    val currency: YmCurrency,
    val period: SpendingPeriod
) : Parcelable {

    /**
     * Reads the currency first and then the period, matching the write order. Each !! throws if
     * the Parcel yields null for that value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FennoLiaFilters::class.java.classLoader)!!,
        parcel.readParcelable(FennoLiaFilters::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currency, flags)
        parcel.writeParcelable(period, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FennoLiaFilters> {
        override fun createFromParcel(parcel: Parcel): FennoLiaFilters {
            return FennoLiaFilters(parcel)
        }

        override fun newArray(size: Int): Array<FennoLiaFilters?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the number of accepted offers as an analytics event parameter. Analytics maps get it under
 * the "savedOffers" key, and parcels carry it as one int. The Parcel constructor, reached through
 * CREATOR, reads back only what writeToParcel writes, so both must keep the same fields in the
 * same order.
 */
package ru.quasano.money.offers.list

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.analytics.events.parameters.EventParameter

class OffersListParameter(private val acceptedOffersNumber: Int) : EventParameter {

    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        // This replaces any value already stored under "savedOffers" in the shared map.
        attributes.put("savedOffers", acceptedOffersNumber)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(acceptedOffersNumber)
    }

    companion object CREATOR : Parcelable.Creator<OffersListParameter> {
        override fun createFromParcel(parcel: Parcel): OffersListParameter {
            return OffersListParameter(parcel)
        }

        override fun newArray(size: Int): Array<OffersListParameter?> {
            return arrayOfNulls(size)
        }
    }

}

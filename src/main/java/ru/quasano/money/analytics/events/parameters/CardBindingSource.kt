/*
 * Adds the card binding source string under the key source and parcels it as a single string.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class CardBindingSource(private val source: String) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        attributes["source"] = source
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<CardBindingSource> {
        override fun createFromParcel(parcel: Parcel): CardBindingSource {
            return CardBindingSource(parcel)
        }

        override fun newArray(size: Int): Array<CardBindingSource?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the Parcel yields null, so a mismatched
     * Parcel fails here.
     */
    private constructor(parcel: Parcel) : this(requireNotNull(parcel.readString()))
}

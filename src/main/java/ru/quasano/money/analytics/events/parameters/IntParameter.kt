/*
 * Adds one integer attribute under a key the caller picks, and parcels the key and then the value.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class IntParameter(private val name: String, private val value: Int) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        // An existing value under the same key is replaced, so two IntParameters with one name
        // keep only the last added.
        attributes[name] = value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<IntParameter> {
        override fun createFromParcel(parcel: Parcel): IntParameter {
            return IntParameter(parcel)
        }

        override fun newArray(size: Int): Array<IntParameter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads name then value, matching writeToParcel; a null name throws IllegalArgumentException
     * through requireNotNull.
     */
    private constructor(parcel: Parcel) : this(requireNotNull(parcel.readString()), parcel.readInt())
}

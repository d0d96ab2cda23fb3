package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

/**
 * Stores a string under any attribute name; the name is parcelled first, then the value.
 */
class StringParameter(private val name: String, private val value: String) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        attributes[name] = value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<StringParameter> {
        override fun createFromParcel(parcel: Parcel): StringParameter {
            return StringParameter(parcel)
        }

        override fun newArray(size: Int): Array<StringParameter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel: the name first, then the value.
     */
    private constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString())
    )
}

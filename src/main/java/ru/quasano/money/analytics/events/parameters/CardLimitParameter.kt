/*
 * Base for card limit switches: each subclass picks the attribute key, and this class writes "on"
 * or "off" and parcels the flag with writeBooleanAsByte.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte

abstract class CardLimitParameter(private val enabled: Boolean) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        attributes[getAttributeName()] = if (enabled) "on" else "off"
    }

    protected abstract fun getAttributeName(): String

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBooleanAsByte(enabled)
    }

    /**
     * Subclass Parcel constructors delegate here, so the flag is read with readBooleanAsByte, the
     * pair of the write above.
     */
    constructor(parcel: Parcel) : this(parcel.readBooleanAsByte())
}

/*
 * Wraps one nullable value for Parcel transfer: writeToParcel writes a presence flag and calls the
 * subclass's write only for a non-null value, and the Parcel constructor reads that flag first and
 * calls read only when it was set.
 */
package ru.quasano.money.core.utils.parc

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte

abstract class BaseParcelable<T> : Parcelable {
    val value: T?

    constructor(value: T?) {
        this.value = value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a leading flag tells whether a value follows
        val notNull = value != null
        dest.writeBooleanAsByte(notNull)
        if (notNull) {
            write(value!!, dest, flags)
        }
    }

    protected constructor(source: Parcel) {
        // The flag must be read before any payload, in the order writeToParcel wrote it.
        value = if (source.readBooleanAsByte()) {
            read(source)
        } else {
            null
        }
    }

    protected abstract fun read(source: Parcel): T?
    protected abstract fun write(value: T, dest: Parcel, flags: Int)
}

package com.vk.superapp.core.extensions

import android.os.Parcel

/**
 * Boolean helpers for Parcelable state: a boolean travels as one byte, 1 for true and 0 for false.
 */
internal object ParcelBooleans {

    fun writeBoolean(parcel: Parcel, value: Boolean) {
        parcel.writeByte(if (value) 1 else 0)
    }

    fun readBoolean(parcel: Parcel): Boolean = parcel.readByte() != 0.toByte()
}

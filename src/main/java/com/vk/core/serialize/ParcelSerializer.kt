/*
 * Serializer.of returns this class, so it is what StreamParcelable.writeToParcel and
 * Creator.createFromParcel work through. The parcel has one data position that advances on every
 * call, which is why the reads must come in the same order as the writes. Booleans and nullable
 * values from Serializer arrive here as plain bytes and ints.
 */
package com.vk.core.serialize

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * [Serializer] over a [Parcel]: each value goes straight to the parcel's own write and read calls.
 */
internal class ParcelSerializer(private val parcel: Parcel) : Serializer() {

    override fun writeByte(value: Byte) {
        parcel.writeByte(value)
    }

    override fun readByte(): Byte = parcel.readByte()

    override fun writeInt(value: Int) {
        parcel.writeInt(value)
    }

    override fun readInt(): Int = parcel.readInt()

    override fun writeLong(value: Long) {
        parcel.writeLong(value)
    }

    override fun readLong(): Long = parcel.readLong()

    override fun writeString(value: String?) {
        parcel.writeString(value)
    }

    override fun readString(): String? = parcel.readString()

    /**
     * Flags 0 write the value as a plain value, not as a return value.
     */
    override fun writeParcelable(value: Parcelable?) {
        parcel.writeParcelable(value, 0)
    }

    @Suppress("DEPRECATION")
    override fun <T : Parcelable> readParcelable(loader: ClassLoader?): T? = parcel.readParcelable(loader)

    override fun writeBundle(value: Bundle?) {
        parcel.writeBundle(value)
    }

    override fun readBundle(loader: ClassLoader?): Bundle? = parcel.readBundle(loader)

    override fun writeSerializable(value: Serializable?) {
        parcel.writeSerializable(value)
    }

    /**
     * The cast to T is erased, so a wrong T fails only where the caller uses the result.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun <T : Serializable> readSerializable(): T? = parcel.readSerializable() as T?
}

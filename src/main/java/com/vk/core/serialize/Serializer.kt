package com.vk.core.serialize

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.Serializable

/**
 * Writes and reads values in a fixed order, either into a [Parcel] (when an object travels as a
 * [Parcelable]) or into a byte stream (when a list is stored in a file).
 *
 * The stream carries no field names: every reader must read in the same order and with the same
 * types its writer used.
 */
abstract class Serializer {

    /**
     * An object that writes itself to a [Serializer]. Its class must have a static `CREATOR` field
     * of type [Creator] that reads the fields back in the same order.
     */
    interface StreamParcelable : Parcelable {

        fun serializeTo(s: Serializer)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            serializeTo(of(dest))
        }
    }

    /**
     * Base class for [StreamParcelable] objects: only [serializeTo] is left to write.
     */
    abstract class StreamParcelableAdapter : StreamParcelable

    /**
     * Builds an object back from a [Serializer]; also serves as the [Parcelable.Creator] of the
     * class.
     */
    interface Creator<T> : Parcelable.Creator<T> {

        fun createFromSerializer(s: Serializer): T

        override fun createFromParcel(source: Parcel): T = createFromSerializer(of(source))
    }

    abstract fun writeByte(value: Byte)

    abstract fun readByte(): Byte

    abstract fun writeInt(value: Int)

    abstract fun readInt(): Int

    abstract fun writeLong(value: Long)

    abstract fun readLong(): Long

    abstract fun writeString(value: String?)

    abstract fun readString(): String?

    abstract fun writeParcelable(value: Parcelable?)

    abstract fun <T : Parcelable> readParcelable(loader: ClassLoader?): T?

    abstract fun writeBundle(value: Bundle?)

    abstract fun readBundle(loader: ClassLoader?): Bundle?

    abstract fun writeSerializable(value: Serializable?)

    abstract fun <T : Serializable> readSerializable(): T?

    fun writeBoolean(value: Boolean) {
        writeByte(if (value) 1 else 0)
    }

    fun readBoolean(): Boolean = readByte() != 0.toByte()

    fun writeNullableInt(value: Int?) {
        writeBoolean(value != null)
        if (value != null) writeInt(value)
    }

    fun readNullableInt(): Int? = if (readBoolean()) readInt() else null

    fun writeNullableLong(value: Long?) {
        writeBoolean(value != null)
        if (value != null) writeLong(value)
    }

    fun readNullableLong(): Long? = if (readBoolean()) readLong() else null

    fun writeNullableBoolean(value: Boolean?) {
        writeBoolean(value != null)
        if (value != null) writeBoolean(value)
    }

    fun readNullableBoolean(): Boolean? = if (readBoolean()) readBoolean() else null

    /**
     * Writes the class name of [value] followed by its own fields; null is written as a null name.
     */
    fun writeStreamParcelable(value: StreamParcelable?) {
        if (value == null) {
            writeString(null)
            return
        }
        writeString(value.javaClass.name)
        value.serializeTo(this)
    }

    /**
     * Reads an object written by [writeStreamParcelable], loading its class through [loader] and
     * building it with the class's `CREATOR`.
     */
    fun <T : StreamParcelable> readStreamParcelable(loader: ClassLoader?): T? {
        val className = readString() ?: return null
        val creator = Class.forName(className, true, loader).getField(CREATOR_FIELD).get(null)
        @Suppress("UNCHECKED_CAST")
        return (creator as Creator<T>).createFromSerializer(this)
    }

    fun writeStreamParcelableList(list: List<StreamParcelable>?) {
        writeListSize(list)
        list?.forEach { writeStreamParcelable(it) }
    }

    fun <T : StreamParcelable> readStreamParcelableList(loader: ClassLoader?): List<T>? {
        val size = readInt()
        if (size < 0) return null
        val result = ArrayList<T>(size)
        repeat(size) { result.add(readStreamParcelable<T>(loader)!!) }
        return result
    }

    fun writeParcelableList(list: List<Parcelable>?) {
        writeListSize(list)
        list?.forEach { writeParcelable(it) }
    }

    fun <T : Parcelable> readParcelableList(loader: ClassLoader?): List<T>? {
        val size = readInt()
        if (size < 0) return null
        val result = ArrayList<T>(size)
        repeat(size) { result.add(readParcelable<T>(loader)!!) }
        return result
    }

    /**
     * Writes a list whose elements are [StreamParcelable], other [Parcelable] or [Serializable]
     * values (enums, strings, numbers), each preceded by its kind.
     */
    fun writeList(list: List<*>?) {
        writeListSize(list)
        list?.forEach { value ->
            when (value) {
                null -> writeByte(VALUE_NULL)
                is StreamParcelable -> {
                    writeByte(VALUE_STREAM_PARCELABLE)
                    writeStreamParcelable(value)
                }
                is Parcelable -> {
                    writeByte(VALUE_PARCELABLE)
                    writeParcelable(value)
                }
                is Serializable -> {
                    writeByte(VALUE_SERIALIZABLE)
                    writeSerializable(value)
                }
                else -> throw IllegalArgumentException("Can't write list element of ${value.javaClass.name}")
            }
        }
    }

    /**
     * Reads a list written by [writeList].
     */
    fun <T> readArrayList(loader: ClassLoader? = Serializer::class.java.classLoader): ArrayList<T>? {
        val size = readInt()
        if (size < 0) return null
        val result = ArrayList<T>(size)
        repeat(size) {
            val value: Any? = when (val kind = readByte()) {
                VALUE_NULL -> null
                VALUE_STREAM_PARCELABLE -> readStreamParcelable<StreamParcelable>(loader)
                VALUE_PARCELABLE -> readParcelable<Parcelable>(loader)
                VALUE_SERIALIZABLE -> readSerializable<Serializable>()
                else -> throw IllegalStateException("Unknown list element kind $kind")
            }
            @Suppress("UNCHECKED_CAST")
            result.add(value as T)
        }
        return result
    }

    private fun writeListSize(list: List<*>?) {
        writeInt(list?.size ?: -1)
    }

    companion object {

        private const val CREATOR_FIELD = "CREATOR"

        private const val VALUE_NULL: Byte = 0
        private const val VALUE_STREAM_PARCELABLE: Byte = 1
        private const val VALUE_PARCELABLE: Byte = 2
        private const val VALUE_SERIALIZABLE: Byte = 3

        /**
         * A serializer that writes into and reads from [parcel].
         */
        @JvmStatic
        fun of(parcel: Parcel): Serializer = ParcelSerializer(parcel)

        /**
         * Writes every element of [list] with its class name into a byte array, to be read back with
         * [deserializeList].
         */
        @JvmStatic
        fun serializeList(list: List<StreamParcelable>?): ByteArray {
            val bytes = ByteArrayOutputStream()
            DataOutputStream(bytes).use { out ->
                StreamSerializer(output = out).writeStreamParcelableList(list)
            }
            return bytes.toByteArray()
        }

        /**
         * Reads a list written by [serializeList]; gives null for a list written as null.
         */
        @JvmStatic
        fun <T : StreamParcelable> deserializeList(bytes: ByteArray, loader: ClassLoader?): List<T>? =
            DataInputStream(ByteArrayInputStream(bytes)).use { input ->
                StreamSerializer(input = input).readStreamParcelableList(loader)
            }
    }
}

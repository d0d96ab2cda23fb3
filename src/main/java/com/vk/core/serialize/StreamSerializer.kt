/*
 * Backs Serializer.serializeList and deserializeList. Primitives use the data stream's big-endian
 * encodings. Strings and Serializable values carry a presence byte first. A Parcelable is preceded
 * by a tag byte that chooses between a field-by-field write and a marshalled parcel. Serializable
 * objects go through Java object serialization, and their bytes are stored with the same
 * int-length prefix as marshalled parcels.
 */
package com.vk.core.serialize

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * [Serializer] over a byte stream, for values kept in files. It is made either for writing
 * ([output]) or for reading ([input]).
 *
 * Values that only know how to write themselves into a [Parcel] (plain [Parcelable] and [Bundle])
 * are marshalled through a temporary parcel and stored as a length-prefixed block of bytes.
 */
internal class StreamSerializer(
    private val output: DataOutputStream? = null,
    private val input: DataInputStream? = null
) : Serializer() {

    /**
     * Throws on the first write if the serializer was built with only input; inp fails the same
     * way for reads.
     */
    private val out: DataOutputStream
        get() = output ?: throw IllegalStateException("Serializer is open for reading only")

    private val inp: DataInputStream
        get() = input ?: throw IllegalStateException("Serializer is open for writing only")

    override fun writeByte(value: Byte) {
        out.writeByte(value.toInt())
    }

    override fun readByte(): Byte = inp.readByte()

    override fun writeInt(value: Int) {
        out.writeInt(value)
    }

    override fun readInt(): Int = inp.readInt()

    override fun writeLong(value: Long) {
        out.writeLong(value)
    }

    override fun readLong(): Long = inp.readLong()

    override fun writeString(value: String?) {
        // The presence byte is needed because writeUTF cannot store null. writeUTF also throws
        // UTFDataFormatException for strings whose encoding exceeds 65535 bytes.
        writeBoolean(value != null)
        if (value != null) out.writeUTF(value)
    }

    override fun readString(): String? = if (readBoolean()) inp.readUTF() else null

    override fun writeParcelable(value: Parcelable?) {
        // Tag 1 marks a value written field by field, with its class name and no parcel; tag 2
        // marks a marshalled parcel. A null value is not a StreamParcelable, so it takes the
        // marshalled branch.
        if (value is StreamParcelable) {
            writeByte(PARCELABLE_STREAM)
            writeStreamParcelable(value)
        } else {
            writeByte(PARCELABLE_MARSHALLED)
            writeMarshalled { it.writeParcelable(value, 0) }
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun <T : Parcelable> readParcelable(loader: ClassLoader?): T? =
        if (readByte() == PARCELABLE_STREAM) {
            readStreamParcelable<StreamParcelable>(loader) as T?
        } else {
            readMarshalled { it.readParcelable(loader) }
        }

    override fun writeBundle(value: Bundle?) {
        // No presence byte is written; a null bundle is handed to the parcel as it is.
        writeMarshalled { it.writeBundle(value) }
    }

    override fun readBundle(loader: ClassLoader?): Bundle? = readMarshalled { it.readBundle(loader) }

    override fun writeSerializable(value: Serializable?) {
        writeBoolean(value != null)
        if (value == null) return
        val bytes = ByteArrayOutputStream()
        // Closing flushes the object stream's buffered data before the bytes are taken.
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        writeBytes(bytes.toByteArray())
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Serializable> readSerializable(): T? {
        if (!readBoolean()) return null
        return ObjectInputStream(ByteArrayInputStream(readBytes())).use { it.readObject() as T }
    }

    private fun writeBytes(bytes: ByteArray) {
        out.writeInt(bytes.size)
        out.write(bytes)
    }

    private fun readBytes(): ByteArray {
        // The array is sized from the int prefix. readFully throws EOFException if the stream ends
        // before that many bytes arrive.
        val bytes = ByteArray(inp.readInt())
        inp.readFully(bytes)
        return bytes
    }

    private fun writeMarshalled(write: (Parcel) -> Unit) {
        // The pooled parcel is recycled in finally, even if write throws. marshall copies its
        // bytes out before the recycle.
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            writeBytes(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    private fun <T> readMarshalled(read: (Parcel) -> T): T {
        val bytes = readBytes()
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end, so the position is rewound before
            // reading.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    private companion object {
        const val PARCELABLE_STREAM: Byte = 1
        const val PARCELABLE_MARSHALLED: Byte = 2
    }
}

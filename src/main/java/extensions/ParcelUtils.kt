/*
 * Writes booleans, crypto keys and string maps to a Parcel and reads them back. Each reader must
 * run in the same order as its writer, because the Parcel holds no field names. Nullable values
 * are marked by a leading flag byte or a null string.
 */
@file:JvmName("ParcelUtils")

package extensions

import android.os.Bundle
import android.os.Parcel
import app.datetime.format.booleanToByte
import app.datetime.format.byteToBoolean
import java.security.Key
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

private fun Parcel.readFlag(): Boolean {
    return readBooleanAsByte()
}

fun Parcel.readBooleanAsByte(): Boolean {
    return byteToBoolean(readByte())
}

fun Parcel.readKey(): Key? {
    // The layout is algorithm, format, then encoded bytes; a null algorithm string means the
    // writer had no key.
    return readString()?.let {
        val algorithm = it
        val format = readString()
        val encoded = createByteArray()

        val keyFactory = KeyFactory.getInstance(algorithm)
        // Only PKCS#8 private and X.509 public encodings are rebuilt; any other format throws.
        when (format) {
            "PKCS#8" -> keyFactory.generatePrivate(PKCS8EncodedKeySpec(encoded))
            "X.509" -> keyFactory.generatePublic(X509EncodedKeySpec(encoded))
            else -> throw UnsupportedOperationException("$format is not supported")
        }
    }
}

fun Parcel.readStringMap(): Map<String, String>? {
    return if (readFlag()) {
        this.readBundle(Bundle::class.java.classLoader)?.toMap()
    } else null
}

fun Parcel.writeBooleanAsByte(value: Boolean) {
    writeByte(value.booleanToByte())
}

fun Parcel.writeKey(value: Key?) {
    if (value == null) {
        writeString(null)
    } else {
        writeString(value.algorithm)
        writeString(value.format)
        writeByteArray(value.encoded)
    }
}

/**
 * Writes the presence flag and returns it, so the caller writes the payload only when the value is
 * present.
 */
private fun Parcel.writeNullableFlag(value: Any?): Boolean {
    return (value != null).also { writeBooleanAsByte(it) }
}

fun Parcel.writeStringMap(map: Map<String, String>?) {
    if (writeNullableFlag(map)) this@writeStringMap.writeBundle(fromMap(map))
}

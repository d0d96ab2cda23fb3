/*
 * Renders raw bytes as a fixed-width hex string using BigInteger formatting.
 */
package com.vk.silentauth

import java.math.BigInteger
import java.util.Locale

internal object HexStringConverter {

    // Zero-padded lowercase hex, two digits per byte
    fun toHex(bytes: ByteArray): String {
        // Signum 1 reads the bytes as unsigned, so a 0xff byte becomes "ff" rather than a negative
        // number.
        val bigInteger = BigInteger(1, bytes)
        return java.lang.String
            .format("%0" + (bytes.size shl 1) + "X", bigInteger)
            .lowercase(Locale.ENGLISH)
    }

}

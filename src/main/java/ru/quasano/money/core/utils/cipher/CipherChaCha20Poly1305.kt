/*
 * Turns a URL-safe Base64 cryptogram into a session ticket, a 32-byte vector and an encrypted
 * payload. It then decrypts that payload with Tink's ChaCha20Poly1305, using a key that is the
 * HMAC-SHA256 of this device's build fingerprint keyed by the server key. Callers decode first
 * with decodeCryptogram and pass the result to decryptCryptogram. Every public step runs inside
 * runWrapped, so failures reach callers as IllegalStateException.
 */
package ru.quasano.money.core.utils.cipher

import android.os.Build
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.subtle.Base64
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import crypto.payload.DecodedCryptogram
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private fun <T> runWrapped(block: () -> T): T = try {
    block()
} catch (ex: Exception) {
    throw IllegalStateException(ex.message, ex)
}

@Throws(IllegalStateException::class)
fun decodeCryptogram(cryptogram: String): DecodedCryptogram {
    return runWrapped {
        val raw = Base64.urlSafeDecode(cryptogram)
        // Layout is a 2-byte format indicator, a 2-byte id length n, n two-byte chars, 32 vector
        // bytes, then two-byte chars to the end, all little-endian; with n = 3 the payload starts
        // at byte 2+2+6+32 = 42.
        val biteBuffer = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN)
        val formatIndicator = biteBuffer.short.toInt()
        if (formatIndicator != 1) {
            error("Corrupted formatIndicator=$formatIndicator")
        }
        val messageIdSize = biteBuffer.short
        val messageId = arrayOfNulls<Char>(messageIdSize.toInt())
        for (i in 0 until messageIdSize) {
            messageId[i.toInt()] = biteBuffer.char
        }
        val initialVectorByteArray = ByteBuffer.allocate(32).array()
        biteBuffer.get(initialVectorByteArray)
        val encryptedMessageByteArray = buildList {
            // The tail must hold an even number of bytes, because a trailing odd byte makes the
            // char read underflow and the whole call fails.
            while (biteBuffer.hasRemaining()) {
                add(biteBuffer.char)
            }
        }
            .joinToString("")
            .let { stringWithParts ->
                Base64.decode(stringWithParts)
            }
        DecodedCryptogram(
            sessionTicket = messageId.joinToString(""),
            initialVector = initialVectorByteArray,
            encryptedJson = encryptedMessageByteArray
        )
    }
}

@Throws(IllegalStateException::class)
fun decryptByChaCha20Poly1305(
    json: ByteArray,
    initVector: ByteArray,
    cipherKey: ByteArray
): ByteArray {
    return runWrapped {
        ChaCha20Poly1305(initVector).decrypt(json, cipherKey)
    }
}


@Throws(IllegalStateException::class)
fun decryptCryptogram(cryptogram: DecodedCryptogram, serverKey: String): String {
    return runWrapped {
        TinkConfig.register()
        val sign = "HmacSHA256"
        val key = serverKey.toByteArray()
        val message = deviceFingerprint().toByteArray()
        val cipherKey = encodeHMac(sign, key, message)
        val json = decryptByChaCha20Poly1305(cryptogram.encryptedJson, cryptogram.initialVector, cipherKey)
        String(json)
    }
}


@Throws(IllegalStateException::class)
fun encodeHMac(algorithm: String, key: ByteArray, message: ByteArray): ByteArray {
    return runWrapped {
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(key, algorithm))
        mac.doFinal(message)
    }
}


fun deviceFingerprint(): String {
    return listOf(
        Build.BOARD,
        Build.BRAND,
        Build.DEVICE,
        Build.DISPLAY,
        Build.MANUFACTURER,
        Build.MODEL,
        Build.PRODUCT
    ).joinToString("")
}

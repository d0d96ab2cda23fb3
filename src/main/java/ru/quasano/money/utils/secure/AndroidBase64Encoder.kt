/*
 * Turns byte arrays into one string of NO_WRAP Base64 pieces and back, keeping their order.
 */
package ru.quasano.money.utils.secure

import android.util.Base64
import app.placeholder2.DataCodec

class AndroidBase64Encoder : DataCodec {

    /**
     * Base64 output never contains "@", so a split cannot cut a piece in two.
     */
    private val separator = "@"

    override fun decode(data: String): List<ByteArray> =
        data.splitToSequence(separator)
            .map { Base64.decode(it, Base64.NO_WRAP) }
            .toList()

    override fun encode(vararg data: ByteArray): String =
        data.joinToString(separator = separator) {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }
}

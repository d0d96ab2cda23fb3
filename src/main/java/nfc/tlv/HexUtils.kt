package nfc.tlv

import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Helper object to handle operations with hex strings.
 */
object HexUtils {

    /**
     * Returns hex representation of the byte array, skipping leading zero bytes.
     */
    private fun toHexString(byteArray: ByteArray?): String {

        // Only leading zero bytes are skipped; zeros after the first non-zero byte are kept, e.g.
        // 00 01 00 gives "0100".
        val stringBuilder = StringBuilder()
        // A null array yields an empty string.
        if (byteArray == null) {
            stringBuilder.append("")
        } else {
            var isFirstSkipped = false
            for (byte in byteArray) {
                if (byte.toInt() != 0 || isFirstSkipped) {
                    stringBuilder.append(String.format("%02x", byte.toInt() and 0xff))
                    isFirstSkipped = true
                }
            }
        }
        return stringBuilder.toString().uppercase(Locale.getDefault()).trim { it <= ' ' }
    }

    /**
     * Converts a bytes array into an integer.
     *
     * @param byteArray bytes array.
     * @return integer representation of bytes.
     */
    @Throws(IOException::class)
    fun bytesToInt(byteArray: ByteArray): Int {
        // At most four bytes fit into an Int; five or more would shift data out.
        if (byteArray.size > 4) {
            throw IOException("Parameter size cannot be greater than 4")
        }
        var result = 0
        for (i in byteArray.indices) {
            // Big-endian: the first byte is most significant, so 01 02 gives 0x0102 = 258. The
            // 0xFF mask stops sign extension of negative bytes.
            result += byteArray[i].toInt() and 0xFF shl 8 * (byteArray.size - i - 1)
        }
        return result
    }

    /**
     * Converts a hex string into a bytes array.
     *
     * @param dataStringFormat hex string.
     * @return bytes array.
     */
    fun hexToBytes(dataStringFormat: String): ByteArray {
        // Spaces are ignored, so "0A 1B" and "0A1B" give the same result.
        val data = dataStringFormat.replace(" ", "")
        // An odd digit count throws IllegalArgumentException; non-hex pairs throw
        // NumberFormatException.
        require(data.length % 2 == 0)

        val result = ByteArray((data.length / 2.toFloat()).roundToInt())
        var i = 0
        var j = 0
        while (i < data.length) {
            result[j++] = data.substring(i, i + 2).toInt(16).toByte()
            i += 2
        }
        return result
    }

    /**
     * Converts a bytes array into a hex string.
     *
     * @param byteArray bytes array.
     * @return hex string.
     */
    fun bytesToHex(byteArray: ByteArray?): String {
        return toHexString(byteArray)
    }

    fun isBitSet(value: Int, bitIndex: Int): Boolean {
        // Indices outside 0..31 report false instead of wrapping the shift.
        return if (bitIndex in 0..31) value and (1 shl bitIndex) != 0 else false
    }

    fun setBit(data: Byte, bitIndex: Int, isOn: Boolean): Byte {
        // Clearing uses the inverted mask so only the selected bit changes.
        return if (isOn) (data.toInt() or (1 shl bitIndex)).toByte() else (data.toInt() and (1 shl bitIndex).inv()).toByte()
    }
}

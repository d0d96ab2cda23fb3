package nfc.tlv

import emv.card.TLV
import emv.card.TagAndLength
import emv.tags.EmvTags
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import ru.quasano.money.cardnfcscanner.domain.EvmTagInfo

/**
 * An object to handle operations with a TLV sequence.
 */
object TlvParser {

    /**
     * Delete padding bytes from the stream start.
     *
     * @param byteArrayInputStream a stream from which bytes are to be deleted.
     * @return trimmed stream.
     */
    private fun skipZeroPadding(byteArrayInputStream: ByteArrayInputStream): ByteArrayInputStream {
        // Marks before each read so reset() returns to the first non-padding byte instead of past
        // it.
        byteArrayInputStream.mark(0)
        var read = byteArrayInputStream.read()
        var current = read.toByte()
        // Both 0x00 and 0xFF count as padding.
        while (read != -1 && (current.toInt() == -1 || current.toInt() == 0)) {
            byteArrayInputStream.mark(0)
            read = byteArrayInputStream.read()
            current = read.toByte()
        }
        byteArrayInputStream.reset()
        return byteArrayInputStream
    }

    /**
     * Reads one TLV from the byte stream.
     *
     * @param input byte stream.
     * @return TLV or null if it could not be read.
     */
    @Throws(IOException::class)
    private fun readTlv(input: ByteArrayInputStream): TLV? {
        // Delete empty bytes and check that there is still at least a tag and a length.
        skipPaddingBytes(input)
        // Fewer than two bytes cannot hold a tag and a length.
        if (input.available() < 2) {
            return null
        }
        // Read the tag, then save the position of the stream to determine the size of the length bytes.
        val client = readTagBytes(input)
        // The mark lets the length bytes be re-read raw after parsing them.
        input.mark(0)
        val before = input.available()
        var valueLength = readLength(input)
        val after = input.available()
        // Calculate the length of the length bytes and copy them.
        input.reset()
        // Number of bytes the length field took, e.g. 82 01 00 takes 3.
        val lengthTagSize = before - after
        val rawLengthBytes = ByteArray(lengthTagSize)
        // Zero or more than four length bytes cannot be stored as an Int and the TLV is rejected.
        if (lengthTagSize == 0 || lengthTagSize > 4) {
            return null
        }
        input.read(rawLengthBytes, 0, lengthTagSize)
        // The raw length field's integer value; it is 0x80 only for the single-byte
        // indefinite-length marker.
        val tlvLength = HexUtils.bytesToInt(rawLengthBytes)

        // Get value bytes.
        val tagInfo: EvmTagInfo = EmvTags.getTagInfo(client)
        val value: ByteArray
        // Indefinite length: the value runs until two consecutive zero bytes, which are excluded.
        if (tlvLength == 0x80) {
            // If the length is indefinite, read bytes until the sequence 00 00.
            input.mark(0)
            var index = 0
            // Starts non-zero so a single leading 00 is not taken as the terminator.
            var prevByte = 1.toByte()
            while (true) {
                index++
                val read = input.read()
                // A stream ending before 00 00 yields no TLV.
                if (read < 0) {
                    return null
                }
                if (prevByte.toInt() == 0 && read == 0) {
                    break
                }
                prevByte = read.toByte()
            }
            // index counts the two terminator bytes; subtracting them gives the value size, e.g.
            // AA 00 00 gives index 3 and length 1.
            valueLength = index - 2
            value = ByteArray(valueLength)
            // Rewinds to the value start so only the value is copied; the terminator stays in the
            // stream and is later skipped as padding.
            input.reset()
            input.read(value, 0, valueLength)
        } else {
            // Otherwise copy bytes.
            if (input.available() < valueLength || valueLength < 0) {
                return null
            }
            value = ByteArray(valueLength)
            input.read(value, 0, valueLength)
        }
        val ddol = TLV(tagInfo, valueLength, rawLengthBytes, value)
        // Removing padding bytes from the stream.
        skipZeroPadding(input)
        return ddol
    }

    /**
     * Get tag bytes from the stream.
     *
     * @param input stream to retrieve bytes.
     * @return tag bytes array.
     */
    private fun readTagBytes(input: ByteArrayInputStream): ByteArray {
        // The first byte is always part of the tag, even when its low five bits do not ask for
        // more.
        val client = ByteArrayOutputStream()
        val read = input.read().toByte()
        client.write(read.toInt())
        // All five low bits set means the tag continues in following bytes.
        if ((read.toInt() and 0b00011111) == 31) {
            var currentByte: Int
            while (input.read().also { currentByte = it } >= 0) {
                val current = currentByte.toByte()
                client.write(current.toInt())
                // A following byte ends the tag when bit 7 is clear, or when it is set with all
                // other bits zero.
                if (!HexUtils.isBitSet(current.toInt(), 7) || HexUtils.isBitSet(
                        current.toInt(),
                        7
                    ) && (current.toInt() and 0x7f) == 0
                ) {
                    break
                }
            }
        }
        return client.toByteArray()
    }

    /**
     * Read length bytes from the stream.
     *
     * @param input stream to read the length from.
     * @return length in the form of an integer.
     */
    private fun readLength(input: ByteArrayInputStream): Int {
        val lengthByte = input.read()
        if (lengthByte < 0) {
            return -1
        }
        // Short form: values up to 0x80 are the length itself; 0x80 is handed back unchanged as
        // the indefinite marker.
        if (lengthByte <= 0x80) {
            return lengthByte
        }
        // Long form: the low seven bits give how many big-endian length bytes follow, e.g. 82 01
        // 00 gives 256.
        val numberOfLengthBytes = lengthByte and 0x7f
        var length = 0
        for (i in numberOfLengthBytes.downTo(1)) {
            val nextByte = input.read()
            // Returns -1 when the stream ends inside the length field.
            if (nextByte < 0) {
                return -1
            }
            length = length shl 8 or nextByte
        }
        return length
    }

    /**
     * Deletes bytes with  values -1 or 0 from the stream start.
     *
     * @param byteArrayInputStream a stream from which bytes are to be deleted.
     * @return trimmed stream.
     */
    private fun skipPaddingBytes(byteArrayInputStream: ByteArrayInputStream): ByteArrayInputStream {
        // With fewer than two bytes nothing is skipped, leaving a lone byte for the caller's size
        // check.
        if (byteArrayInputStream.available() < 2) {
            return byteArrayInputStream
        }
        byteArrayInputStream.mark(0)
        var read = byteArrayInputStream.read()
        var current = read.toByte()
        while (read != -1 && (current.toInt() == -1 || current.toInt() == 0)) {
            byteArrayInputStream.mark(0)
            read = byteArrayInputStream.read()
            current = read.toByte()
        }
        byteArrayInputStream.reset()
        return byteArrayInputStream
    }

    /**
     * Parse all tlv in data, take arrayOf(tags) wanted.
     * @param  data data for parse
     * @param  tags tags wanted.
     */
    @Throws(IOException::class)
    fun parseTags(data: ByteArray?, vararg tags: EvmTagInfo): List<TLV> {
        val result = ArrayList<TLV>()
        if (data != null) {
            val input = ByteArrayInputStream(data)
            while (input.available() > 1) {
                // An unreadable TLV is skipped; the loop goes on while a tag and length may remain.
                val tlv = readTlv(input) ?: continue
                // A matching tag is taken whole; its children are not searched.
                if (tags.contains(tlv.tag)) {
                    result.add(tlv)
                } else {
                    if (tlv.tag.isConstructed) {
                        // Non-matching constructed tags are searched recursively, so matches are
                        // collected at any depth.
                        result.addAll(parseTags(tlv.valueByteFormat, *tags))
                    }
                }
            }
        }
        return result
    }

    /**
     * Get sum bytes data from list tags.
     * @param  list list tags to get sum.
     */
    fun sumLengths(list: List<TagAndLength>?): Int {
        // Null or empty input gives 0.
        var sum = 0
        if (list != null) {
            for (client in list) {
                sum += client.length
            }
        }
        return sum
    }

    /**
     * Find tag in data set.
     * @param  data data for parse
     * @param  tags tags wanted.
     */
    @Throws(IOException::class)
    fun findTagValue(data: ByteArray?, vararg tags: EvmTagInfo): ByteArray? {
        if (data != null) {
            val input = ByteArrayInputStream(data)
            while (input.available() > 1) {
                val tlv = readTlv(input) ?: continue
                if (tags.contains(tlv.tag)) {
                    // Depth-first: the first match in stream order wins, including matches nested
                    // in earlier constructed tags.
                    return tlv.valueByteFormat
                } else if (tlv.tag.isConstructed) {
                    val value = findTagValue(tlv.valueByteFormat, *tags)
                    if (value != null) return value
                }
            }
        }
        return null
    }

    /**
     * Get list tlv length from data set.
     * @param  data data for parse
     */
    fun parseTlvList(data: ByteArray?): List<TagAndLength> {
        val result = ArrayList<TagAndLength>()
        if (data != null) {
            val stream = ByteArrayInputStream(data)
            // Needs at least two bytes for a tag and length; a lone trailing byte is ignored.
            while (stream.available() > 1) {
                val tag: EvmTagInfo = EmvTags.getTagInfo(readTagBytes(stream))
                // Only tags and lengths are read; no value bytes are consumed, as in a DOL. A
                // truncated length appears as -1.
                val length = readLength(stream)
                result.add(TagAndLength(tag, length))
            }
        }
        return result
    }
}

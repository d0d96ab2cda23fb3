package app.norlalia

import java.io.EOFException
import okio.Buffer

/**
 * Returns true if up to 16 code points read from a copy of the first 64 bytes of this buffer
 * contain no control characters other than whitespace.
 */
fun Buffer.isText(): Boolean {
    try {
        // Reads go to a copy, so the original buffer keeps its bytes and position.
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        // At most 16 code points are checked; an empty buffer counts as text.
        for (i: Int in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}

/*
 * Compresses each message in place as raw deflate, staging the output in messageBuffer before
 * moving it back into the caller's buffer. The compression context carries over between messages
 * unless noContextTakeover resets the deflater first.
 */
package websocket.compression

import okio.Buffer
import okio.ByteString
import okio.DeflaterSink
import java.io.Closeable
import java.util.zip.Deflater

internal class MessageDeflater(
    private val noContextTakeover: Boolean,
) : Closeable {

    private val messageBuffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(messageBuffer, deflater)

    private fun endsWithTail(buffer: Buffer, tail: ByteString): Boolean {
        return buffer.rangeEquals(buffer.size - tail.size, tail)
    }

    fun compress(buffer: Buffer) {
        // messageBuffer must be empty on entry, and each call drains it fully at the end.
        require(messageBuffer.size == 0L)

        if (noContextTakeover) {
            deflater.reset()
        }

        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        // When the output ends with TAIL, four of its five bytes are cut; without TAIL, a zero
        // byte is appended instead.
        if (endsWithTail(messageBuffer, TAIL)) {
            // cut the last four bytes off the compressed message
            val newSize = messageBuffer.size - 4
            messageBuffer.readAndWriteUnsafe().use {
                it.resizeBuffer(newSize)
            }
        } else {
            messageBuffer.writeByte(0)
        }

        // The earlier write consumed the input, so buffer now holds only the compressed bytes.
        buffer.write(messageBuffer, messageBuffer.size)
    }

    override fun close() {
        deflaterSink.close()
    }
}

/*
 * Decompresses each message in place: the input moves into messageBuffer with four extra bytes,
 * then raw inflate writes the output back into the caller's buffer. The context is kept between
 * messages unless noContextTakeover resets the inflater.
 */
package websocket.compression

import okio.Buffer
import okio.InflaterSource
import java.io.Closeable
import java.util.zip.Inflater

internal class MessageInflater(
    private val noContextTakeover: Boolean,
) : Closeable {

    private val messageBuffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(messageBuffer, inflater)

    fun decompress(buffer: Buffer) {
        require(messageBuffer.size == 0L)

        if (noContextTakeover) {
            inflater.reset()
        }

        messageBuffer.writeAll(buffer)
        messageBuffer.writeInt(0xffff)

        // keep inflating until every byte written above has been consumed
        val totalBytesToRead = inflater.bytesRead + messageBuffer.size
        // Loops until the inflater's input count covers everything queued. For example, with
        // bytesRead at 100 and 20 queued bytes, it stops once bytesRead reaches 120.
        do {
            inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalBytesToRead)
    }

    override fun close() {
        inflaterSource.close()
    }
}

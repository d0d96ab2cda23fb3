/*
 * Wraps the array in a ByteBuffer without copying, so later writes to the array show through the
 * buffer.
 */
package app.loader

import java.nio.ByteBuffer
import coil.request.Options as LoadOptions

class ByteArrayLoader: ModelLoader<ByteArray, ByteBuffer> {

    override fun load(data: ByteArray, options: LoadOptions): ByteBuffer? {
        return ByteBuffer.wrap(data)
    }
}

package app.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Receives the streams a server pushes on an HTTP/2 connection. [NONE] accepts every call and
 * discards pushed data.
 */
interface PushObserver {

    /** Describes the request that `streamId` intends to push a response for.  */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /** The response headers corresponding to a pushed request are available. */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /** A chunk of response data corresponding to a pushed request is available. */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /** Indicates that the pushed stream is complete and no response will be sent. */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        // Exposes NONE as a static field to Java callers.
        @JvmField
        val NONE: PushObserver = NoOpPushObserver()

        // Holds no state, so the single NONE instance can serve every caller.
        private class NoOpPushObserver : PushObserver {
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean
            ): Boolean {
                return true
            }

            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean
            ): Boolean {
                // Consumes exactly byteCount bytes so the source is left past this chunk even
                // though the data is thrown away.
                source.skip(byteCount.toLong())
                return true
            }

            // Nothing was kept for the stream, so there is nothing to release.
            override fun onReset(streamId: Int, errorCode: ErrorCode) {}
        }
    }
}

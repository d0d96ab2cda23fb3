package network

import java.io.InputStream

/**
 * Raw response of an API request, as handed to the request for parsing.
 */
interface ApiResponse {

    /**
     * HTTP status code.
     */
    val code: Int

    val message: String?

    /**
     * URL of the request that produced this response.
     */
    val url: String

    /**
     * Body of the response, or null when it has none. The reader closes it.
     */
    val byteStream: InputStream?

    fun getHeader(name: String): String?
}

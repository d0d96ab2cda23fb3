package api.result

import okhttp3.Response
import java.io.IOException

/**
 * Turns the raw HTTP response of a request into the result its caller expects; reading the status
 * and the body is left to the implementation.
 */
interface ResponseConverter<T> {

    @Throws(IOException::class)
    fun convert(response: Response): T
}

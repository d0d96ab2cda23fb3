package network

import okhttp3.Headers

/**
 * What a finished API call tells besides its body: the response headers, for example the "ETag"
 * and "Expires" values a cache is refreshed by.
 */
class ApiCallInfo(private val headers: Headers) {

    /**
     * Value of the response header [name] (case-insensitive), or null when the response has none.
     * Of several headers with that name the last one is returned.
     */
    fun header(name: String): String? = headers[name]
}

package network.converter

import java.net.URLEncoder

/**
 * Encodes request parameters as "application/x-www-form-urlencoded" text, either as a query string
 * or as a request body.
 */
class ParametersBuffer {

    private var parameters: Map<String, String?> = emptyMap()

    /**
     * Replaces the parameters to encode, so one buffer can be reused for several requests.
     */
    fun setParameters(parameters: Map<String, String?>): ParametersBuffer {
        this.parameters = parameters
        return this
    }

    /**
     * Returns the parameters as a query string starting with '?', for example
     * "?lang=ru&platform=Android", or an empty string when there is nothing to send.
     */
    fun toQueryString(): String {
        val encoded = encode()
        return if (encoded.isEmpty()) "" else "?$encoded"
    }

    /**
     * Returns the parameters as an UTF-8 form body.
     */
    fun toByteArray(): ByteArray {
        return encode().toByteArray(Charsets.UTF_8)
    }

    private fun encode(): String {
        // Parameters without a value are left out rather than sent empty.
        return parameters.entries
            .filter { it.value != null }
            .joinToString(separator = "&") {
                URLEncoder.encode(it.key, CHARSET) + "=" + URLEncoder.encode(it.value, CHARSET)
            }
    }

    private companion object {
        const val CHARSET = "UTF-8"
    }
}

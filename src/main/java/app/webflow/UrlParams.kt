/*
 * Builds the extra query parameters added to a payment URL, supplying lang and platform only when
 * the URL does not already carry them.
 */
package app.webflow

import android.net.Uri
import network.converter.ParametersBuffer
import ru.quasano.money.core.utils.Language

fun buildQuery(uri: String): String {
    val params = buildParameters(uri).toQueryString()
    val queryIndex = uri.indexOf('?')
    return if (queryIndex == -1) {
        params
    } else {
        // The uri already has a query, so the parameters are joined with '&'
        params.replace('?', '&')
    }
}

fun buildParameters(uri: String): ParametersBuffer {
    // LinkedHashMap keeps lang ahead of platform in the built query.
    val map = LinkedHashMap<String, String>()
    val supportedParameters: Set<String> = try {
        Uri.parse(uri).queryParameterNames
    } catch (exception: Exception) {
        emptySet()
    }
    if (!supportedParameters.contains("lang")) {
        // The default language is sent as its ISO 639-1 code.
        map["lang"] = Language.getDefault().iso6391Code
    }
    if (!supportedParameters.contains("platform")) {
        map["platform"] = "Android"
    }
    return ParametersBuffer().setParameters(map)
}

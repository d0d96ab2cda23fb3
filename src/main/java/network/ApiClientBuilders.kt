package network

import api.result.addLanguageHeader
import api.result.stripLogging
import okhttp3.OkHttpClient

/**
 * Builds the client of the API methods from [builder]: every request carries the device language,
 * and no request or response, tokens included, is logged.
 */
fun buildApiClient(builder: OkHttpClient.Builder): OkHttpClient =
    builder
        .addLanguageHeader()
        .stripLogging()

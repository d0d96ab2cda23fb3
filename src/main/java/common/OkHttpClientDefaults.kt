package common

import api.result.addLanguageHeader
import api.result.stripLogging
import okhttp3.OkHttpClient

/**
 * Gives an API client derived from a shared client the settings every derived API client of the
 * app has: the device language header on each request and no body logging. Builds the client.
 */
fun OkHttpClient.Builder.applyDefaults(): OkHttpClient =
    addLanguageHeader().stripLogging()

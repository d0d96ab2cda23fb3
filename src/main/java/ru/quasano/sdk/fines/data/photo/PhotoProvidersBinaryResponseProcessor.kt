/*
 * Decodes photo bytes from a stream-initialized response and runs its rule callbacks, so
 * initFromStream must come first. fetchPhotos checks the success status, posts the success
 * callback, then decodes the stream once by the first data rule's format. processMatchingRules
 * posts the callbacks of error rules whose status matches, and those posts raise exceptions.
 */
package ru.quasano.sdk.fines.data.photo

import android.util.Base64
import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.text.Charsets
import fines.di2.RequestRules
import fines.di2.ResponseDataRule
import okhttp3.OkHttpClient
import app.checkout.SdkPreferences

internal class PhotoProvidersBinaryResponseProcessor(
    httpClient: OkHttpClient,
    gson: Gson,
    preference: SdkPreferences,
) : MetaInfoProcessor<List<ByteArray>>(
    httpClient = httpClient,
    gson = gson,
    preference = preference,
) {

    private fun applyDecoder(
        data: InputStream,
        decoder: (InputStream) -> ByteArray
    ): ByteArray {
        return decoder(data)
    }

    /**
     * BASE64 decodes the whole stream with default flags, HEX reads it as UTF-8 text, and BINARY
     * or NOOP returns the bytes unchanged.
     */
    private fun extractPhotos(dataRule: ResponseDataRule): ByteArray {
        return when (dataRule.format) {
            DataFormat.BASE64 -> applyDecoder(responseStream) { Base64.decode(it.readBytes(), Base64.DEFAULT) }

            DataFormat.HEX -> applyDecoder(responseStream) {
                val hexStr = InputStreamReader(it, Charsets.UTF_8).readText()
                decodeHex(hexStr)
            }

            DataFormat.BINARY,
            DataFormat.NOOP -> responseStream.readBytes()
        }
    }

    /**
     * Example "0aFF": '0'→0 and 'a'→10 give 0x0A, then 15 shl 4 plus 15 gives 255, stored as byte
     * -1; non-hex characters give digit -1.
     */
    private fun decodeHex(hexStr: String): ByteArray {
        val len = hexStr.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] =
                ((Character.digit(hexStr[i], 16) shl 4) + Character.digit(
                    hexStr[i + 1],
                    16
                )).toByte()
            i += 2
        }
        return data
    }

    @Throws(
        RequestNextProviderException::class,
        RetryRequestProvidersException::class
    )
    fun processMatchingRules() {
        // The first matching rule with a callback throws and stops the loop; rules whose callback
        // is null return quietly, so the next one is tried.
        rules.errors
            .filter { matchesStatus(it.statusRule) }
            .forEach { processCallbackResponse(it.callback, listOfNotNull(it.dataRule)) }
    }

    fun fetchPhotos(
        requestRules: RequestRules,
        params: Map<TemplateParam, String>
    ): List<ByteArray> {
        val successRules = rules.success
        return if (matchesStatus(successRules.statusRule)) {
            // sendCallback leaves the stream unread, so extraction after it still gets the full
            // body.
            sendCallback(successRules.callback, successRules.dataRules)
            successRules.dataRules
                .firstOrNull()
                ?.let { listOf(extractPhotos(it)) }
                ?: emptyList()
        } else {
            // A status that doesn't match yields no photos rather than an error.
            emptyList()
        }
    }
}

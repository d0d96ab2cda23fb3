/*
 * Turns a provider's response into a list of raw image byte arrays. fetchPhotos checks the success
 * rule's status and sends its callback. It then reads only the first data rule: "photos" values
 * are taken from the response JSON and decoded from Base64 or hex, while "address" values are
 * treated as URLs and downloaded. Both paths get their strings from extractStrings, which walks a
 * JSON array described by the rule's field path. processRules separately runs the callback of each
 * error rule whose status matches.
 */
package ru.quasano.sdk.fines.data.photo

import android.util.Base64
import app.checkout.SdkPreferences
import com.google.gson.Gson
import fines.di2.DataFieldPath
import fines.di2.RequestRules
import fines.di2.ResponseDataRule
import okhttp3.Request
import okhttp3.OkHttpClient
import org.json.JSONObject

class PhotoProvidersResponseProcessor(
    httpClient: OkHttpClient,
    gson: Gson,
    preference: SdkPreferences
) : MetaInfoProcessor<List<ByteArray>>(httpClient, gson, preference) {

    /**
     * Each pair of hex characters becomes one byte, with the first digit shifted four bits left.
     * For example, "1aff" gives 0x1A and 0xFF, and 0xFF is stored as the signed Byte -1.
     */
    private fun hexToBytes(value: String): ByteArray {
        val length = value.length
        val result = ByteArray(length / 2)
        for (i in 0 until length step 2) {
            result[i / 2] = ((Character.digit(value[i], 16) shl 4) +
                    Character.digit(value[i + 1], 16)).toByte()
        }
        return result
    }

    private fun decodeEach(
        data: List<String>,
        decoder: (String) -> ByteArray
    ): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        data.forEach { item -> result.add(decoder(item)) }
        return result
    }

    private fun downloadAddressImages(
        dataRule: ResponseDataRule
    ): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        // Each URL is fetched with a blocking execute() on the calling thread. A response without
        // a body is skipped, so the result can be shorter than the URL list.
        extractStrings(jsonObject, dataRule.dataFieldPath).forEach { url ->
            var request = Request.Builder()
                .url(url)
                .get()
                .build()
            httpClient.newCall(request).execute()
                .body
                ?.bytes()
                .also { bytes ->
                    if (bytes != null) {
                        result.add(bytes)
                    }
                }

        }
        return result
    }

    private fun extractStrings(
        jsonObject: JSONObject,
        dataFieldPath: DataFieldPath
    ): List<String> {
        val result = mutableListOf<String>()

        // With no array path there is nothing to read, so the result is an empty list.
        val element = dataFieldPath.arrayDataPath ?: return emptyList()

        val xpathSelf = element.self.xpath!!

        val array = extractValue(jsonObject, xpathSelf) {
                json: JSONObject, key: String -> json.getJSONArray(key)
        }

        val arrPath = element.arrayDataPath

        // Items are read as strings even when they are objects, so the object branch can parse
        // them again. In the other branch the string is kept as it is.
        for (index in 0 until array.length()) {
            val obj = array.getString(index)
            if (arrPath.self == null) {
                // array items are JSON objects; the value is read by the nested path
                extractString(JSONObject(obj), arrPath)?.let {
                    result.add(it)
                }
            } else {
                result.add(obj)
            }
        }

        return result
    }

    private fun extractPhotos(dataRule: ResponseDataRule): List<ByteArray> {
        val photos = extractStrings(jsonObject, dataRule.dataFieldPath)
        // Formats other than BASE64 and HEX throw NotImplementedError carrying the format name.
        val result: List<ByteArray> =
            when (dataRule.format) {
                DataFormat.BASE64 -> decodeEach(
                    photos,
                    decoder = {
                        Base64
                            .decode(it, Base64.DEFAULT)
                    }
                )

                DataFormat.HEX -> decodeEach(
                    photos,
                    decoder = {
                        hexToBytes(it)
                    }
                )

                else -> throw NotImplementedError(dataRule.format.name)
            }
        return result
    }

    fun fetchPhotos(
        requestRules: RequestRules,
        params: Map<TemplateParam, String>
    ): List<ByteArray> {
        val success = rules.success
        // On a status mismatch nothing is sent and an empty list comes back. On a match the
        // callback is sent first, and an empty list still results if there are no data rules. An
        // unknown field type throws NotImplementedError.
        if (matchesStatus(success.statusRule)) {
            sendCallback(success.callback, success.dataRules)
            success
                .dataRules
                .firstOrNull()
                ?.let { data ->
                    return when (data.dataFieldType) {
                        "photos" -> {
                            extractPhotos(data)
                        }

                        "address" -> {
                            downloadAddressImages(data)
                        }
                        else -> {
                            throw NotImplementedError(data.dataFieldType)
                        }
                    }
                }
        }
        return emptyList()
    }

    fun processRules() {
        rules.errors
            .filter {
                matchesStatus(it.statusRule)
            }
            .forEach {
                // listOfNotNull turns a null dataRule into an empty list instead of a list holding
                // null.
                processCallbackResponse(it.callback, listOfNotNull(it.dataRule))
            }
    }
}

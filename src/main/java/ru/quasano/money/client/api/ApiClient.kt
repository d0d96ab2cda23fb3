/*
 * Turns annotated request objects into OkHttp requests and runs them through
 * FirebasePerfOkHttpClient. buildRequest adds the fixed headers and field headers, then picks the
 * HTTP method and URL template from the request class's annotation. It appends a query string for
 * GET requests, or a JSON body for the other methods, and fills path placeholders last. One Gson
 * instance builds queries and bodies and also parses responses in execute; executeWith hands the
 * raw response to a ResponseConverter.
 */
package ru.quasano.money.client.api

import api.result.ExposedField
import api.result.ExposedFieldExclusionStrategy
import api.result.JsonFieldName
import api.result.ModelAlias
import api.result.ModelGroup
import api.result.ModelTypeName
import api.result.ModelVersion
import api.result.ResponseConverter
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import java.net.URLEncoder

/**
 * hostProvider is called on every request, so the base host can change between calls without
 * rebuilding the client.
 */
class ApiClient @JvmOverloads constructor(
    private var hostProvider: () -> String = { "https://api.gateway.example" },
    private val httpClient: OkHttpClient,
    private var headers: HashMap<String, String> = HashMap(),
) {

    // The exclusion strategy decides which request fields reach query strings and JSON bodies, and
    // it also applies when responses are parsed.
    private val gson: Gson = GsonBuilder()
        .setExclusionStrategies(ExposedFieldExclusionStrategy())
        .create()

    private fun executeRequest(request: Any): String {

        val call = httpClient.newCall(buildRequest(request))

        val response = FirebasePerfOkHttpClient.execute(call)

        // requireNotNull throws IllegalArgumentException if the response has no body; string()
        // reads the whole body into memory.
        return requireNotNull(response.body).string()
    }

    private fun collectFieldPairs(request: Any): List<Pair<String, String>> {

        // Only fields annotated with JsonFieldName become headers, named by the annotation's name.
        return request.javaClass.declaredFields.mapNotNull { field ->

            val annotation = field.annotations
                .filterIsInstance<JsonFieldName>()
                .firstOrNull() ?: return@mapNotNull null

            field.isAccessible = true
            val value = field.get(request) as? String

            // Null and empty values are skipped, and so are non-String fields, because the safe
            // cast turns them into null.
            if (value.isNullOrEmpty()) null else annotation.name to value

        }
    }

    private fun collectPathParams(request: Any): List<Pair<String, String>> {

        return request.javaClass.declaredFields.mapNotNull { field ->

            val annotation = field.annotations
                .filterIsInstance<ExposedField>()
                .firstOrNull() ?: return@mapNotNull null

            // An annotation value id gives the placeholder "{id}", which replacePathParams
            // searches for in the URL.
            val key = "{${annotation.value}}"

            field.isAccessible = true
            val value = field.get(request) as String
            key to value

        }
    }

    private fun toQueryValue(json: JsonElement): String {

        return if (json is JsonArray)
            // A JSON array ["a","b"] becomes "a,b", which the caller then encodes.
            json.joinToString(",") { it.asString }
        else
            json.asString
    }

    private fun buildQuery(request: Any): String {

        // Gson leaves out null fields by default, so unset properties add no query parameter.
        val params = gson.toJsonTree(request).asJsonObject.entrySet()

        return if (params.isNotEmpty())
            params.joinToString(prefix = "?", separator = "&") {
                // Only the value is encoded, not the key; "a,b" becomes "a%2Cb" and a space
                // becomes "+".
                it.key + "=" + URLEncoder.encode(toQueryValue(it.value), "UTF-8")
            }
        else ""
    }

    private fun buildRequest(request: Any): Request {

        val requestBuilder = Request.Builder()

        // The fixed headers are added first and the per-request headers after them; addHeader
        // keeps duplicates instead of replacing them.
        headers.entries.forEach { (k, v) -> requestBuilder.addHeader(k, v) }

        collectFieldPairs(request).forEach { (k, v) -> requestBuilder.addHeader(k, v) }

        // If a class carries several of these annotations, the one listed first in its annotations
        // wins.
        val annotation = request.javaClass.annotations
            .firstOrNull {
                it is ModelAlias || it is ModelGroup || it is ModelVersion || it is ModelTypeName
            }

        // The class annotation selects the method: ModelAlias GET, ModelGroup POST, ModelVersion PUT, ModelTypeName DELETE
        when {
            request is String -> {
                requestBuilder
                    .url(replacePathParams("${hostProvider()}/$request", request))
                    .get()
            }

            annotation is ModelAlias -> {
                requestBuilder
                    .url(replacePathParams("${hostProvider()}/${annotation.value}${buildQuery(request)}", request))
                    .get()
            }

            annotation is ModelGroup -> {
                requestBuilder
                    .url(replacePathParams("${hostProvider()}/${annotation.value}", request))
                    .post(buildBody(request))
            }

            annotation is ModelVersion -> {
                requestBuilder
                    .url(replacePathParams("${hostProvider()}/${annotation.value}", request))
                    .put(buildBody(request))
            }

            annotation is ModelTypeName -> {
                requestBuilder
                    .url(replacePathParams("${hostProvider()}/${annotation.value}", request))
                    .delete(buildBody(request))
            }
        }

        // If no branch set a URL, build() throws, because OkHttp requires a URL.
        return requestBuilder.build()
    }

    private fun buildBody(request: Any): RequestBody {

        return gson.toJson(request).toRequestBody("application/json".toMediaTypeOrNull())
    }

    private fun replacePathParams(url: String, request: Any): String {

        var updatedUrl = url

        collectPathParams(request).forEach {
            // URLEncoder turns spaces into "+", which is not valid in a path, so "a b" becomes
            // "a%20b"; replace swaps every occurrence, case-sensitively.
            updatedUrl = updatedUrl.replace(it.first, URLEncoder.encode(it.second, "UTF-8").replace("+", "%20"), false)
        }

        return updatedUrl
    }

    fun <T> execute(request: Any, responseClass: Class<T>): T {
        return gson.fromJson(executeRequest(request), responseClass)
    }

    // The converter gets the unread Response and decides how to handle the status and read the
    // body.
    fun <T> executeWith(request: Any, responseAdapter: ResponseConverter<T>): T {
        return responseAdapter.convert(FirebasePerfOkHttpClient.execute(httpClient.newCall(buildRequest(request))))
    }
}

/*
 * Builds and runs one HTTP call to an API endpoint through OkHttp, either as a blocking call that
 * returns the raw Response or as an Rx Observable that yields parsed JSON. A Builder gathers the
 * name, base URL, verb, parameters, headers, optional raw body and client, and build() passes them
 * to the private constructor. buildRequest() turns that state into an OkHttp Request: parameters
 * go in the query for GET and HEAD and into a form body for other verbs. Response text is checked
 * by parseApiError, which turns error JSON into a thrown VKApiException.
 */
package com.vk.superapp.api.internal.requests.common

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.VKErrorUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.core.extensions.fromCallableSafe
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Observable
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

/**
 * All fields are read-only after construction, so buildRequest can be called repeatedly and yields
 * a fresh Request each time.
 */
internal class CustomApiRequest private constructor(
    private val apiMethod: String,
    private val baseUrl: String,
    private val requestMethod: RequestMethod,
    private val params: Map<String, String>?,
    private val encodedParams: Map<String, String>?,
    private val headers: Map<String, String>?,
    private val body: Form?,
    client: OkHttpClient?
) {

    private val apiConfig: VKApiConfig = SuperappApiCore.apiConfig
    /**
     * A client given to the Builder wins; a null one means the client from
     * apiConfig.x().getClient() is used.
     */
    private val httpClient: OkHttpClient = client ?: apiConfig.x().getClient()
    enum class RequestMethod {
        GET, HEAD, POST, PUT, DELETE, CONNECT, OPTIONS, TRACE;

        companion object {
            fun parse(name: String): RequestMethod {
                return try {
                    // Upper-casing with Locale.ROOT keeps matching independent of the device
                    // locale, so "post" gives POST everywhere. An unknown name such as "patch" is
                    // logged and falls back to GET instead of throwing.
                    valueOf(name.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    WebLogger.logException(e)
                    GET
                }
            }
        }
    }

    /**
     * equals and hashCode compare the bytes with contentEquals and contentHashCode, because plain
     * ByteArray equality would compare array identity.
     */
    class Form(val contentType: String, val content: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Form) return false

            if (contentType != other.contentType) return false
            if (!content.contentEquals(other.content)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentType.hashCode()
            result = 31 * result + content.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Form(type=$contentType, content=${content.contentToString()})"
        }
    }

    /**
     * A Builder is obtainable only through withUrl, so every request starts with a URL. The method
     * defaults to POST and the name to empty, which means no path segment is appended.
     */
    class Builder private constructor() {

        private var name = ""
        private var url = ""
        private var method = RequestMethod.POST
        private var params: Map<String, String>? = null
        private var encodedParams: Map<String, String>? = null
        private var headers: Map<String, String>? = null
        private var body: Form? = null
        private var client: OkHttpClient? = null

        fun build(): CustomApiRequest {
            return CustomApiRequest(
                apiMethod = name,
                baseUrl = url,
                requestMethod = method,
                params = params,
                encodedParams = encodedParams,
                headers = headers,
                body = body,
                client = client
            )
        }

        fun setBody(body: Form) = apply { this.body = body }

        fun setClient(client: OkHttpClient?) = apply { this.client = client }

        fun setEncodedParams(encodedParams: Map<String, String>?) = apply { this.encodedParams = encodedParams }

        fun setHeaders(headers: Map<String, String>?) = apply { this.headers = headers }

        fun setMethod(method: RequestMethod) = apply { this.method = method }

        fun setName(name: String) = apply { this.name = name }

        fun setParams(params: Map<String, String>?) = apply { this.params = params }

        companion object Factory {
            fun withUrl(url: String): Builder {
                return Builder().setUrl(url)
            }

            /**
             * As a private extension, the URL can be set only through withUrl and never changed
             * afterwards.
             */
            private fun Builder.setUrl(url: String) = apply { this.url = url }
        }

    }

    // Joins both parts with exactly one slash between them
    private fun joinUrl(baseUrl: String, path: String): String {
        return when {
            baseUrl.endsWith("/") && path.startsWith("/") -> {
                baseUrl + path.substring(1)
            }
            baseUrl.endsWith("/") || path.startsWith("/") -> {
                baseUrl + path
            }
            else -> {
                "$baseUrl/$path"
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun executeRequest(request: Request): String {
        var err: VKApiException? = null
        // A missing body becomes an empty string, and the whole body is read into memory before it
        // is checked.
        val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
            .body
            ?.string() ?: ""
        try {
            // An empty string also lands in the catch, because JSONObject rejects it. Only JSON
            // with an error or execute_errors key leads to a throw.
            err = parseApiError(apiMethod, response)
        } catch (th: Exception) {
            // a body that can't be parsed is returned unchecked
        }
        if (err != null) {
            throw err
        }
        return response
    }

    fun buildRequest(): Request {
        val builder = Request.Builder()

        // addHeader keeps duplicate names. The non-GET branch later replaces any caller
        // Content-Length through header().
        headers?.forEach {
            builder.addHeader(it.key, it.value)
        }

        when (requestMethod) {
            RequestMethod.GET, RequestMethod.HEAD -> {
                val urlWithMethod = if (apiMethod.isNotEmpty()) {
                    joinUrl(baseUrl, apiMethod)
                } else baseUrl

                val url = urlWithMethod.toHttpUrl().newBuilder()
                // The four standard query fields are added only when the name is non-blank. A call
                // with no name sends just the caller's parameters.
                if (!apiMethod.isNullOrBlank()) {
                    url.addQueryParameter("v", apiConfig.A())
                    url.addQueryParameter("lang", apiConfig.r())
                    url.addQueryParameter("https", "1")
                    url.addQueryParameter("device_id", apiConfig.n().value)
                }
                params?.forEach {
                    // A "method" parameter is dropped when a name is set, so the method is given
                    // only by the path. For example, name "users.get" with {method=x, id=1} sends
                    // only id=1.
                    if ("method" != it.key || apiMethod.isNullOrBlank()) {
                        url.addQueryParameter(it.key, it.value)
                    }
                }
                // Encoded values are added verbatim without further percent-encoding, so they must
                // already be encoded.
                encodedParams?.forEach {
                    if ("method" != it.key || apiMethod.isNullOrBlank()) {
                        url.addEncodedQueryParameter(it.key, it.value)
                    }
                }
                // GET and HEAD carry a null body, since OkHttp refuses a body for these verbs.
                builder.url(url.build()).method(requestMethod.name, null)
            }
            else -> {
                val url = if (apiMethod.isNotEmpty()) {
                    joinUrl(baseUrl, apiMethod)
                } else baseUrl

                // A given Form is sent as-is, and params, encodedParams and the standard fields
                // are then ignored. Only without a Form is a url-encoded body assembled.
                val finalBody = body?.let {
                    it.content.toRequestBody(it.contentType.toMediaType())
                } ?: FormBody.Builder().apply {
                    // Each standard field is added only when neither map already holds that key,
                    // so a caller's own value takes its place. Unlike the GET branch, these fields
                    // are added even when the name is empty.
                    if (!hasParam("v")) {
                        add("v", apiConfig.A())
                    }
                    if (!hasParam("lang")) {
                        add("lang", apiConfig.r())
                    }
                    if (!hasParam("https")) {
                        add("https", "1")
                    }
                    if (!hasParam("device_id")) {
                        add("device_id", apiConfig.n().value)
                    }
                    params?.forEach {
                        if ("method" != it.key || apiMethod.isNullOrBlank()) {
                            add(it.key, it.value)
                        }
                    }
                    encodedParams?.forEach {
                        if ("method" != it.key || apiMethod.isNullOrBlank()) {
                            addEncoded(it.key, it.value)
                        }
                    }
                }.build()

                // Content-Length is set explicitly from the built body; for a FormBody this is the
                // byte length of its encoded text.
                builder.method(requestMethod.name, finalBody)
                    .header("Content-Length", finalBody.contentLength().toString())
                    .url(url)
            }
        }

        return builder.build()
    }

    private fun hasParam(param: String): Boolean {
        // A key counts as present only when either map holds a non-null value for it.
        return params?.get(param) != null || encodedParams?.get(param) != null
    }

    /**
     * The Response is returned without parseApiError checks, so error JSON inside a successful
     * reply reaches the caller unchanged. The caller must close it.
     */
    fun executeSync(): Response {
        return try {
            FirebasePerfOkHttpClient.execute(httpClient.newCall(buildRequest()))
        } catch (ex: VKApiExecutionException) {
            WebLogger.logException(ex)
            throw ex
        } catch (ex: IOException) {
            WebLogger.logException(ex)
            // With a null body, parseApiError returns the result of createApiException for this
            // method, so an I/O failure is rethrown as an API exception rather than an
            // IOException.
            val apiException = parseApiError(apiMethod, null)
            throw apiException ?: WebApiRequest.createApiException(apiConfig.j(), apiMethod)
        }
    }

    private fun parseApiError(method: String, responseBody: String?): VKApiException? {
        return if (responseBody != null) {
            // Non-JSON text throws a JSONException here, which executeRequest swallows.
            val responseJson = JSONObject(responseBody)
            when {
                // This key is checked first, so a reply holding both response and error counts as
                // success.
                responseJson.has("response") -> null
                responseJson.optJSONObject("error") != null -> {
                    val errorJson = responseJson.optJSONObject("error")
                    VKErrorUtils.g(errorJson, method)
                }
                responseJson.optJSONArray("execute_errors") != null -> {
                    val executeErrors = responseJson.optJSONArray("execute_errors")
                    // Only the first execute_errors entry is converted. An empty array, or a first
                    // entry that is not an object, falls back to createApiException.
                    executeErrors.optJSONObject(0)
                        ?.let { VKErrorUtils.g(it, method) }
                        ?: WebApiRequest.createApiException(apiConfig.j(), method)
                }
                else -> {
                    // JSON with none of the three keys is not treated as an error.
                    null
                }
            }
        } else WebApiRequest.createApiException(apiConfig.j(), method)
    }

    fun observeJson(): Observable<JSONObject> {
        // The call runs on the Rx io scheduler, and results are delivered on the Android main
        // thread.
        return fromCallableSafe {
            var apiException: VKApiException?
            val rawRequest = buildRequest()
            try {
                val response = try {
                    executeRequest(rawRequest)
                } catch (ex: VKApiExecutionException) {
                    WebLogger.logException(ex)
                    throw ex
                } catch (ex: IOException) {
                    WebLogger.logException(ex)
                    apiException = parseApiError(apiMethod, null)
                    throw apiException ?: WebApiRequest.createApiException(
                        apiConfig.j(),
                        apiMethod
                    )
                }
                // A non-JSON body that executeRequest let through fails here with a JSONException,
                // not an API exception.
                JSONObject(response)
            } catch (ex: IOException) {
                WebLogger.logException(ex)
                apiException = parseApiError(apiMethod, null)
                throw apiException ?: WebApiRequest.createApiException(
                    apiConfig.j(),
                    apiMethod
                )
            }
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }
}

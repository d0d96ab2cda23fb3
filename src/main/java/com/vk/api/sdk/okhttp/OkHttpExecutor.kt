package com.vk.api.sdk.okhttp

import android.net.Uri
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKApiProgressListener
import com.vk.api.sdk.VKHttpPostCall
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKInternalServerErrorException
import com.vk.api.sdk.exceptions.VKLargeEntityException
import com.vk.api.sdk.utils.log.Logger
import com.vk.dto.common.id.UserId
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source

/**
 * Sends the SDK's calls over OkHttp and returns the text of their answers. It holds the
 * credentials method calls go out with.
 */
open class OkHttpExecutor(protected val config: OkHttpExecutorConfig) {

    @Volatile
    private var credentials: Lazy<List<VKApiCredentials>> = lazyOf(emptyList())

    /**
     * The credentials calls go out with; the first one is used.
     */
    fun l(): Lazy<List<VKApiCredentials>> = credentials

    /**
     * Replaces the credentials.
     */
    fun s(newCredentials: List<VKApiCredentials>) {
        credentials = lazyOf(newCredentials)
    }

    /**
     * Replaces the credentials by a provider read on the first call that needs them.
     */
    fun u(provider: Lazy<List<VKApiCredentials>>) {
        credentials = provider
    }

    /**
     * Keeps the user of the current credentials but calls with [accessToken] from now on; a null or
     * empty token leaves the calls without one.
     */
    fun r(accessToken: String?) {
        val current = credentials.value.firstOrNull()
        s(
            listOf(
                VKApiCredentials(
                    accessToken.orEmpty(),
                    null,
                    0,
                    System.currentTimeMillis(),
                    current?.userId ?: UserId.DEFAULT
                )
            )
        )
    }

    /**
     * Sends the API method call [call] (with the captcha answer of [args] when it has one) and
     * returns the answer's text.
     */
    @Throws(VKApiException::class, IOException::class)
    open fun a(call: VKMethodCall, args: ChainArgs?): String {
        val isUrl = call.method.startsWith("https://") || call.method.startsWith("http://")
        val host = config.apiHost.value
        val url = if (isUrl) call.method else "${if ("://" in host) host else "https://$host"}/method/${call.method}"
        val form = FormBody.Builder()
        call.args.forEach { (key, value) -> form.add(key, value) }
        form.add("v", call.version ?: config.version)
        form.add("lang", config.langProvider())
        form.add("https", "1")
        config.deviceId.value.takeIf { it.isNotEmpty() }?.let { form.add("device_id", it) }
        if (!call.i()) {
            val token = credentials.value.firstOrNull()?.accessToken?.takeIf { it.isNotEmpty() }
                ?: config.anonymousToken().takeIf { call.k() }
            if (!token.isNullOrEmpty()) form.add("access_token", token)
        }
        if (args != null && args.d()) {
            form.add("captcha_sid", args.b().orEmpty())
            form.add("captcha_key", args.a().orEmpty())
        }
        if (args?.userConfirmed == true) form.add("confirm", "1")
        val request = Request.Builder().url(url).post(form.build()).build()
        log("call ${call.method}")
        return h(request).use { read(it) } ?: throw VKApiException("${call.method}: empty answer")
    }

    /**
     * Posts [call] to its address, reporting the upload's progress to [progress], and returns the
     * answer's text.
     */
    @Throws(VKApiException::class, IOException::class)
    open fun b(call: VKHttpPostCall, progress: VKApiProgressListener): String {
        val body: RequestBody = if (call.isMultipart) {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                call.args.forEach { (key, value) -> addFormDataPart(key, value) }
                call.files.forEach { (key, part) ->
                    addFormDataPart(key, part.fileName, UriBody(part.uri, progress))
                }
            }.build()
        } else {
            FormBody.Builder().apply {
                call.args.forEach { (key, value) -> add(key, value) }
            }.build()
        }
        val request = Request.Builder().url(call.url).post(body).build()
        val client = if (call.timeoutMs > 0) {
            client().newBuilder()
                .readTimeout(call.timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(call.timeoutMs, TimeUnit.MILLISECONDS)
                .build()
        } else client()
        var attempt = 0
        while (true) {
            try {
                log("post ${call.url}")
                return client.newCall(request).execute().use { read(it) }
                    ?: throw VKApiException("${call.url}: empty answer")
            } catch (e: IOException) {
                if (attempt++ >= call.retryCount) throw e
            }
        }
    }

    /**
     * Runs [request] on the configured client.
     */
    @Throws(IOException::class)
    fun h(request: Request): Response = client().newCall(request).execute()

    /**
     * The text of [response]'s body, or null when it has none.
     */
    @Throws(IOException::class)
    fun t(response: Response): String? = response.body?.string()

    /**
     * The body text of [response]; a too large request and a server failure are thrown.
     */
    private fun read(response: Response): String? {
        val url = response.request.url.toString()
        when {
            response.code == HTTP_ENTITY_TOO_LARGE -> throw VKLargeEntityException("$url: request too large")
            response.code >= HTTP_SERVER_ERROR -> throw VKInternalServerErrorException(response.code, "$url: server error")
        }
        return t(response)
    }

    private fun client(): OkHttpClient = config.okHttpProvider.getClient()

    private fun log(message: String) {
        config.logger?.b(Logger.LogLevel.DEBUG, message, null)
    }

    /**
     * The file at [uri] as a request body, reporting each written chunk to [progress].
     */
    private inner class UriBody(private val uri: Uri, private val progress: VKApiProgressListener) : RequestBody() {

        private val length: Long by lazy {
            config.context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        }

        override fun contentType(): MediaType? =
            (config.context.contentResolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()

        override fun contentLength(): Long = length

        override fun writeTo(sink: BufferedSink) {
            val input = config.context.contentResolver.openInputStream(uri)
                ?: throw IOException("cannot open $uri")
            input.source().use { source ->
                var sent = 0L
                while (true) {
                    val read = source.read(sink.buffer, CHUNK)
                    if (read == -1L) break
                    sink.flush()
                    sent += read
                    progress.b(sent, length)
                }
            }
        }
    }

    private companion object {
        const val CHUNK = 8192L
        const val HTTP_ENTITY_TOO_LARGE = 413
        const val HTTP_SERVER_ERROR = 500
    }
}

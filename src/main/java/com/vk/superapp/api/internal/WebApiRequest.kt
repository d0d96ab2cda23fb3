package com.vk.superapp.api.internal

import android.content.Context
import android.net.ConnectivityManager
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.VKApiResponseParser
import com.vk.api.sdk.VKMethodCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.extensions.WebAuthExtensions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * A call of one API method of the superapp: its arguments, how it treats the user's token,
 * whether it is signed and whether its answer may be served again from memory. A request parses
 * the whole answer (the `response` envelope included) in [parse] or [parseResponse].
 */
open class WebApiRequest<T : Any>(val method: String) : ApiCommand<T>() {

    private val params = LinkedHashMap<String, String>()
    private var isAuthorized = true
    private var isAuthRequired = false
    private var isCacheable = false
    private var isSigned = false
    private var isForceRemoveAccessToken = false

    /**
     * The arguments set so far.
     */
    fun getParams(): Map<String, String> = params

    fun addParam(key: String, value: String?) {
        if (value != null) params[key] = value
    }

    fun addParam(key: String, value: Int) {
        params[key] = value.toString()
    }

    fun addParam(key: String, value: Long) {
        params[key] = value.toString()
    }

    /**
     * A flag goes out as 1 or 0.
     */
    fun addParam(key: String, value: Boolean) {
        params[key] = if (value) "1" else "0"
    }

    fun addParam(key: String, value: UserId?) {
        if (value != null) params[key] = value.value.toString()
    }

    /**
     * A list goes out as its items joined by commas.
     */
    fun addParam(key: String, values: Collection<*>?) {
        if (values != null) params[key] = values.joinToString(",")
    }

    fun putParam(key: String, value: String?) = addParam(key, value)

    fun putParam(key: String, value: Int) = addParam(key, value)

    fun putParam(key: String, value: Long) = addParam(key, value)

    fun putParam(key: String, value: Boolean) = addParam(key, value)

    fun putParam(key: String, value: UserId?) = addParam(key, value)

    fun putParam(key: String, values: Collection<*>?) = addParam(key, values)

    /**
     * Adds a text argument; null and empty texts are left out.
     */
    fun addStringParam(key: String, value: String?) {
        if (!value.isNullOrEmpty()) params[key] = value
    }

    fun putStringParam(key: String, value: String?) = addStringParam(key, value)

    /**
     * Whether the user's token goes out with the call.
     */
    fun setAuthorized(authorized: Boolean): WebApiRequest<T> = apply { isAuthorized = authorized }

    /**
     * Whether the call needs the user's token; one that does not may go out with the anonymous
     * token when no user is signed in.
     */
    fun setAuthRequired(required: Boolean): WebApiRequest<T> = apply { isAuthRequired = required }

    /**
     * Whether a repeated call with the same arguments may be answered from memory.
     */
    fun setCacheable(cacheable: Boolean): WebApiRequest<T> = apply { isCacheable = cacheable }

    /**
     * Whether the call goes out without any token, even when a user is signed in.
     */
    fun setForceRemoveAccessToken(force: Boolean): WebApiRequest<T> = apply { isForceRemoveAccessToken = force }

    /**
     * Sends the call with [token] instead of the user's token.
     */
    fun setToken(token: String): WebApiRequest<T> = apply {
        params["access_token"] = token
        isAuthorized = false
    }

    /**
     * Sends the user's token when there is one, else the anonymous token.
     */
    fun applyDefaults(): WebApiRequest<T> = apply {
        isAuthorized = true
        isAuthRequired = false
    }

    /**
     * Signs the call with the secret of the user's credentials, when they have one.
     */
    fun signRequest(): WebApiRequest<T> = apply { isSigned = true }

    /**
     * Parses the whole answer; by default through [parseResponse].
     */
    @Throws(JSONException::class)
    open fun parse(responseJson: JSONObject): T = parseResponse(responseJson)

    /**
     * Parses the whole answer. A request overrides this or [parse]; one that overrides neither
     * cannot read its answer.
     */
    @Throws(JSONException::class)
    protected open fun parseResponse(responseJson: JSONObject): T =
        throw VKApiException("$method: the request reads no answer")

    override fun c(manager: VKApiManager): T {
        val args = LinkedHashMap(params)
        val sendsToken = isAuthorized && !isForceRemoveAccessToken
        if (isSigned) {
            val secret = manager.m().l().value.firstOrNull()?.secret
            if (!secret.isNullOrEmpty()) args["sig"] = sign(args, manager.l().A(), secret)
        }
        val cacheKey = if (isCacheable) method + args.toSortedMap() else null
        cacheKey?.let { key -> cache[key]?.let { return parseAnswer(it) } }

        val call = VKMethodCall.a_2()
            .x(method)
            .apply { args.forEach { (key, value) -> b(key, value) } }
            .d(sendsToken && !isAuthRequired)
            .e(!sendsToken)
            .c()
        val parser = VKApiResponseParser { _, answer ->
            val result = parseAnswer(answer)
            cacheKey?.let { cache[it] = answer }
            result
        }
        return manager.b(call, parser)
    }

    /**
     * The observable of this call on the superapp's API manager; it runs on an I/O thread and
     * delivers on the main thread.
     */
    fun toObservable(): Observable<T> = toObservable(this)

    /**
     * The single of this call, run like [toObservable].
     */
    fun toSingle(): Single<T> = toSingle(this)

    private fun parseAnswer(answer: String): T = try {
        parse(JSONObject(answer))
    } catch (e: JSONException) {
        throw VKApiException("$method: cannot read the answer", e)
    }

    /**
     * The signature of [args]: the MD5 of the method path and its query, followed by [secret].
     */
    private fun sign(args: Map<String, String>, version: String, secret: String): String {
        val query = (args + ("v" to version)).entries.joinToString("&") { (key, value) ->
            "$key=${URLEncoder.encode(value, "UTF-8")}"
        }
        val digest = MessageDigest.getInstance("MD5").digest("/method/$method?$query$secret".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    companion object {

        private val cache = ConcurrentHashMap<String, String>()

        /**
         * Runs [request] on the superapp's API manager on an I/O thread and delivers on the main
         * thread.
         */
        @JvmStatic
        fun <T : Any> toObservable(request: ApiCommand<T>): Observable<T> =
            WebAuthExtensions.observe(request, SuperappApiCore.getApiManager())

        /**
         * Runs [request] like [toObservable], as a single.
         */
        @JvmStatic
        fun <T : Any> toSingle(request: ApiCommand<T>): Single<T> =
            toObservable(request).singleOrError()

        /**
         * The error of a call of [method] that got no answer: the device is offline, or the
         * transfer broke.
         */
        @JvmStatic
        fun createApiException(context: Context, method: String): VKApiException {
            val isOnline = runCatching {
                val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                @Suppress("DEPRECATION")
                connectivity.activeNetworkInfo?.isConnected == true
            }.getOrDefault(true)
            val message = if (isOnline) "I/O error" else "No network connection"
            return VKApiExecutionException(CODE_IO_ERROR, method, false, message)
        }

        const val CODE_IO_ERROR = -1
    }
}

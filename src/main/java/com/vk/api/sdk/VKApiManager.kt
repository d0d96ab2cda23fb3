package com.vk.api.sdk

import com.vk.api.sdk.chain.ValidationHandlerChainCall
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.VKErrorUtils
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import com.vk.dto.common.id.UserId
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs API calls with [config]: method calls through a chain that lets the user resolve
 * captchas and validations, and plain posts to upload servers and id pages. It keeps the
 * credentials calls go out with and tells the [IllegalCredentialsListener] when the server
 * rejects them.
 */
open class VKApiManager(val config: VKApiConfig) {

    private val executorLazy = lazy { OkHttpExecutor(OkHttpExecutorConfig(config)) }

    @Volatile
    private var illegalCredentialsListener: IllegalCredentialsListener? = null

    /**
     * The config.
     */
    fun l(): VKApiConfig = config

    /**
     * The executor calls are sent with.
     */
    open fun m(): OkHttpExecutor = executorLazy.value

    /**
     * The handler that resolves errors needing the user.
     */
    fun q(): VKApiValidationHandler? = config.validationHandler

    /**
     * Calls with [accessToken] from now on.
     */
    fun r(accessToken: String?) {
        m().r(accessToken)
    }

    /**
     * Calls with [credentials] from now on; the first one is used.
     */
    fun s(credentials: List<VKApiCredentials>) {
        m().s(credentials)
    }

    /**
     * Calls with the credentials [provider] gives, read when the first call needs them.
     */
    fun setCredentialsProvider(provider: Lazy<List<VKApiCredentials>>) {
        m().u(provider)
    }

    /**
     * Tells [listener] when the server rejects the credentials.
     */
    fun u(listener: IllegalCredentialsListener?) {
        illegalCredentialsListener = listener
    }

    /**
     * The chain link that sends the method call [call] and parses its answer with [parser].
     */
    open fun <T> a(call: VKMethodCall, parser: VKApiResponseParser<T>?): ChainCall<T> = MethodChainCall(this, call, parser)

    /**
     * Posts [call] to its address and parses the JSON answer with [parser].
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> h(call: VKHttpPostCall, parser: (JSONObject) -> T): T = e(call, VKApiProgressListener.a.a(), parser)

    /**
     * Uploads [call], reporting its progress to [progress], and parses the JSON answer with
     * [parser].
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> e(call: VKHttpPostCall, progress: VKApiProgressListener, parser: (JSONObject) -> T): T {
        val json = toJson(call.url, m().b(call, progress))
        VKErrorUtils.h(json, call.url)?.let { throw it }
        return parser(json)
    }

    /**
     * Runs [chain] from a fresh attempt.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> i(chain: ChainCall<T>): T = chain.a(ChainArgs()) as T

    /**
     * Wraps [chainCall] in the links every method call goes through: the user resolves the
     * errors that need them, up to the call's retry count.
     */
    open fun <T> w(call: VKMethodCall, chainCall: ChainCall<T>): ChainCall<T> =
        ValidationHandlerChainCall(this, call.retryCount, chainCall, q())

    /**
     * Runs the method call [call] and parses its answer with [parser].
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> b(call: VKMethodCall, parser: VKApiResponseParser<T>?): T = i(w(call, a(call, parser)))

    /**
     * Tells the listener about an error that rejects the credentials: a ban (the error carries
     * ban details, or the token was refused) or a deactivated account.
     */
    private fun notifyIllegalCredentials(method: String, error: VKApiExecutionException) {
        val listener = illegalCredentialsListener ?: return
        val userId = m().l().value.firstOrNull()?.userId ?: UserId.DEFAULT
        val banInfo = error.q()
        when {
            banInfo != null || error.code == CODE_AUTHORIZATION_FAILED ->
                listener.handleUserBanned(method, banInfo, userId)
            error.code == CODE_USER_DEACTIVATED -> listener.handleUserDeactivated(method, userId)
        }
    }

    private fun toJson(source: String, text: String): JSONObject = try {
        JSONObject(text)
    } catch (e: JSONException) {
        throw VKApiException("$source: answer is not JSON", e)
    }

    /**
     * Sends one method call and turns its answer into the result or the API error.
     */
    private class MethodChainCall<T>(
        private val apiManager: VKApiManager,
        private val call: VKMethodCall,
        private val parser: VKApiResponseParser<T>?
    ) : ChainCall<T>(apiManager) {

        override fun a(args: ChainArgs): T? {
            val text = apiManager.m().a(call, args)
            val error = VKErrorUtils.h(apiManager.toJson(call.method, text), call.method)
            if (error != null) {
                if (error.code == CODE_AUTHORIZATION_FAILED || error.code == CODE_USER_DEACTIVATED) {
                    apiManager.notifyIllegalCredentials(call.method, error)
                }
                throw error
            }
            return parser?.a(call.method, text)
        }
    }

    private companion object {
        const val CODE_AUTHORIZATION_FAILED = 5
        const val CODE_USER_DEACTIVATED = 18
    }
}

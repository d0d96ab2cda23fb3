package com.vk.api.sdk

import com.vk.api.sdk.chain.ValidationHandlerChainCall
import com.vk.api.sdk.chain.a_2
import com.vk.api.sdk.chain.b_2
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.c_2
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.e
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

    private val executorLazy = lazy { OkHttpExecutor(e(config)) }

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
    fun q(): o_2? = config.validationHandler

    /**
     * Calls with [accessToken] from now on.
     */
    fun r(accessToken: String?) {
        m().r(accessToken)
    }

    /**
     * Calls with [credentials] from now on; the first one is used.
     */
    fun s(credentials: List<k_2>) {
        m().s(credentials)
    }

    /**
     * Calls with the credentials [provider] gives, read when the first call needs them.
     */
    fun setCredentialsProvider(provider: Lazy<List<k_2>>) {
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
    open fun <T> a(call: w_2, parser: m_2<T>?): b_2<T> = MethodChainCall(this, call, parser)

    /**
     * Posts [call] to its address and parses the JSON answer with [parser].
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> h(call: t_2, parser: (JSONObject) -> T): T = e(call, n_2.a.a(), parser)

    /**
     * Uploads [call], reporting its progress to [progress], and parses the JSON answer with
     * [parser].
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> e(call: t_2, progress: n_2, parser: (JSONObject) -> T): T {
        val json = toJson(call.url, m().b(call, progress))
        c_2.h(json, call.url)?.let { throw it }
        return parser(json)
    }

    /**
     * Runs [chain] from a fresh attempt.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> i(chain: b_2<T>): T = chain.a(a_2()) as T

    /**
     * Wraps [chainCall] in the links every method call goes through: the user resolves the
     * errors that need them, up to the call's retry count.
     */
    open fun <T> w(call: w_2, chainCall: b_2<T>): b_2<T> =
        ValidationHandlerChainCall(this, call.retryCount, chainCall, q())

    /**
     * Runs the method call [call] and parses its answer with [parser].
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> b(call: w_2, parser: m_2<T>?): T = i(w(call, a(call, parser)))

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
        private val call: w_2,
        private val parser: m_2<T>?
    ) : b_2<T>(apiManager) {

        override fun a(args: a_2): T? {
            val text = apiManager.m().a(call, args)
            val error = c_2.h(apiManager.toJson(call.method, text), call.method)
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

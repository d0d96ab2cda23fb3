package com.vk.superapp.api.internal

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.VKHttpPostCall
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.api.models.AuthAnswer

/**
 * A call of an oauth endpoint at [url]: it posts the app's id, the API version, the language, the
 * device id, the token [getAccessToken] gives and the command's own parameters as a form, reads
 * the answer as an [AuthAnswer] and turns it into the [AuthResult] with [buildAuthResult]. Unless
 * [isNoHash] is set the app's secret goes along too.
 */
abstract class AuthCommand(
    private val url: String,
    private val clientId: Int,
    private val isNoHash: Boolean = false
) : ApiCommand<AuthResult>() {

    private val params = LinkedHashMap<String, String>()

    /**
     * Adds a form parameter; null values are left out.
     */
    fun addParam(key: String, value: String?) {
        if (value != null) params[key] = value
    }

    /**
     * The token the command authenticates with; null sends none.
     */
    open fun getAccessToken(): String? = null

    /**
     * The result of the endpoint's answer.
     */
    abstract fun buildAuthResult(authAnswer: AuthAnswer): AuthResult

    override fun c(manager: VKApiManager): AuthResult {
        val config = manager.l()
        val call = VKHttpPostCall.a_2()
            .m(url)
            .j(false)
            .b("client_id", clientId.toString())
            .b("v", config.A())
            .b("lang", config.r())
            .apply {
                if (!isNoHash) b("client_secret", SuperappApiCore.clientSecret)
                config.n().value.takeIf { it.isNotEmpty() }?.let { b("device_id", it) }
                getAccessToken()?.takeIf { it.isNotEmpty() }?.let { b("access_token", it) }
                params.forEach { (key, value) -> b(key, value) }
            }
            .c()
        return manager.h(call) { json -> buildAuthResult(AuthAnswer.parse(json)) }
    }
}

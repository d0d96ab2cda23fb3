package com.vk.api.external

import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import com.vk.api.sdk.VKMethodCall
import okhttp3.Headers

/**
 * Executor of [ExternalApiManager]. An [ExternalApiCall] that brings its own access token is sent
 * with that token instead of the stored credentials, and one that asks to remove the token is sent
 * with none; every other call goes out as [OkHttpExecutor] sends it.
 */
open class ExternalOkHttpExecutor(config: OkHttpExecutorConfig) : OkHttpExecutor(config) {

    override fun a(call: VKMethodCall, args: com.vk.api.sdk.chain.ChainArgs?): String {
        if (call !is ExternalApiCall || (call.accessToken == null && !call.isRemoveAccessToken)) {
            return super.a(call, args)
        }
        // The copy is marked as revoking the token, so the stored credentials are not added; the
        // call's own token (unless it is to be removed) travels as an ordinary argument.
        val builder = VKMethodCall.a_2()
            .x(call.method)
            .g(call.version)
            .f(call.retryCount)
            .d(call.k())
            .e(true)
        call.args.forEach { (key, value) -> builder.b(key, value) }
        val token = call.accessToken
        if (!call.isRemoveAccessToken && !call.i() && token != null) {
            builder.b("access_token", token)
        }
        return super.a(builder.c(), args)
    }

    /**
     * The answer to a post sent by address: its body text, headers and status code, and the
     * address that answered.
     */
    class b_2(val data: String?, val headers: Headers, val code: Int, val url: String)
}

package com.vk.api.external

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.b_2
import com.vk.api.sdk.m_2
import com.vk.api.sdk.w_2

open class ExternalApiManager(config: VKApiConfig) : VKApiManager(config) {
    /**
     * The executor is created on first use and then reused.
     */
    private val executorLazy = lazy { a_2(com.vk.api.sdk.okhttp.e(config)) }

    override fun m(): a_2 = executorLazy.value

    override fun <T> a(call: w_2, parser: m_2<T>?) =
        e(
            this,
            m(),
            com.vk.api.external.okhttp.a_2.a_3().h(call),
            l().n().value,
            l().r(),
            parser
        )

    override fun <T> w(
        call: w_2,
        chainCall: b_2<T>
    ): b_2<T> = super.w(call, chainCall).run {
        // Wraps the chain only when k() is true and i() is false; otherwise the chain from the
        // parent is returned unchanged.
        if (call.k() && !call.i()) com.vk.api.external.chain.b_2(
            this@ExternalApiManager,
            call.h(),
            this
        ) else this
    }
}

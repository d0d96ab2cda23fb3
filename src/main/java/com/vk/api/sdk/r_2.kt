package com.vk.api.sdk

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException

/**
 * The validation handler an app starts from when it shows no screens of its own: every ask is
 * cancelled, so the call fails with the server's error, and account validations are not
 * handled. Apps override the asks they can show.
 */
open class r_2(private val context: Context) : o_2 {

    override fun a(validationUrl: String, cb: o_2.a_2<o_2.c_2>) {
        cb.a()
    }

    /**
     * A solved captcha needs no follow-up here.
     */
    override fun b() = Unit

    override fun c(confirmationText: String, cb: o_2.a_2<Boolean>) {
        cb.a()
    }

    override fun d(ex: VKApiExecutionException, apiManager: VKApiManager) {
        throw ex
    }

    override fun e(captcha: o_2.b_2, cb: o_2.a_2<String>) {
        cb.a()
    }

    /**
     * The context the handler was made with.
     */
    fun g(): Context = context
}

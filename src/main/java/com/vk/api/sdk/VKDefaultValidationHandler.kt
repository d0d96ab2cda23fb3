package com.vk.api.sdk

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException

/**
 * The validation handler an app starts from when it shows no screens of its own: every ask is
 * cancelled, so the call fails with the server's error, and account validations are not
 * handled. Apps override the asks they can show.
 */
open class VKDefaultValidationHandler(private val context: Context) : VKApiValidationHandler {

    override fun a(validationUrl: String, cb: VKApiValidationHandler.a_2<VKApiValidationHandler.c_2>) {
        cb.a()
    }

    /**
     * A solved captcha needs no follow-up here.
     */
    override fun b() = Unit

    override fun c(confirmationText: String, cb: VKApiValidationHandler.a_2<Boolean>) {
        cb.a()
    }

    override fun d(ex: VKApiExecutionException, apiManager: VKApiManager) {
        throw ex
    }

    override fun e(captcha: VKApiValidationHandler.b_2, cb: VKApiValidationHandler.a_2<String>) {
        cb.a()
    }

    /**
     * The context the handler was made with.
     */
    fun g(): Context = context
}

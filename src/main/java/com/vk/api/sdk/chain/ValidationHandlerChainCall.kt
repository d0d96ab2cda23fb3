package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.api.sdk.exceptions.VKApiExecutionException
import java.util.concurrent.CountDownLatch

/**
 * Runs [chain] and, when the server asks for a captcha, a confirmation or an account validation,
 * lets [handler] resolve it with the user and runs the chain again, at most [retryCount] more
 * times. Without a handler, or when the user cancels, the error is thrown.
 */
class ValidationHandlerChainCall<T>(
    manager: VKApiManager,
    private val retryCount: Int,
    private val chain: ChainCall<T>,
    private val handler: VKApiValidationHandler?
) : ChainCall<T>(manager) {

    override fun a(args: ChainArgs): T? {
        var attempt = 0
        while (true) {
            try {
                val result = chain.a(args)
                // A captcha answer that let the call through is reported as solved.
                if (args.d()) handler?.b()
                return result
            } catch (e: VKApiExecutionException) {
                if (handler == null || attempt++ >= retryCount || !resolve(e, args, handler)) throw e
            }
        }
    }

    /**
     * Lets the user resolve [e]; true when the call can be tried again.
     */
    private fun resolve(e: VKApiExecutionException, args: ChainArgs, handler: VKApiValidationHandler): Boolean {
        val error = e.errorJson ?: return false
        return when (e.code) {
            CODE_CAPTCHA -> {
                val sid = error.optString("captcha_sid")
                val image = error.optString("captcha_img")
                if (sid.isEmpty() || image.isEmpty()) return false
                val height = error.optInt("captcha_height").takeIf { it > 0 }
                val width = error.optInt("captcha_width").takeIf { it > 0 }
                val code = ask<String> { handler.e(VKApiValidationHandler.b_2(sid, image, height, width), it) } ?: return false
                args.c(sid, code)
                true
            }
            CODE_CONFIRMATION -> {
                val text = error.optString("confirmation_text")
                val confirmed = ask<Boolean> { handler.c(text, it) } ?: return false
                args.userConfirmed = confirmed
                confirmed
            }
            VKApiExecutionException.CODE_VALIDATION_REQUIRED -> {
                handler.d(e, manager)
                true
            }
            else -> false
        }
    }

    /**
     * Hands a callback to [show] and waits until it is answered; null when it was cancelled.
     */
    private fun <V> ask(show: (VKApiValidationHandler.a_2<V>) -> Unit): V? {
        val callback = object : VKApiValidationHandler.a_2<V>(CountDownLatch(1)) {}
        show(callback)
        callback.b().await()
        return callback.c()
    }

    private companion object {
        const val CODE_CAPTCHA = 14
        const val CODE_CONFIRMATION = 24
    }
}

/*
 * Wraps another VKApiValidationHandler and forwards a, c and d to it, while b records a captcha
 * success in the registration funnel. e hands off to an inner decorator of the same class when
 * there is one, so in a chain only the innermost shows a captcha. Otherwise e shows the captcha
 * through CaptchaBridge and reports the outcome to both the caller's callback and the funnel.
 */
package com.vk.auth.main

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.api.sdk.utils.CaptchaLock
import com.vk.auth.captcha.CaptchaBridge
import com.vk.auth.internal.AuthLibBridge
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.ThreadUtils

internal class VkAuthValidationHandlerDecorator(
        private val decorated: VKApiValidationHandler
) : VKApiValidationHandler {
    private val captchaHandler = CaptchaBridge()

    override fun a(validationUrl: String, cb: VKApiValidationHandler.a_2<VKApiValidationHandler.c_2>) {
        decorated.a(validationUrl, cb)
    }

    override fun b() {
        RegistrationFunnel.trackCaptchaSuccess()
    }

    override fun c(confirmationText: String, cb: VKApiValidationHandler.a_2<Boolean>) {
        decorated.c(confirmationText, cb)
    }

    override fun d(ex: VKApiExecutionException, apiManager: VKApiManager) {
        decorated.d(ex, apiManager)
    }

    override fun e(captcha: VKApiValidationHandler.b_2, cb: VKApiValidationHandler.a_2<String>) {
        if (decorated is VkAuthValidationHandlerDecorator) {
            decorated.e(captcha, cb)
            return
        }
        // Only the screen event is posted to the UI thread; the rest of this method runs on the
        // calling thread.
        ThreadUtils.runOnUiThread { RegistrationFunnel.trackCaptchaScreen() }
        // Wraps cb so that each outcome is passed to cb first and then logged as a captcha result:
        // false through a, true through d.
        val modifiedCallback = object : VKApiValidationHandler.a_2<String>(cb.b()) {
            override fun a() {
                cb.a()
                RegistrationFunnel.trackCaptchaResult(false)
            }

            override fun d(value: String) {
                cb.d(value)
                RegistrationFunnel.trackCaptchaResult(true)
            }
        }

        // The captcha is shown, then CaptchaLock.a() runs before cachedCode is read; a non-null code
        // succeeds, otherwise the callback is cancelled.
        captchaHandler.showCaptcha(AuthLibBridge.context, captcha)
        CaptchaLock.a()
        if (captchaHandler.getCachedCode() != null) {
            modifiedCallback.d(captchaHandler.getCachedCode()!!)
        } else {
            modifiedCallback.a()
        }
    }
}

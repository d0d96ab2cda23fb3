/*
 * Gives callers one entry point to show the captcha sheet and to read the last code entered.
 */
package com.vk.auth.captcha

import android.content.Context
import com.vk.api.sdk.VKApiValidationHandler

class CaptchaBridge {

    fun getCachedCode(): String? {
        return SakCaptchaFragment.getSavedCode()
    }

    fun showCaptcha(context: Context, captcha: VKApiValidationHandler.b_2) {
        SakCaptchaActivity.Launcher.start(context, captcha)
    }
}

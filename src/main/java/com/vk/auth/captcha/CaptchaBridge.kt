package com.vk.auth.captcha

import android.content.Context
import com.vk.api.sdk.o_2

class CaptchaBridge {

    /**
     * Returns null until the user submits, and again after the sheet is closed without submitting.
     */
    fun getCachedCode(): String? {
        return SakCaptchaFragment.getSavedCode()
    }

    fun showCaptcha(context: Context, captcha: o_2.b_2) {
        SakCaptchaActivity.Launcher.start(context, captcha)
    }
}

package com.vk.api.sdk.chain

/**
 * What one attempt of a call carries besides the call itself: the captcha answer the previous
 * attempt was asked for, and whether the user confirmed an action.
 */
class ChainArgs {

    @Volatile
    private var captchaSid: String? = null

    @Volatile
    private var captchaKey: String? = null

    @Volatile
    var userConfirmed: Boolean = false

    /**
     * The code the user typed for the captcha.
     */
    fun a(): String? = captchaKey

    /**
     * The captcha session the code answers.
     */
    fun b(): String? = captchaSid

    /**
     * Sets the captcha answer for the next attempt.
     */
    fun c(sid: String, key: String) {
        captchaSid = sid
        captchaKey = key
    }

    /**
     * Whether the next attempt carries a captcha answer.
     */
    fun d(): Boolean = captchaSid != null && captchaKey != null
}

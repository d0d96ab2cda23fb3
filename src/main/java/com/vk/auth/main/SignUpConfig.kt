package com.vk.auth.main

import com.vk.auth.main.SignUpRouter.DataScreen

/**
 * Contains configuration for sign up flow
 */
class SignUpConfig private constructor(
    /**
     * @see [SignUpRouter.DataScreen]
     */
    val screensOrder: List<DataScreen>,
    val allowSkip: Boolean,
    private val askForVKCOnNotMyAccountClick: Boolean
) {

    /**
     * defaultConfig is built once from Builder defaults: PHONE, NAME, PASSWORD, with skipping
     * disabled.
     */
    companion object {

        val defaultScreensOrder: List<DataScreen> = listOf(DataScreen.PHONE, DataScreen.NAME, DataScreen.PASSWORD)

        val defaultConfig = Builder().build()
    }

    class Builder {
        private var screensOrder: List<DataScreen> = defaultScreensOrder
        /**
         * No builder method changes this, so built configs always have allowSkip false.
         */
        private var allowSkip: Boolean = false
        private var askForVKCOnNotMyAccountClick: Boolean = false

        /**
         * Set order of sign up data screens
         * @see DataScreen
         */
        fun withScreensOrder(screensOrder: List<DataScreen>) = apply { this.screensOrder = screensOrder }

        /**
         * Set whether to ask for VKC on "not my account" click
         */
        fun withAskForVKCOnNotMyAccountClick(askForVKCOnNotMyAccountClick: Boolean) = apply { this.askForVKCOnNotMyAccountClick = askForVKCOnNotMyAccountClick }

        fun build(): SignUpConfig {
            // A screen may appear only once; for example, PHONE, NAME, PHONE throws.
            if (screensOrder.size != screensOrder.toSet().size) throw IllegalArgumentException("signUpDataScreenOrder should not contain any element twice")
            return SignUpConfig(screensOrder, allowSkip, askForVKCOnNotMyAccountClick)
        }
    }
}

package com.vk.auth.ui.password.askpassword

/**
 * Navigation of the ask-password screen, implemented by the activity that hosts it
 * (VkAskPasswordActivity); VkAskPasswordPresenter calls it when the screen is done or the user
 * leaves it.
 */
interface VkAskPasswordRouter {

    /**
     * Closes the screen.
     */
    fun finish()

    /**
     * Goes back one screen (back press or the "another account" link).
     */
    fun navigateBack()

    /**
     * Opens sign-up instead of the password step.
     */
    fun openSignUp()

    /**
     * Opens the login and password screen instead of the password step.
     */
    fun openEnterByLoginPassword()

    /**
     * Opens access restore for the account in the auth browser.
     */
    fun openAuthBrowser()
}

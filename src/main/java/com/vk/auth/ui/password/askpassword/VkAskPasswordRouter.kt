package com.vk.auth.ui.password.askpassword

/**
 * Navigation of the ask-password screen, implemented by the activity that hosts it;
 * VkAskPasswordPresenter calls it when the screen is done or the user leaves it.
 */
interface VkAskPasswordRouter {

    /**
     * Closes the screen.
     */
    fun finish()

    /**
     * Closes the screen and hands its outcome back to the caller (back press or close button).
     */
    fun finishWithResult()

    /**
     * Closes the screen after the user chose to skip the password.
     */
    fun finishWithSkip()

    /**
     * Opens access restore for the account.
     */
    fun restoreState()

    /**
     * Goes on with the login without the password.
     */
    fun continueWithoutPassword()
}

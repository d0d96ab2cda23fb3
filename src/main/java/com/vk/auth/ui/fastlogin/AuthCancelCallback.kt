package com.vk.auth.ui.fastlogin

/**
 * Failure or cancel of a flow the auth error handler opened after a failed silent auth: reported to
 * the silent-auth handler's callback as a cancel.
 */
internal class AuthCancelCallback(
    private val silentAuthHandler: VkSilentAuthHandler,
) : () -> Unit {

    override fun invoke() {
        silentAuthHandler.callback.onCancel()
    }
}

/*
 * Records the email-password registration funnel event, clears the presenter's finishOnExit flag,
 * then opens sign-up through the presenter's router.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.registration.funnels.RegistrationFunnel

private class ContinueWithoutPasswordAction(private val presenter: VkAskPasswordPresenter) : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackRegistrationEmailPassword()
        presenter.finishOnExit = false
        presenter.router.openSignUp()
    }
}

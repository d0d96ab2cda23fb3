/*
 * Runs when credential selection is closed, recording a cancelled smart-lock use in the
 * registration funnel and logging a warning.
 */
package com.vk.auth.ui.fastlogin

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger

internal object CredentialSelectionClosedLambda : Function0<Unit> {

    override fun invoke() {
        RegistrationFunnel.trackSmartLockUseCanceled()
        VKCLogger.logWarning("[FastLoginPresenter] Credential selection has been closed")
    }

}

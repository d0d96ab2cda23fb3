package com.vk.auth.ui.fastlogin

import com.vk.superapp.core.utils.VKCLogger

/**
 * Passes the throwable on to the logger.
 */
internal object ThrowableLogLambda : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        VKCLogger.logError(throwable)
    }

}

package com.vk.auth.ui.fastlogin

import com.vk.superapp.core.utils.VKCLogger

/**
 * A null throwable is passed to the logger as is.
 */
internal object ThrowableLogLambda : Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        VKCLogger.logError(throwable)
    }

}

package com.vk.auth.commonerror.error.common

/**
 * An error with no display of its own: handling it runs the caller's fallback only.
 */
class UnknownCommonError(error: Throwable) : CommonError(error) {

    override fun show(fallback: (() -> Unit)?) {
        fallback?.invoke()
    }
}

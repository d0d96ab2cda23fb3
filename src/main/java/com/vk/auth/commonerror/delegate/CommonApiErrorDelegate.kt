package com.vk.auth.commonerror.delegate

import com.vk.auth.uierrors.UiError

/**
 * Shows the errors of auth requests on a screen.
 */
interface CommonApiErrorDelegate {

    fun showFullscreenError(data: UiError.FullscreenErrorData)

    fun showAlertError(data: UiError.AlertErrorData)
}

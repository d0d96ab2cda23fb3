/*
 * Contract for how an OAuth attempt ends: cancellation, an error carrying a mapped message, or
 * success.
 */
package com.vk.auth.oauth

import com.vk.auth.utils.ErrorMessageMapper.ErrorMessage

interface OAuthCallback {

    fun onCancel()
    fun onError(error: ErrorMessage)
    fun onSuccess()

}

package com.vk.auth.commonerror.helper

import android.content.Context
import com.vk.auth.uierrors.UiError
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.superapp.api.exceptions.AuthException

/**
 * A screen's own handling of some kinds of request failure; a kind without a callback is left to
 * the common error handling of the request.
 *
 * @property onRetry a network failure: the same request may succeed when tried again.
 * @property onUnknown a failure with no known text of its own.
 * @property onPasswordError the login data were rejected.
 */
class CommonErrorCallbacks(
    val onRetry: ((UiError.Details) -> Unit)? = null,
    val onUnknown: ((UiError.Details) -> Unit)? = null,
    val onPasswordError: ((UiError.Details) -> Unit)? = null,
) {

    /**
     * Hands [error] with its text to the callback of its kind. Returns false when this kind has no
     * callback, so the caller handles the error.
     */
    fun dispatch(context: Context, error: Throwable): Boolean {
        val message = ErrorMessageMapper.toErrorMessage(context, error)
        val callback = when {
            error is AuthException.IncorrectLoginDataException -> onPasswordError
            ErrorMessageMapper.isNetworkError(error) -> onRetry
            message.isUnknown -> onUnknown
            else -> null
        } ?: return false
        callback(UiError.Details(message.text))
        return true
    }
}

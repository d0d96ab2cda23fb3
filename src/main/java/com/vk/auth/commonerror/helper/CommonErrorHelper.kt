package com.vk.auth.commonerror.helper

import android.content.Context
import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.superapp.api.exceptions.AuthException

/**
 * A screen's own display of the failures that are not answers of the server (no connection, a
 * broken response): [onUiError] gets the text of the failure. Errors the server answered with are
 * left to the common error handling of the request.
 */
class CommonErrorHelper(
    val onUiError: ((ErrorMessageMapper.ErrorMessage) -> Unit)? = null,
) {

    /**
     * Hands [error] with its text to [onUiError] when it is not an answer of the server. Returns
     * false when the common error handling has to show it.
     */
    fun dispatch(context: Context, error: Throwable): Boolean {
        val callback = onUiError ?: return false
        if (error is VKApiExecutionException || error is AuthException || error is VKWebAuthException) {
            return false
        }
        callback(ErrorMessageMapper.toErrorMessage(context, error))
        return true
    }
}

/*
 * Converts a Throwable into display text plus flags. Network failures get a fixed message. API
 * exceptions get their own text or a fallback, with a trailing period and, unless hidden, the
 * error code. Anything else becomes an unknown-error text naming the exception class and its
 * message.
 */
package com.vk.auth.utils

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.common.AuthStrings
import com.vk.auth.uierrors.UiError
import java.io.IOException

/**
 * Класс-обёртка для удобной конвертации ошибок в текст.
 */
object ErrorMessageMapper {

    /**
     * isToast is false in every branch. shouldSkip is true only for code 14, and isUnknown only
     * for blank API text or non-API errors.
     */
    data class ErrorMessage(
        val text: String,
        val isToast: Boolean,
        val isUnknown: Boolean,
        val shouldSkip: Boolean
    )

    /**
     * Переводит различные виды ошибок в текст.
     */
    fun toErrorMessage(
        context: Context,
        error: Throwable,
        hideErrorCode: Boolean = false,
    ): ErrorMessage {
        /**
         * The network check runs first, so an API exception with code -1 never reaches the API
         * branch.
         */
        return if (isNetworkError(error)) {
            ErrorMessage(
                text = context.getString(AuthStrings.vk_auth_load_network_error),
                isToast = false,
                isUnknown = false,
                shouldSkip = false
            )
        } else if (error is VKApiExecutionException) {
            var text = error.j() // может быть пустой или null
            var isUnknown = false
            // The n() branch wins over the code-14 and blank checks, and the text from i() is not
            // checked for blankness.
            val shouldSkip = if (error.n()) {
                text = error.i()
                false
            } else if (error.code == 14) {
                // код ошибки капчи
                text = context.getString(AuthStrings.vk_captcha_code)
                true
            } else if (text.isNullOrBlank()) {
                text = context.getString(AuthStrings.vk_auth_unknown_api_error)
                isUnknown = true
                false
            } else {
                false
            }
            
            // For example, text "Access denied" with code 5 yields "Access denied." followed by a
            // space and the formatted code string.
            val errorCode = context.getString(AuthStrings.vk_auth_error_code, error.code.toString())
            val textWithoutCode = text.ensureTrailingPeriod()
            val textWithCode = if (!hideErrorCode) "$textWithoutCode $errorCode" else textWithoutCode
            
            ErrorMessage(
                text = textWithCode,
                isToast = false,
                isUnknown = isUnknown,
                shouldSkip = shouldSkip
            )
        } else {
            // For example, an IllegalStateException without a message gives "IllegalStateException
            // (null)".
            val errorName = "${error::class.java.simpleName} (${error.message})"
            ErrorMessage(
                text = context.getString(AuthStrings.vk_auth_unknown_error, errorName),
                isToast = false,
                isUnknown = true,
                shouldSkip = false
            )
        }
    }

    /**
     * The text of [toErrorMessage] as the details a screen shows.
     */
    fun toUiError(context: Context, error: Throwable): UiError.Details =
        UiError.Details(toErrorMessage(context, error).text)

    /**
     * A null argument returns false.
     */
    fun isNetworkError(error: Throwable?): Boolean {
        return error is IOException || (error is VKApiExecutionException && error.code == -1)
    }

    /**
     * Appends a period only when one is missing, so "Done." stays unchanged and "Done" becomes
     * "Done.".
     */
    private fun String.ensureTrailingPeriod(): String = if (endsWith('.')) this else "$this."
}

/*
 * Turns any throwable from an auth call into an ErrorStrategy in two steps: it first sorts the
 * error into a SimpleApiError, ExecutionApiError or OAuthApiError carrying a trigger and a view
 * type, then picks the strategy from that view type alone. Default titles and messages come from
 * string resources read through a context taken from AuthLibBridge on first use, so the bridge
 * must hold a context before the first strategy is built.
 */
package com.vk.auth.commonerror

import android.content.Context
import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.R
import com.vk.auth.commonerror.error.api.ExecutionApiError
import com.vk.auth.commonerror.error.api.OAuthApiError
import com.vk.auth.commonerror.error.api.SimpleApiError
import com.vk.auth.commonerror.strategy.AlertStrategy
import com.vk.auth.commonerror.strategy.ErrorStrategy
import com.vk.auth.commonerror.strategy.FullscreenStrategy
import com.vk.auth.commonerror.strategy.InputStrategy
import com.vk.auth.commonerror.strategy.SkipStrategy
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.core.extensions.toJsonObject
import com.vk.superapp.api.exceptions.AuthException

internal object CommonApiErrorFactory {

    /**
     * Read once, on first access, and kept for the life of the object.
     */
    private val appContext: Context by lazy {
        AuthLibBridge.context
    }

    fun createStrategy(exception: Throwable): ErrorStrategy {
        // Branch order matters: the network check runs first, so a VKApiExecutionException that
        // ErrorMessageMapper counts as a network error still goes fullscreen. The detailed check
        // must stay above the general AuthException check, or a DetailedAuthException that is also
        // an AuthException would take the plain branch.
        val apiError = when {
            ErrorMessageMapper.isNetworkError(exception) -> {
                // A network error always gets FULLSCREEN, which leads to the no-internet default
                // texts below.
                SimpleApiError(
                    trigger = "unknown",
                    viewType = ApiErrorViewType.FULLSCREEN
                )
            }
            exception is VKApiExecutionException -> {
                // When h() is 14 the view type is forced to SKIP whatever t() says. Otherwise t()
                // is used, and a null falls back to CUSTOM. For example, h() = 5 with t() null
                // gives CUSTOM.
                ExecutionApiError(
                    trigger = exception.b(),
                    viewType = (if (exception.h() == 14) ApiErrorViewType.SKIP else exception.t())
                        ?: ApiErrorViewType.CUSTOM,
                    message = exception.i(),
                    errorCode = exception.h(),
                    errorReason = exception.p(),
                    domain = exception.j()
                )
            }
            exception is AuthException.DetailedAuthException -> {
                val errorData = exception.authAnswer.error.toJsonObject()
                // The payload is parsed as an execution error only when it has an "error_code"
                // key. Without that key, or when parsing yields null, the OAuth fallback below is
                // used.
                val apiAuthError = if (errorData.has("error_code")) {
                    VKApiExecutionException.l.b(errorData)
                } else {
                    null
                }
                if (apiAuthError != null) {
                    ExecutionApiError.Companion.create(apiAuthError)
                } else {
                    // Keeps the raw OAuth fields of the answer. A missing view type becomes
                    // CUSTOM.
                    OAuthApiError(
                        trigger = "oauth",
                        viewType = exception.authAnswer.viewType
                            ?: ApiErrorViewType.CUSTOM,
                        error = exception.authAnswer.error,
                        errorDescription = exception.authAnswer.errorDescription,
                        errorUri = exception.authAnswer.errorUri
                    )
                }
            }
            exception is AuthException -> {
                SimpleApiError(
                    trigger = "oauth",
                    viewType = ApiErrorViewType.CUSTOM
                )
            }
            else -> {
                SimpleApiError(
                    trigger = "unknown",
                    viewType = ApiErrorViewType.CUSTOM
                )
            }
        }
        // This when is used as a value and has no else branch, so it must cover every
        // ApiErrorViewType. A new view type needs its own branch here.
        return when (apiError.viewType) {
            ApiErrorViewType.FULLSCREEN -> {
                FullscreenStrategy(
                    apiError = apiError,
                    defaultTitle = appContext.getString(AuthStrings.vk_auth_error_no_internet),
                    defaultMessage = appContext.getString(AuthStrings.vk_auth_error_no_internet_hint)
                )
            }
            ApiErrorViewType.ALERT -> {
                AlertStrategy(
                    apiError = apiError,
                    defaultTitle = appContext.getString(R.string.vk_auth_error),
                    defaultDescription = appContext.getString(AuthStrings.vk_auth_unknown_error)
                )
            }
            ApiErrorViewType.INPUT -> {
                // An input error also carries an alert strategy with the same defaults as ALERT,
                // for the case where it cannot be shown on an input.
                InputStrategy(
                    apiError = apiError,
                    alertFallbackStrategy = AlertStrategy(
                        apiError = apiError,
                        defaultTitle = appContext.getString(R.string.vk_auth_error),
                        defaultDescription = appContext.getString(AuthStrings.vk_auth_unknown_error)
                    ),
                    defaultInputError = appContext.getString(AuthStrings.vk_auth_unknown_error)
                )
            }
            ApiErrorViewType.SKIP -> {
                // Needs no default texts, unlike the other strategies.
                SkipStrategy(
                    apiError = apiError
                )
            }
            // CUSTOM is treated exactly like ALERT.
            ApiErrorViewType.CUSTOM -> {
                AlertStrategy(
                    apiError = apiError,
                    defaultTitle = appContext.getString(R.string.vk_auth_error),
                    defaultDescription = appContext.getString(AuthStrings.vk_auth_unknown_error)
                )
            }
        }
    }
}

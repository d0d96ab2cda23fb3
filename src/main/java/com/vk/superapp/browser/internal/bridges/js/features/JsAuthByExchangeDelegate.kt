/*
 * Runs the bridge's exchange-token sign-in and reports the outcome to the web side.
 * authenticateWithExchangeToken builds an auth observable and runAuth subscribes to it. Success
 * clears deactivated-account info, sends a success event, then calls the listener. Errors go to
 * handleAuthError, which finds the hosting FragmentActivity and lets AuthErrorHandler try to
 * recover; a recovery step comes back through runAuth with a new observable, so the cycle can
 * repeat. Paths the handler does not take over clear the deactivated info and send an error event.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.handlers.AuthErrorHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.attach
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

class JsAuthByExchangeDelegate(
    context: Context,
    private val authCredentials: VkAuthCredentials?,
    private val bridge: JsVkBrowserCoreBridge,
    private val authSuccessListener: (AuthResult) -> Unit
) {
    private val appContext: Context = context.applicationContext

    /**
     * Очищаем информацию о заблокированном аккаунте
     */
    private fun resetAuthState() {
        SuperappBridges.auth.setDeactivatedInfo(null)
    }

    /**
     * Вызывается при успешной авторизации
     */
    private fun onSuccess(result: AuthResult) {
        resetAuthState()
        bridge.sendEventSuccess(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, BridgeUtils.successResult())
        authSuccessListener(result)
    }

    /**
     * Вызывается, если пользователь отказался от авторизации
     */
    private fun onUserDenied() {
        resetAuthState()
        bridge.sendEventFailed(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, VkAppsErrors.Client.USER_DENIED)
    }

    /**
     * Пробуем обработать ошибку авторизации через AuthErrorHandler, иначе отдаём ошибку в бридж
     */
    private fun handleAuthError(error: Throwable) {
        // Walks the ContextWrapper chain from the view's context until it reaches a
        // FragmentActivity; if the chain ends at a non-wrapper that is not an activity, the result
        // is null.
        val activity = bridge.presenter?.view?.context?.run {
            var ctx: Context? = this
            while (ctx is ContextWrapper && ctx !is FragmentActivity) {
                ctx = ctx.baseContext
            }

            ctx as? FragmentActivity
        }

        // Without an activity AuthErrorHandler cannot be built, so the original error goes
        // straight to the bridge.
        if (activity == null) {
            VKCLogger.logInfo("Activity is null, wtf?")
            resetAuthState()
            bridge.sendError(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, error)
            return
        }

        val authErrorHandler = AuthErrorHandler(activity) { runAuth(it) }
        // Rebuilds DeactivatedUserException so it carries this delegate's credentials with the
        // original access token; other errors pass through unchanged.
        val wrappedError = if (error is AuthException.DeactivatedUserException) {
            AuthException.DeactivatedUserException(
                accessToken = error.accessToken,
                authCredentials = authCredentials
            )
        } else error

        // A failing config lookup is caught and falls back to empty meta info; the same fallback
        // is used in authenticateWithExchangeToken.
        val handled = authErrorHandler.handleAuthError(
            error = wrappedError,
            authMetaInfo = (try { AuthLib.requireConfig() } catch (e: Throwable) { null })?.dataHolder?.metaInfo ?: VkAuthMetaInfo.EMPTY,
            onSuccess = { onSuccess(it) },
            onError = { onUserDenied() }
        )

        // When the handler declines, the wrapped error, not the original, is what the bridge
        // receives.
        if (!handled) {
            resetAuthState()
            bridge.sendError(JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, wrappedError)
        }
    }

    /**
     * Запускаем авторизацию; подписка живёт, пока жива view презентера
     */
    private fun runAuth(observable: Observable<AuthResult>) {
        // The deactivated info is read when runAuth is called, written back on subscribe, and
        // cleared in doFinally whichever way the stream ends.
        val deactivatedInfo = SuperappBridges.auth.getDeactivatedInfo()

        val d = observable
            .doOnSubscribe { SuperappBridges.auth.setDeactivatedInfo(deactivatedInfo) }
            .doFinally { resetAuthState() }
            .subscribe({ onSuccess(it) }, { handleAuthError(it) })
        d.attach(bridge.presenter?.view)
    }

    fun authenticateWithExchangeToken(exchangeToken: String) {
        // The user id passed is always UserId.DEFAULT; the actual account comes from the exchange
        // token.
        runAuth(AuthHelper.authWithExchangeToken(appContext, exchangeToken, UserId.DEFAULT, (try { AuthLib.requireConfig() } catch (e: Throwable) { null })?.dataHolder?.metaInfo ?: VkAuthMetaInfo.EMPTY))
    }
}

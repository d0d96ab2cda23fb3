/*
 * Lets a screen turn errors from Rx streams into CommonError objects. Implementers supply only
 * errorViewDelegate. createCommonError wraps the error with a strategy from CommonApiErrorFactory
 * when a delegate exists, and otherwise logs the error and returns an UnknownCommonError. The
 * subscribe extensions first offer each error to the dispatch of their callbacks or helper, and
 * build a CommonError through handleCommonError only when dispatch returns false.
 * observeWithErrorHandler installs the same mapping on an AuthResultObserver.
 */
package com.vk.auth.commonerror

import com.vk.auth.api.models.AuthResult
import com.vk.auth.base.AuthResultObserver
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.commonerror.error.common.DelegatingCommonError
import com.vk.auth.commonerror.error.common.UnknownCommonError
import com.vk.auth.commonerror.helper.CommonErrorCallbacks
import com.vk.auth.commonerror.helper.CommonErrorHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface CommonApiErrorHandler {

    /**
     * When null, every error that reaches createCommonError becomes an UnknownCommonError and no
     * strategy is built.
     */
    val errorViewDelegate: CommonApiErrorDelegate?

    fun createCommonError(
        error: Throwable,
        inputViewDelegate: InputErrorDelegate?
    ): CommonError {
        // Read into a local once, so the null check and the later use see the same value and the
        // smart cast holds.
        val handler = errorViewDelegate
        return if (handler == null) {
            VKCLogger.logInfo("Error $error is not handled properly because apiErrorViewDelegateProvider is not provided")
            UnknownCommonError(error)
        } else {
            DelegatingCommonError(
                error = error,
                viewDelegate = handler,
                inputDelegate = inputViewDelegate,
                strategy = CommonApiErrorFactory.createStrategy(error)
            )
        }
    }


    /**
     * Runs synchronously and invokes onCommonError exactly once per call.
     */
    fun handleCommonError(
        error: Throwable,
        inputViewDelegate: InputErrorDelegate?,
        onCommonError: (CommonError) -> Unit
    ) {
        onCommonError.invoke(createCommonError(error, inputViewDelegate))
    }

    /**
     * Subscribes with separate success and error callbacks; an error of a kind that [callbacks]
     * handles goes to its callback, every other error is routed through handleCommonError. The
     * returned Disposable is the caller's to dispose.
     */
    fun <T : Any> Observable<T>.subscribeWithApiErrorHandle(
        onNext: (T) -> Unit,
        onCommonError: (CommonError) -> Unit,
        onShowInputError: InputErrorDelegate? = null,
        callbacks: CommonErrorCallbacks = CommonErrorCallbacks(),
    ): Disposable {
        return subscribe(
            {
                onNext.invoke(it)
            },
            {
                // A true result from dispatch means the error was consumed, and onCommonError is
                // not called.
                if (!callbacks.dispatch(AuthLibBridge.context, it)) {
                    handleCommonError(it, onShowInputError, onCommonError)
                }
            }
        )
    }

    /**
     * Single form of the Observable overload above, with the same dispatch-then-fallback rule.
     */
    fun <T : Any> Single<T>.subscribeWithApiErrorHandle(
        onNext: (T) -> Unit,
        onCommonError: (CommonError) -> Unit,
        onShowInputError: InputErrorDelegate? = null,
        callbacks: CommonErrorCallbacks = CommonErrorCallbacks(),
    ): Disposable {
        return subscribe(
            {
                onNext.invoke(it)
            },
            {
                if (!callbacks.dispatch(AuthLibBridge.context, it)) {
                    handleCommonError(it, onShowInputError, onCommonError)
                }
            }
        )
    }

    /**
     * Subscribes with a success callback; a failure that is not an answer of the server goes to
     * [errorHelper] when it shows such failures itself, every other error reaches [onApiError] as a
     * [CommonError]. The returned Disposable is the caller's to dispose.
     */
    fun <T : Any> Single<T>.subscribeWithCommonErrorHandle(
        onSuccess: (T) -> Unit,
        onApiError: (CommonError) -> Unit,
        errorHelper: CommonErrorHelper,
    ): Disposable {
        return subscribe(
            {
                onSuccess.invoke(it)
            },
            {
                if (!errorHelper.dispatch(AuthLibBridge.context, it)) {
                    // No input delegate is passed, so the resulting DelegatingCommonError has no
                    // input view to use.
                    handleCommonError(it, null, onApiError)
                }
            }
        )
    }

    fun Observable<AuthResult>.observeWithErrorHandler(
        observer: AuthResultObserver,
        inputViewDelegate: InputErrorDelegate?
    ) {
        // The mapper is set before subscribing, so an error emitted during subscription is already
        // mapped.
        observer.setErrorMapper { createCommonError(it, inputViewDelegate) }
        subscribe(observer)
    }
}

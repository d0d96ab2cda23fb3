package com.vk.auth.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.AuthStrings
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.commonerror.helper.CommonErrorCallbacks
import com.vk.auth.commonerror.error.common.UnknownCommonError
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthFlowObserver
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SavedUsersRepository
import com.vk.auth.main.SignUpData
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpSession
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.OAuthErrorRouter
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.core.api.models.AuthAnswer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base of the auth screens' presenters: holds the attached view, reads the library's models and the
 * current sign-up session ([AuthLib]), and ties every subscription it starts to its own lifetime,
 * so they are all disposed in [onDestroy].
 */
abstract class BaseAuthPresenter<V : AuthView> : AuthPresenter<V> {

    /**
     * The application context of the auth library, so no screen context is kept.
     */
    protected val appContext: Context = AuthLibBridge.context

    /**
     * The view between [attachView] and [release]; null while the screen has no view.
     */
    var view: V? = null
        private set

    protected val authModel: AuthModel
        get() = AuthLibBridge.authModel

    protected val statSender: AuthStatSender?
        get() = AuthLibBridge.statSender

    protected val savedUsersRepository: SavedUsersRepository
        get() = AuthLibBridge.authPolicy

    /**
     * The session of the current auth screen; the getters below throw until [AuthLib.init] ran.
     */
    protected val signUpSession: SignUpSession
        get() = AuthLib.requireConfig()

    protected val signUpDataHolder: SignUpDataHolder
        get() = AuthLib.signUpDataHolder

    protected val signUpRouter: SignUpRouter
        get() = AuthLib.signUpRouter

    protected val authRouter: AuthRouter
        get() = signUpRouter

    protected val signUpStrategy: SignUpStrategy
        get() = AuthLib.signUpStrategy

    private val disposables = CompositeDisposable()

    /**
     * OAuth-specific auth errors have no screen of their own here; they are shown as messages.
     */
    private val oAuthErrorRouter = object : OAuthErrorRouter {
        override fun route(error: AuthException.OAuthSpecificException) {
            view?.showValidationError(ErrorMessageMapper.toErrorMessage(appContext, error))
        }
    }

    /**
     * Auth and sign-up results that the observer hands back are followed with a new observer of
     * this presenter, under the session's current meta info.
     */
    private val authFlowObserver = object : AuthFlowObserver {
        override fun onSignUp(sid: String, signUpData: SignUpData, signUpObservable: Observable<AuthResult>) {
            signUpObservable.subscribeAuthResult(PresenterAuthObserver(), signUpDataHolder.metaInfo)
        }

        override fun onAuth(authObservable: Observable<AuthResult>) {
            authObservable.subscribeAuthResult(PresenterAuthObserver(), signUpDataHolder.metaInfo)
        }
    }

    override fun attachView(view: V) {
        this.view = view
    }

    override fun release() {
        view = null
    }

    override fun saveState(outState: Bundle) = Unit

    /**
     * The base presenter consumes no activity result; screens that wait for one override this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onDestroy() {
        disposables.dispose()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun Disposable.disposeOnDestroy() {
        addDisposable(this)
    }

    /**
     * Shows the view's progress from subscription until the stream ends or is disposed.
     */
    protected fun <T : Any> Observable<T>.withProgress(): Observable<T> =
        doOnSubscribe { view?.setProgressVisible(true) }
            .doFinally { view?.setProgressVisible(false) }

    /**
     * Runs the auth on the main thread with progress, after the session's meta info has been set
     * to [authMetaInfo]; [observer] gets the result.
     */
    protected fun Observable<AuthResult>.subscribeAuthResult(observer: AuthResultObserver, authMetaInfo: VkAuthMetaInfo) {
        signUpDataHolder.setAuthMetaInfo(authMetaInfo)
        addDisposable(
            observeOn(AndroidSchedulers.mainThread())
                .withProgress()
                .subscribeWith(observer)
        )
    }

    /**
     * Subscribes on the main thread; a failure reaches [onError] wrapped as a [CommonError].
     */
    protected fun <T : Any> Observable<T>.subscribeWithCommonErrors(
        onNext: (T) -> Unit,
        onError: (CommonError) -> Unit
    ): Disposable = observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { onError(UnknownCommonError(it)) })

    /**
     * Runs the stream on the io scheduler and delivers it on the main thread. A failure of a kind
     * that [callbacks] handles goes to its callback; any other reaches [onError] wrapped as a
     * [CommonError].
     */
    protected fun <T : Any> Observable<T>.subscribeIOToMain(
        onNext: (T) -> Unit,
        onError: (CommonError) -> Unit,
        callbacks: CommonErrorCallbacks = CommonErrorCallbacks()
    ): Disposable = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { if (!callbacks.dispatch(appContext, it)) onError(UnknownCommonError(it)) })

    /**
     * A failed login by exchange token: by default the view says the account could not be
     * reached.
     */
    protected open fun handleAuthError(authAnswer: AuthAnswer, commonError: CommonError) {
        commonError.handle {
            view?.showMessage(appContext.getString(AuthStrings.exchangeTokenIdError))
        }
    }

    /**
     * The auth observer of this presenter's screens: its messages go to the attached view, and an
     * exchange-token failure goes to [handleAuthError].
     */
    open inner class PresenterAuthObserver : BaseAuthObserver(
        appContext,
        { view },
        { signUpStrategy },
        authFlowObserver,
        { authRouter },
        signUpDataHolder.metaInfo,
        oAuthErrorRouter,
        disposables
    ) {
        override fun onExchangeTokenError(authAnswer: AuthAnswer, commonError: CommonError) {
            handleAuthError(authAnswer, commonError)
        }
    }
}

/*
 * Runs phone validation. A check request, or a known sid, starts
 * ValidatePhoneHelper.validatePhone, and its result comes back through onPhoneValidated. That
 * result decides the next step: check again, finish with an empty result, route to phone entry, or
 * show the code screen. The overridden screen callbacks either restart the check or send the
 * instant-confirm skip request, then report the outcome to validationErrorListener as a reason.
 * attachView must run before any method that touches view, every subscription is added to the
 * shared disposables, and the tracker puts its canSkip flag on each funnel event.
 */
package com.vk.auth.validation.internal

import android.content.Context
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthModel
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.auth.validation.ValidateRouterListener
import com.vk.auth.validation.ValidationResult
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.auth.validation.VkValidatePhoneInfo
import com.vk.auth.validation.VkValidateRouterInfo
import com.vk.core.extensions.addTo
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class PhoneValidationPresenter(
    internal val router: ValidateRouterListener,
    private val disposables: CompositeDisposable,
    internal val validationErrorListener: (VkPhoneValidationErrorReason) -> Unit
) : PhoneValidationView2 {
    private val tracker = PhoneValidationTracker()

    private val context: Context = AuthLibBridge.context
    private val authModel: AuthModel = AuthLibBridge.authModel

    /**
     * This is lateinit, so any call that reaches view before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: PhoneValidationErrorView

    /**
     * This is computed once, on first access, from the view attached at that moment; a later
     * attachView does not change it.
     */
    override val errorViewDelegate: CommonApiErrorDelegate? by lazy {
        view.viewDelegate
    }

    fun attachView(view: PhoneValidationErrorView) {
        this.view = view
    }

    override fun showBlockedScreen(metaInfo: ValidationDialogMetaInfo) {
        metaInfo.skipBehaviour.canSkip()
        // notifyUser is true here, so the view wraps the request and the error handler is told to
        // show failures.
        checkPhone(
            metaInfo.phoneMask,
            metaInfo.sid,
            notifyUser = true,
            needSkip = true,
            metaInfo.isAuth
        )
    }

    /**
     * The listener hears UNLINK only when the confirm request returns OK; otherwise a common error
     * is shown.
     */
    override fun showSupportScreen(metaInfo: ValidationDialogMetaInfo) = runSkipRequest(
        onSuccessSkip = { validationErrorListener.invoke(VkPhoneValidationErrorReason.UNLINK) },
        onFailedSkip = ::showValidatePhoneError
    )

    /**
     * Only the showSkipScreen failure path uses this: it shows the full error screen with the
     * mapped message text, while showValidatePhoneError shows the common error.
     */
    private fun showValidationError(metaInfo: ValidationDialogMetaInfo, e: Throwable) {
        tracker.trackValidationErrorOpened()
        view.showErrorScreen(metaInfo, ErrorMessageMapper.toErrorMessage(context, e).text)
    }

    override fun showValidationScreen(metaInfo: ValidationDialogMetaInfo) {
        tracker.trackPhoneChangeOpened()
        router.onSkipped()
    }

    override fun showValidationSuccess(metaInfo: ValidationDialogMetaInfo) {
        // LOGOUT logs out and then reports LOGOUT. UNLINK only tracks and shows the SMS retry
        // screen, without calling the listener. NOTHING reports LATER, but only after the skip
        // request returns OK.
        when (metaInfo.skipBehaviour) {
            PhoneValidationContract.SkipBehaviour.LOGOUT -> {
                superappAuth.logout(LogoutReason.PHONE_VALIDATION_DECLINED)
                validationErrorListener.invoke(VkPhoneValidationErrorReason.LOGOUT)
            }
            PhoneValidationContract.SkipBehaviour.UNLINK -> {
                tracker.trackUnlinkPhoneOpened()
                view.showSmsRetryScreen(metaInfo)
            }
            PhoneValidationContract.SkipBehaviour.NOTHING -> runSkipRequest(
                onSuccessSkip = {
                    tracker.trackRevalidationClosed()
                    validationErrorListener.invoke(VkPhoneValidationErrorReason.LATER)
                },
                onFailedSkip = ::showValidatePhoneError
            )
        }
    }

    /**
     * On success the listener is notified before the funnel event. On failure, API is reported and
     * the error screen is shown with the error's message.
     */
    override fun showSkipScreen(metaInfo: ValidationDialogMetaInfo) = runSkipRequest(
        onSuccessSkip = {
            validationErrorListener.invoke(VkPhoneValidationErrorReason.CANCEL)
            tracker.trackRevalidationClosed()
        },
        onFailedSkip = {
            validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
            showValidationError(metaInfo, it)
        }
    )

    /**
     * Here hiding progress only records the unlink-closed funnel event.
     */
    override fun hideProgress() {
        tracker.trackUnlinkPhoneClosed()
    }

    private fun checkPhone(
        phoneMask: String,
        sid: String,
        notifyUser: Boolean,
        needSkip: Boolean,
        isAuth: Boolean
    ) {
        val info = ValidatePhoneHelper.ValidationInfo(sid = sid, libverifySupport = false)
        var requestObservable = ValidatePhoneHelper.validatePhone(info)
        // Only a user-visible check lets the view wrap the request; a silent check runs unwrapped.
        if (notifyUser) {
            requestObservable = view.wrapObservable(requestObservable)
        }

        // The same notifyUser flag passes to both handlers, so a silent check also keeps its
        // failures from the user.
        requestObservable.subscribeWithApiErrorHandle(
            onNext = OnPhoneValidatedAction(this, isAuth, notifyUser, phoneMask),
            onCommonError = ValidatePhoneErrorHandler(
                presenter = this,
                sid = sid,
                isAuth = isAuth,
                notifyUser = notifyUser,
                phoneMask = phoneMask,
                showErrorOnFailure = notifyUser
            )
        ).addTo(disposables)
    }

    override fun onPhoneValidated(result: VkValidatePhoneInfo, notifyUser: Boolean) {
        when (result) {
            is VkValidatePhoneInfo.Instant -> {
                // An Instant result turns canSkip off and checks again with the new sid. This
                // repeats as long as the server keeps answering Instant.
                tracker.setCanSkip(false)
                checkPhone(result.phoneMask, result.sid, notifyUser, needSkip = false, result.isAuth)
            }
            is VkValidatePhoneInfo.Skip -> {
                // Skip ends the flow through the AuthLib callbacks with an empty result;
                // validationErrorListener is not called.
                AuthLib.notifyCallbacks { it.onPhoneValidationCompleted(ValidationResult.EmptyResult.Instance) }
            }
            is VkValidatePhoneInfo.PhoneRequired -> {
                val routeInfo = VkValidateRouterInfo.EnterPhone(
                    sid = result.sid,
                    isFromDialog = false,
                    isAuth = result.isAuth
                )
                ValidatePhoneHelper.routeValidateInfo(
                    router = router,
                    data = routeInfo
                )
            }
            is VkValidatePhoneInfo.ConfirmPhone -> {
                // canSkip is set before the opened event so that event already carries the new
                // flag.
                tracker.setCanSkip(result.skipBehaviour.canSkip())
                tracker.trackRevalidationOpened()
                view.showPhoneCodeScreen(
                    ValidationDialogMetaInfo(
                        sid = result.sid,
                        phoneMask = result.phoneMask,
                        isAuth = result.isAuth,
                        skipBehaviour = result.skipBehaviour
                    )
                )
            }
            else -> {
                validationErrorListener.invoke(VkPhoneValidationErrorReason.API) // ошибка в проверке номера
            }
        }
    }

    override fun routeToNextStep(isAuth: Boolean, appId: Long?, notifyUser: Boolean) {
        // With no logged-in user, LOGGED_OUT is reported and no request is sent.
        if (!superappAuth.isLoggedIn()) {
            validationErrorListener.invoke(VkPhoneValidationErrorReason.LOGGED_OUT)
            return
        }

        var checkRequest = superappApi.getConfigBridge().validatePhoneCheck(isAuth, appId)
        if (notifyUser) {
            checkRequest = view.wrapSingle(checkRequest)
        }

        // On error the listener always receives API; the user sees an error only when notifyUser
        // is true and the handle block runs.
        checkRequest.subscribeWithApiErrorHandle(
            onNext = { result ->
                VKCLogger.logDebug("Phone validation check $result")

                onPhoneValidated(VkValidatePhoneInfo.fromResponse(result), notifyUser)
            },
            onCommonError = { e ->
                val throwable = e.throwable
                VKCLogger.logError(throwable)
                if (notifyUser) e.handle { showValidatePhoneError(throwable) }
                validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
            }
        ).addTo(disposables)
    }

    /**
     * Unlike the check requests, this request is always wrapped by the view, whatever notifyUser
     * is.
     */
    private fun runSkipRequest(onSuccessSkip: () -> Unit, onFailedSkip: (Throwable) -> Unit) {
        superappApi.getConfigBridge()
            .getInstantConfirm()
            .let { view.wrapSingle(it) }
            .subscribe(
                { result -> handleSkipResult(onSuccessSkip, result) },
                { e -> onSkipFailed(onFailedSkip, e) }
            )
            .addTo(disposables)
    }

    internal fun showValidatePhoneError(e: Throwable) {
        tracker.trackValidationErrorOpened()
        view.showCommonError(ErrorMessageMapper.toErrorMessage(context, e))
    }

    private fun handleSkipResult(onSuccessSkip: () -> Unit, result: ConfirmResult) {
        VKCLogger.logDebug("Phone validation skip result: $result")
        // Any result other than OK counts as a failure and is shown with UnknownException;
        // onFailedSkip runs only when the stream itself errors.
        if (result == ConfirmResult.OK) {
            onSuccessSkip.invoke()
        } else {
            showValidatePhoneError(AuthException.UnknownException())
        }
    }

    private fun onSkipFailed(onFailedSkip: (Throwable) -> Unit, e: Throwable) {
        // The caller's failure callback runs before the error is logged.
        onFailedSkip.invoke(e)
        VKCLogger.logError(e)
    }
}

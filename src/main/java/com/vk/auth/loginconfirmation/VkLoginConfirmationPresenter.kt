/*
 * Drives the login confirmation screen for the single request identified by code. On attach it
 * loads the request through the notifications bridge if the user is logged in, and shows a
 * placeholder otherwise. A loaded request becomes either user info with detail rows or a final
 * status on the view. allow and deny send the decision through confirmInstant, which holds back
 * network errors until about a second after subscription and hides progress when the call ends.
 * Failed decisions can be retried through handleStatusType, and every subscription is collected in
 * disposables.
 */
package com.vk.auth.loginconfirmation

import android.annotation.SuppressLint
import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.common.R
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.helper.CommonErrorHelper
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.core.extensions.addTo
import com.vk.core.extensions.toDisplayText
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
internal class VkLoginConfirmationPresenter(
    private val context: Context,
    private val code: Int
) : BaseAuthPresenter<LoginConfirmationView>(), LoginConfirmationPresenter, CommonApiErrorHandler {

    /**
     * Collects the subscriptions made by allow, deny and loadData.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun reload() {
        loadData()
    }

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    /**
     * This is null while no view is attached, since it reads from view.
     */
    override val errorViewDelegate: CommonApiErrorDelegate?
        get() = view?.viewDelegate

    override fun attachView(view: LoginConfirmationView) {
        super.attachView(view)
        // Data is requested only for a logged-in user; otherwise nothing is loaded and the
        // placeholder is shown.
        if (superappAuth.isLoggedIn()) {
            loadData()
        } else {
            view.showPlaceholder()
        }
    }

    /**
     * A SUCCESS result shows SUCCESS_ALLOW and any other result shows ALREADY_CONFIRMED. A common
     * error shows ERROR_ALLOW, which handleStatusType turns into a retry.
     */
    override fun allow() {
        confirmInstant(true)
            .doOnSubscribe {
                view?.showAllowProgress()
            }
            .subscribeWithApiErrorHandle(
                onNext = {
                    val statusType = if (it == VkRestoreConfirmInstantResult.SUCCESS) {
                        VkLoginConfirmationStatusType.SUCCESS_ALLOW
                    } else {
                        VkLoginConfirmationStatusType.ALREADY_CONFIRMED
                    }
                    view?.showStatus(statusType)
                },
                onCommonError = {
                    val throwable = it.throwable
                    view?.showStatus(VkLoginConfirmationStatusType.ERROR_ALLOW)
                    VKCLogger.logError(throwable)
                    it.handle()
                }
            ).addTo(disposables)
    }

    /**
     * Works the same way as allow, but shows the deny progress and reports SUCCESS_DENY or
     * ERROR_DENY.
     */
    override fun deny() {
        confirmInstant(false)
            .doOnSubscribe {
                view?.showDenyProgress()
            }
            .subscribeWithApiErrorHandle(
                onNext = {
                    val statusType = if (it == VkRestoreConfirmInstantResult.SUCCESS) {
                        VkLoginConfirmationStatusType.SUCCESS_DENY
                    } else {
                        VkLoginConfirmationStatusType.ALREADY_CONFIRMED
                    }
                    view?.showStatus(statusType)
                },
                onCommonError = {
                    val throwable = it.throwable
                    view?.showStatus(VkLoginConfirmationStatusType.ERROR_DENY)
                    VKCLogger.logError(throwable)
                    it.handle()
                }
            ).addTo(disposables)
    }

    /**
     * ERROR_ALLOW and ERROR_DENY clear the error and repeat the failed action. Every other status
     * falls back to the placeholder.
     */
    override fun handleStatusType(statusType: VkLoginConfirmationStatusType) {
        when (statusType) {
            VkLoginConfirmationStatusType.ERROR_DENY -> {
                view?.clearError()
                deny()
            }
            VkLoginConfirmationStatusType.ERROR_ALLOW -> {
                view?.clearError()
                allow()
            }
            else -> {
                view?.showPlaceholder()
            }
        }
    }

    /**
     * Progress is shown from subscription. WAIT_CONFIRMATION fills the screen, and the two ALREADY
     * statuses show their final status. Any other status makes no view call. UI errors reported by
     * the error helper also end in UNKNOWN_CONFIRMATION.
     */
    private fun loadData() {
        superappApi.getNotificationsBridge()
            .getRestoreInstantAuth(code)
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribeWithCommonErrorHandle(
                onSuccess = { restoreAuth ->
                    when (restoreAuth.status) {
                        VkRestoreInstantAuth.Status.WAIT_CONFIRMATION -> showRestoreInfo(restoreAuth)
                        VkRestoreInstantAuth.Status.ALREADY_ALLOWED -> view?.showStatus(VkLoginConfirmationStatusType.ALREADY_ALLOWED)
                        VkRestoreInstantAuth.Status.ALREADY_DENIED -> view?.showStatus(VkLoginConfirmationStatusType.ALREADY_DENIED)
                        else -> {
                        }
                    }
                },
                onApiError = {
                    val throwable = it.throwable
                    if (throwable is VKApiExecutionException && throwable.h() == 104) {
                        it.handle {
                            view?.showStatus(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION)
                        }
                    } else {
                        view?.showLoadError()
                        it.handle()
                    }
                },
                errorHelper = CommonErrorHelper(
                    onUiError = {
                        view?.showStatus(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION)
                    }
                )
            ).addTo(disposables)
    }

    /**
     * Builds up to three detail rows, because listOfNotNull drops a missing or blank device or
     * place and a missing time. For example, device "phone", a blank place and a null time give a
     * single device row.
     */
    private fun showRestoreInfo(restoreAuth: VkRestoreInstantAuth) {
        val infoItems = listOfNotNull(
            restoreAuth.device
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    InfoItem(
                        title = context.getString(R.string.login_confirmation_device),
                        subtitle = it
                    )
                },
            restoreAuth.place
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    InfoItem(
                        title = context.getString(R.string.login_confirmation_place),
                        subtitle = it
                    )
                },
            restoreAuth.time
                ?.toLong()
                ?.let {
                    // The time passes through Long and back to Int before TimeUtils formats it.
                    InfoItem(
                        title = context.getString(R.string.login_confirmation_time),
                        subtitle = TimeUtils.formatTime(it.toInt(), context.resources).toDisplayText()
                    )
                }
        )
        // User info and the rows come from the same response and are shown together.
        view?.showUserInfo(restoreAuth.avatarUrl, restoreAuth.username, restoreAuth.city)
        view?.showInfoItems(infoItems)
    }

    /**
     * doFinally hides progress after success, error or disposal. The matching showAllowProgress or
     * showDenyProgress is added by the caller's doOnSubscribe.
     */
    private fun confirmInstant(setAllow: Boolean): Single<VkRestoreConfirmInstantResult> {
        return superappApi.getNotificationsBridge().confirmRestoreInstant(code, setAllow)
            .applyMinLoadingTime()
            .doFinally {
                view?.hideProgress()
            }
    }

    /**
     * Only failures are held back; a success passes through unchanged. A network error that
     * arrives 300 ms after subscription is delayed another 700 ms. Other errors are re-emitted at
     * once.
     */
    private fun <T : Any> Single<T>.applyMinLoadingTime(): Single<T> {
        // Set on subscription and read by the error path to measure the time already spent.
        var startLoadingTime = 0L
        return this
            .doOnSubscribe {
                startLoadingTime = System.currentTimeMillis()
            }
            .onErrorResumeNext {
                val error = Single.error<T>(it)
                // Network errors are delivered no sooner than a second after subscription
                val delayedError = if (ErrorMessageMapper.isNetworkError(it)) {
                    val timeGone = System.currentTimeMillis() - startLoadingTime
                    // delayError is true so that the error signal itself waits out the delay.
                    error.delay(1000L - timeGone, TimeUnit.MILLISECONDS, true)
                } else {
                    error
                }
                // The error, delayed or not, is delivered on the main thread so the view can be
                // updated from it.
                delayedError
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            }
    }

    companion object
}

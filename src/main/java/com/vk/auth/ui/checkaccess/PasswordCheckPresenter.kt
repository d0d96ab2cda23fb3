/*
 * Drives the password check screen. init shows the user info, keeps the SAT token and asks the
 * server which flow applies, then either shows password entry or routes to SMS code. sendPassword
 * checks the password against that token and reports approval to AuthLib callbacks. Every
 * subscription goes into one CompositeDisposable that onDestroy releases, so init should come
 * first and onDestroy last.
 */
package com.vk.auth.ui.checkaccess

import android.content.Context
import android.widget.Toast
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.common.AuthStrings
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.helper.CommonErrorCallbacks
import com.vk.auth.main.AuthLib
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.auth.verification.checkaccess.router.BaseCheckAccessRouter
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PasswordCheckPresenter(
    private val context: Context,
    private val view: PasswordCheckView,
    private val router: BaseCheckAccessRouter
) : PasswordCheckErrorHandler {

    /**
     * After onDestroy disposes this, any later subscription added to it is disposed at once.
     */
    private val disposable = CompositeDisposable()

    /**
     * The delegate is read from the view on first use and then cached.
     */
    private val errorDelegateLazy = lazy { view.viewDelegate }
    override val errorViewDelegate: CommonApiErrorDelegate?
        get() = errorDelegateLazy.value

    /**
     * Stays null until init copies it from the init structure. It is reused by sendPassword.
     */
    private var satToken: String? = null

    fun init(checkPasswordData: PasswordCheckInitStructure) {
        satToken = checkPasswordData.satToken
        view.showUserInfo(
            userName = checkPasswordData.userName,
            maskedPhone = checkPasswordData.maskedPhone,
            userAvatarLink = checkPasswordData.userAvatarLink
        )
        // Only the PASSWORD and SMS_CODE flows change the screen, and other flows are ignored.
        // Common errors pass their API code, or null when the error is not a
        // VKApiExecutionException, to view.showError.
        SuperappBridges.api.account
            .initPasswordCheck(satToken)
            .subscribeWithApiErrorHandle(
                onNext = {
                    when (it.flow) {
                        InitPasswordCheckResponse.Flow.PASSWORD -> view.showPasswordScreen()
                        InitPasswordCheckResponse.Flow.SMS_CODE -> {
                            // The view is told the password step is done before routing to SMS.
                            // Confirmation is skipped only in the fullscreen flow.
                            view.onPasswordAccepted()
                            router.openSmsCode(
                                satToken = satToken,
                                needSkipConfirm = checkPasswordData.isFullscreenFlow,
                                maskedSid = checkPasswordData.maskedPhone
                            )
                        }
                        else -> Unit
                    }
                },
                onCommonError = {
                    val apiException = it.throwable as? VKApiExecutionException
                    view.showError(apiException?.code, it)
                }
            )
            .addTo(disposable)
    }

    fun sendPassword(pass: String) {
        val initPasswordObservable = SuperappBridges.api.account
            .checkAccess(password = pass, satToken = satToken)
            .doOnSubscribe {
                // Progress is shown on subscribe. doFinally hides it again on success, on error
                // and on dispose.
                view.showProgress()
            }
            .doFinally {
                view.hideProgress()
            }
        // On success the response token is passed to onAccessApproved. Errors the common handler
        // does not recognise show the throwable's message through onUnknown.
        initPasswordObservable
            .subscribeWithApiErrorHandle(
                onNext = { response ->
                    view.onPasswordAccepted()
                    AuthLib.notifyCallbacks { it.onAccessApproved(response.token) }
                },
                onCommonError = {
                    val throwable = it.throwable
                    it.handle {
                        when {
                            // An API error with code 15 shows the wrong-password text. Any other
                            // handled error, for example code 5 or an IOException, shows the
                            // network error text.
                            throwable is VKApiExecutionException && throwable.code == 15 -> {
                                val errorMessage = context.getString(AuthStrings.ask_password_wrong_pass)
                                view.showErrorMessage(errorMessage)
                            }
                            else -> {
                                val errorMessage = context.getString(AuthStrings.auth_load_network_error)
                                view.showErrorMessage(errorMessage)
                            }
                        }
                    }
                },
                callbacks = CommonErrorCallbacks(
                    onUnknown = {
                        view.showErrorMessage(it.message)
                    }
                )
            )
            .addTo(disposable)
    }

    fun openPassportRecovery() {
        // The passport screen needs the current access token. Without one, only a long toast is
        // shown.
        val token = SuperappBridges.auth.getAuth().accessToken
        if (token != null) {
            val info = VkPassportRouterInfo(token = token, null, meta = VkAuthMetaInfo.EMPTY)
            router.openPassport(info)
        } else {
            val error = context.getString(AuthStrings.passport_open_error)
            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
        }
    }

    fun onForgetPasswordClick() {
        // Both arguments of the restore reason are passed as null.
        router.restoreAccess(RestoreReason.ForgetPassword(null, null))
    }

    fun onDestroy() {
        disposable.dispose()
    }

}

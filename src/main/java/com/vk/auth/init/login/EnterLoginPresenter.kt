/*
 * Drives the login-entry screen by keeping the typed login, sending it to the account validation
 * API and routing on the result. The route depends on the returned flow and on whether the login
 * is a phone: phone verification, passwordless sign-up, the fullscreen password screen or an
 * error. On first attach it registers the credentials loader. Saved credentials are offered
 * through the view, and accepting them fills the login, stores the password as
 * signUpDataHolder.hash and reruns checkLogin with credentialsApplied set. Each network
 * subscription is passed to disposeOnDestroy, and errors go to handler objects built with this
 * presenter.
 */
package com.vk.auth.init.login

import android.app.Activity
import android.content.Intent
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.commonerror.helper.CommonErrorCallbacks
import com.vk.auth.credentials.CredentialsManager
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.uierrors.UiError
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.superapp.api.analytics.AnalyticsParams
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.anonymous.SakFeatures

/**
 * When credentialsLoader is null, nothing is registered on attach, and a credentials result still
 * returns true from onActivityResult without applying anything.
 */
internal open class EnterLoginPresenter(
    private val credentialsLoader: CredentialsManager.CredentialsLoader?
) : BaseAuthPresenter<EnterLoginView>(), EnterLoginContract {

    /**
     * True only while the login came from accepted saved credentials. It is sent to
     * validateAccount and cleared by any later call to this presenter's setLogin.
     */
    private var credentialsApplied = false
    /**
     * Built once at construction from the base class's appContext, authModel and signUpRouter.
     */
    private val validationRouter = LoginValidationRouter(appContext, authModel, signUpRouter)
    /**
     * Raw text as typed; checkLogin trims it, so "  abc " is validated as "abc".
     */
    private var login = ""
    /**
     * Stops a reattached view from registering the credentials callbacks a second time.
     */
    private var authHandlerRegistered = false

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.LOGIN

    /**
     * Every attach refreshes the OAuth buttons and the login button; only the first attach
     * registers the loader.
     */
    override fun attachView(view: EnterLoginView) {
        super.attachView(view)
        view.showOAuthServices(AuthLibBridge.oAuthManager.handleByService.toList())
        view.refreshLoginButton()

        if (!authHandlerRegistered) {
            // Found credentials go to askUserForCredentials for confirmation. A loader error is
            // logged and shows the empty state only when there are no OAuth services.
            credentialsLoader?.register(
                reqCode = REQUEST_CODE_CREDENTIALS,
                onCredentials = ::askUserForCredentials,
                onError = { throwable: Throwable ->
                    VKCLogger.logError(throwable)
                    showEmptyState()
                }
            )

            authHandlerRegistered = true
        }

    }

    override fun isAnonymousLoginEnabled(): Boolean {
        return SakFeatures.Type.FEATURE_TEST_ANONYMOUS_TOGGLE.hasFeatureEnabled()
    }

    /**
     * Used for the NEED_VALIDATION phone flow: validation allows push and email, and success opens
     * phone verification with password login still offered.
     */
    private fun validatePhoneForLogin(phone: String, sid: String?) {
        RegistrationFunnel.trackAvailableAuthWithoutPassword()

        ValidatePhoneHelper.validatePhone(
            info = ValidatePhoneHelper.ValidationInfo(sid, phone = phone, allowPush = true, allowEmail = true),
            callback = ValidatePhoneHelper.ValidationCallback(PhoneValidationTracker2)
        ).withProgress().subscribeIOToMain(
            { checkPhone ->
                signUpDataHolder.metaInfo = signUpDataHolder.metaInfo.copy(
                    authSource = SilentAuthSource.BY_PHONE
                )
                // The auth source is set to BY_PHONE in metaInfo before routing to verification.
                validationRouter.showPhoneVerification(phone, checkPhone, availableLoginByPassword = true)
            },
            { commonError ->
                commonError.handle(
                    ShowLoginErrorAction(this, commonError)
                )
            },
            CommonErrorCallbacks(
                onRetry = ::showPhoneValidationRetry,
                onUnknown = ::showGenericLoginError
            )
        ).disposeOnDestroy()
    }

    private fun showPhoneValidationRetry(error: UiError.Details) {
        view?.showRetryError()
    }

    private fun showGenericLoginError(error: UiError.Details) {
        view?.showLoginError()
    }

    /**
     * Does nothing when authConfigStub is null.
     */
    override fun resetAuthState() {
        AuthLibBridge.authConfigStub?.invoke()
    }

    override fun signInWithOAuth(service: VkOAuthService) {
        AuthLibBridge.oAuthManager.startAuthIfNeeded(service, appContext, null)
    }

    /**
     * Any edit clears the credentials flag, so a hand-changed login is validated as not coming
     * from saved credentials; the view then re-evaluates its button.
     */
    override fun setLogin(value: String) {
        login = value

        if (credentialsApplied) {
            credentialsApplied = false
        }

        view?.refreshLoginButton()
    }

    /**
     * Open so a subclass can supply the login; checkLogin reads through this method, not the
     * field.
     */
    open fun getLogin(): String = login

    /**
     * Tracks the auth start, then either shows the required hint or calls validateAccount with the
     * credentials flag. It records the sid and passes the response or error to the handlers below.
     */
    override fun checkLogin() {
        RegistrationFunnel.trackAuthStart()

        // Example: "   " trims to empty and only shows the required hint, with no request made.
        val login = getLogin().trim()

        when {
            login.isEmpty() -> {
                view?.showLoginRequired()
            }
            else -> {
                // Unknown errors fall back to showGenericValidateError; other errors go through
                // handleValidateError.
                SuperappBridges.api.getConfigBridge()
                    .validateAccount(login, credentialsApplied)
                    .doOnNext { trackValidateAccount(it) }
                    .withProgress()
                    .subscribeIOToMain(
                        { authModel ->
                            handleValidateAccountResponse(login, authModel)
                        },
                        { commonError ->
                            handleValidateError(commonError)
                        },
                        CommonErrorCallbacks(
                            onUnknown = ::showGenericValidateError
                        )
                    ).disposeOnDestroy()
            }
        }
    }

    private fun showGenericValidateError(error: UiError.Details) {
        view?.showLoginError()
    }

    /**
     * Runs in doOnNext, so the funnel tracker has the new sid before handleValidateAccountResponse
     * is called.
     */
    private fun trackValidateAccount(authModel: VkAuthValidateAccountResponse) {
        RegistrationFunnelsTracker.updateSid(authModel.sid)
    }

    /**
     * Builds a LoginApiErrorHandler from the wrapped throwable and this presenter and gives it to
     * CommonError.handle.
     */
    internal fun handleValidateError(commonError: CommonError) {
        val throwable = commonError.error
        commonError.handle(
            LoginApiErrorHandler(throwable, this)
        )
    }

    /**
     * Same shape as handleValidateError, but LoginCommonErrorHandler also receives the CommonError
     * itself.
     */
    internal fun handleCommonError(commonError: CommonError) {
        val throwable = commonError.error
        commonError.handle(
            LoginCommonErrorHandler(throwable, this, commonError)
        )
    }

    private fun handleValidateAccountResponse(
        login: String,
        authModel: VkAuthValidateAccountResponse
    ) {
        // Phone logins branch on flow. NEED_VALIDATION verifies the phone, NEED_REGISTRATION
        // starts passwordless sign-up, and the two password flows open the password screen with a
        // formatted phone. Any other flow does nothing.
        if (authModel.isPhone) {
            RegistrationFunnel.trackInputPhone()

            val sid = authModel.sid
            when (authModel.flow) {
                VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_VALIDATION -> validatePhoneForLogin(login, sid)
                VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_REGISTRATION -> loginWithoutPassword(login, sid)
                VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD -> {
                    RegistrationFunnel.trackAvailableAuthWithoutPassword()

                    // Differs from the NEED_PASSWORD_AND_VALIDATION case only in the last
                    // argument: true here, false there.
                    val fullscreenPasswordData = FullscreenPasswordData(
                        VkPhoneFormatUtils.formatPhone(
                            context = appContext,
                            phone = login,
                            mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                        ),
                        true,
                        sid,
                        true
                    )

                    authRouter.openFullscreenPassword(fullscreenPasswordData)
                }
                VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD_AND_VALIDATION -> {
                    val fullscreenPasswordData = FullscreenPasswordData(
                        VkPhoneFormatUtils.formatPhone(
                            context = appContext,
                            phone = login,
                            mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                        ),
                        true,
                        sid,
                        false
                    )

                    authRouter.openFullscreenPassword(fullscreenPasswordData)
                }
                else -> {
                    // do nothing
                }
            }
        } else {
            // Email or other non-phone logins open the password screen for any of the three
            // password or validation flows; every other flow shows a login error.
            RegistrationFunnel.trackInputEmail()

            when (authModel.flow) {
                VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD,
                VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_VALIDATION,
                VkAuthValidateAccountResponse.ValidateAccountFlow.NEED_PASSWORD_AND_VALIDATION -> {
                    // The login is passed unformatted with false as the second argument, whereas
                    // the phone branches format it with RUSSIAN_SPECIFIC and pass true.
                    val fullscreenPasswordData = FullscreenPasswordData(
                        login,
                        false,
                        authModel.sid,
                        false
                    )
                    authRouter.openFullscreenPassword(fullscreenPasswordData)
                }
                else -> {
                    view?.showLoginError()
                }
            }
        }
    }

    /**
     * Validates the phone with push and email disallowed. On success it sets the
     * AUTH_WITHOUT_PASSWORD flow type and marks a password as required. routeCountryPhoneData then
     * picks the next step through signUpStrategy, with country left null.
     */
    private fun loginWithoutPassword(phone: String, sid: String?) {
        ValidatePhoneHelper.validatePhone(
            info = ValidatePhoneHelper.ValidationInfo(sid, phone = phone, allowPush = false, allowEmail = false),
            callback = ValidatePhoneHelper.ValidationCallback(PhoneValidationTracker2)
        ).withProgress().subscribeIOToMain(
            { countryPhoneData ->
                AnalyticsParams.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
                signUpDataHolder.isPasswordRequired = true

                ValidatePhoneHelper.routeCountryPhoneData(
                    signUpStrategy,
                    ValidatePhoneHelper.CountryPhoneData(country = null, phone = phone, vkAuthValidatePhoneResult = countryPhoneData)
                )
            },
            { commonError ->
                commonError.handle(
                    ShowLoginErrorRetryAction(this, commonError)
                )
            },
            CommonErrorCallbacks(
                onRetry = ::showLoginValidationRetry,
                onUnknown = ::showGenericPhoneError
            )
        ).disposeOnDestroy()
    }

    private fun showLoginValidationRetry(error: UiError.Details) {
        view?.showRetryError()
    }

    private fun showGenericPhoneError(error: UiError.Details) {
        view?.showLoginError()
    }

    /**
     * Starts sign-up straight away without validating the login, setting the same flow type and
     * password flag as loginWithoutPassword.
     */
    override fun continueWithoutPassword() {
        RegistrationFunnel.trackRegistrationStart()
        AnalyticsParams.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)

        signUpDataHolder.isPasswordRequired = true

        signUpStrategy.startSignUp()
    }

    /**
     * Consumes only the credentials request code and returns true for it even when nothing was
     * extracted; every other code goes to the base class.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        return when (requestCode) {
            REQUEST_CODE_CREDENTIALS -> {
                // A cancelled result or missing data is tracked as a cancelled use and shows the
                // empty state only when there are no OAuth services.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val credentials = credentialsLoader?.extractCredentials(data)
                    if (credentials != null) {
                        applyCredentials(credentials)
                    }
                } else {
                    RegistrationFunnel.trackSmartLockUseCanceled()
                    if (AuthLibBridge.oAuthManager.handleByService.isEmpty()) {
                        view?.showEmptyState()
                    }
                }
                true
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The flag is set after view.setLogin, so a presenter setLogin call made during that view
     * update would not clear it; validation then starts at once.
     */
    private fun applyCredentials(credentials: VkAuthCredentials) {
        RegistrationFunnel.trackSmartLockUseAgreed()
        view?.setLogin(credentials.username)
        signUpDataHolder.hash = credentials.password
        credentialsApplied = true
        checkLogin()
    }

    /**
     * Shared by loader errors and declined prompts: the empty state appears only when no OAuth
     * buttons are shown instead.
     */
    private fun showEmptyState() {
        if (AuthLibBridge.oAuthManager.handleByService.isEmpty()) {
            view?.showEmptyState()
        }
    }

    private fun askUserForCredentials(credentials: VkAuthCredentials) {
        // Anything thrown while showing the prompt is only logged, so no prompt appears and no
        // fallback runs.
        try {
            view?.showCredentialsConfirm(
                onConfirmAction = { applyCredentials(credentials) },
                onDenyOrCancelAction = {
                    RegistrationFunnel.trackSmartLockUseCanceled()
                    showEmptyState()
                }
            )
        } catch (e: Throwable) {
            VKCLogger.logError(e)
        }
    }

    companion object {
        /**
         * Request code used to match the credentials activity result in onActivityResult.
         */
        private const val REQUEST_CODE_CREDENTIALS = 16843
    }

}

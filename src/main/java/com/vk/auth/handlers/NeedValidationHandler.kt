/*
 * Routes an auth answer that demands extra validation to the screen or flow for its validation
 * type. processValidationAnswer handles most types at once by closing dialogs and calling the
 * router or strategy. For SMS and call-reset it instead keeps a factory for a fallback code state,
 * requests phone validation, and subscribes two consumers into the caller's disposable. Success
 * maps the response to a code state and opens the code check screen. A recoverable API error still
 * opens that screen with the fallback state, while other errors go to the optional error display.
 */
package com.vk.auth.handlers

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.utils.CodeStateMapper
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.auth.utils.isRecoverableApiError
import com.vk.auth.verification.base.CodeState
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.ValidationType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * When the optional callbacks are null, dialogs are simply not closed and non-recoverable errors
 * are shown nowhere.
 */
internal class NeedValidationHandler(
    private val context: Context,
    private val authMetaInfo: VkAuthMetaInfo,
    private val showVkError: ((ErrorMessageMapper.ErrorMessage) -> Unit)? = null,
    private val cancelDialogs: (() -> Unit)? = null,
    override val errorViewDelegate: CommonApiErrorDelegate?,
) : CommonApiErrorHandler {

    /**
     * Router and strategy are read from the library config once, at construction, and reused for
     * every answer this instance handles.
     */
    private val signUpRouter: SignUpRouter
    private val signUpStrategy: SignUpStrategy

    init {
        signUpRouter = AuthLib.requireConfig().router
        signUpStrategy = AuthLib.requireConfig().strategy
    }

    /**
     * Wraps the error path as an RxJava consumer that captures the routing arguments, so the
     * subscription needs no other state.
     */
    private fun createErrorConsumer(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        fallbackCodeState: () -> CodeState,
        allowSkip: Boolean
    ): Consumer<Throwable> = Consumer { error ->
        handleValidationError(authState, phoneMask, validationSid, fallbackCodeState, allowSkip, error)
    }

    /**
     * Handles errors that occur during phone validation.
     */
    private fun handleValidationError(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        fallbackCodeState: () -> CodeState,
        allowSkip: Boolean,
        error: Throwable
    ) {
        // A recoverable API failure does not stop the flow. The code check screen still opens with
        // a freshly built fallback state, for example an SmsWait timed from this moment.
        if (error is VKApiExecutionException && error.isRecoverableApiError)  {
            cancelDialogs?.invoke()
            signUpRouter.openBaseCheck(
                authState = authState,
                phoneMask = phoneMask,
                validationSid = validationSid,
                codeState = fallbackCodeState(),
                allowSkip = allowSkip
            )
        } else {
            // Any other failure, including non-API exceptions, only becomes a message, and it is
            // dropped when no showVkError was supplied.
            showVkError?.invoke(
                ErrorMessageMapper.toErrorMessage(context, error)
            )
        }
    }

    /**
     * Handles the result of a successful phone validation and routes to the code check screen.
     */
    private fun handleValidatePhoneResult(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        fallbackCodeState: () -> CodeState,
        allowSkip: Boolean,
        vkAuthValidatePhoneResult: VkAuthValidatePhoneResult
    ) {
        cancelDialogs?.invoke()
        // The fallback factory is invoked eagerly here, so its timestamp is the moment the
        // response arrives; the mapper chooses between the response and that fallback.
        val codeState = CodeStateMapper.apiResponseToCodeState(
            response = vkAuthValidatePhoneResult,
            fallback = fallbackCodeState()
        )
        // allowSkip is passed on as useLoginInRestore, and a missing validation type name becomes
        // an empty device name.
        val payload = ValidatePhoneHelper.BaseCheckPayload(
            authState = authState,
            phoneMask = phoneMask,
            validationSid = validationSid,
            initialCodeState = codeState,
            useLoginInRestore = allowSkip,
            deviceName = vkAuthValidatePhoneResult.validationTypeName.orEmpty()
        )
        ValidatePhoneHelper.routeAuthPayload(signUpRouter, openBaseCheck = payload)
    }

    /**
     * Success counterpart of createErrorConsumer, built from the same captured arguments.
     */
    private fun createValidateConsumer(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        fallbackCodeState: () -> CodeState,
        allowSkip: Boolean
    ): Consumer<VkAuthValidatePhoneResult> = Consumer { result ->
        handleValidatePhoneResult(authState, phoneMask, validationSid, fallbackCodeState, allowSkip, result)
    }

    /**
     * Handles one answer per call. A validation request started here is added to disposable, so
     * disposing that container cancels the pending result and neither consumer runs.
     */
    fun processValidationAnswer(answer: AuthAnswer, authState: VkAuthState, disposable: CompositeDisposable) {
        // Each branch either routes at once and yields null, or yields a lambda that builds a
        // fallback code state; only a non-null lambda leads to the validation request below. Types
        // that are not listed give null, so nothing happens.
        val fallbackCodeProvider = when (answer.validationType) {
            // The inner braces form a lambda, not a block: the SmsWait with the default resend
            // delay is created only when a validation outcome needs it.
            ValidationType.SMS -> { {
                CodeState.SmsWait(
                    now = System.currentTimeMillis(),
                    delaySeconds = CodeState.defaultResendDelay
                )
            } }
            // Email, push and app each open the code check screen right away; here the code state
            // comes straight from the core answer.
            ValidationType.EMAIL -> {
                cancelDialogs?.invoke()
                signUpRouter.openBaseCheck(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    codeState = CodeStateMapper.coreResponseToCodeState(answer),
                    allowSkip = answer.allowSkip,
                    validationType = answer.validationTypeName
                )
                null
            }
            // The push wait carries the expected code length from the answer.
            ValidationType.PUSH -> {
                cancelDialogs?.invoke()
                signUpRouter.openBaseCheck(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    codeState = CodeState.PushWait(
                        now = System.currentTimeMillis(),
                        codeLength = answer.codeLength
                    ),
                    allowSkip = answer.allowSkip,
                    validationType = answer.validationTypeName
                )
                null
            }
            // The app wait uses a fixed delay instead of the default resend delay.
            ValidationType.APP -> {
                cancelDialogs?.invoke()
                signUpRouter.openBaseCheck(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    codeState = CodeState.AppWait(
                        now = System.currentTimeMillis(),
                        delaySeconds = 6
                    ),
                    allowSkip = answer.allowSkip,
                    validationType = answer.validationTypeName
                )
                null
            }
            // Call reset is handled like SMS, but with a CallResetWait fallback.
            ValidationType.CALL_RESET -> { {
                CodeState.CallResetWait(
                    now = System.currentTimeMillis(),
                    delaySeconds = CodeState.defaultResendDelay
                )
            } }
            // Libverify needs a username from the auth state's credentials. Without one nothing is
            // routed, and unlike the other routing branches, dialogs are not closed.
            ValidationType.LIBVERIFY -> {
                val username = authState.credentials?.username
                if (username != null) {
                    signUpRouter.openLibverify(
                        data = LibverifyScreenData.Auth(
                            login = username,
                            validationSid = answer.validationSid,
                            externalId = answer.externalId,
                            authState = authState,
                            phoneMask = answer.phoneMask
                        )
                    )
                }
                null
            }
            // Phone, URL and phone-confirmation branches open screens that need no code state,
            // passing only the sid, redirect URL or phone mask from the answer.
            ValidationType.PHONE -> {
                cancelDialogs?.invoke()
                signUpRouter.openAuthState(
                    authState = authState,
                    validationSid = answer.validationSid
                )
                null
            }
            ValidationType.URL -> {
                cancelDialogs?.invoke()
                signUpRouter.openAuthRedirect(
                    authState = authState,
                    redirectUrl = answer.redirectUrl
                )
                null
            }
            // Phone OAuth is the one branch that starts a strategy flow instead of routing.
            ValidationType.PHONE_OAUTH -> {
                cancelDialogs?.invoke()
                signUpStrategy.startPhoneOAuth(
                    phoneMask = answer.phoneMask,
                    authMetaInfo = authMetaInfo
                )
                null
            }
            ValidationType.PHONE_OAUTH_CONFIRMATION -> {
                cancelDialogs?.invoke()
                signUpRouter.openRestoreByPhone(
                    phoneMask = answer.phoneMask,
                    sid = answer.validationSid
                )
                null
            }
            else -> null
        }
        // The phone sent for validation is the last phone stored in the auth model, since the
        // answer carries only a mask.
        if (fallbackCodeProvider != null) {
            // Types without their own screen are validated first and then routed
            // to the code check screen, using the fallback code state if needed.
            ValidatePhoneHelper.validatePhone(
                ValidatePhoneHelper.ValidationInfo(
                    sid = answer.validationSid,
                    phone = AuthLibBridge.authModel.getLastPhone(),
                    libverifySupport = true,
                    allowPush = true
                ),
                callback = ValidatePhoneHelper.ValidationCallback(
                    ValidatePhoneSuccessStatLambda(AuthLibBridge.statSender),
                    ValidatePhoneErrorStatLambda(AuthLibBridge.statSender)
                )
            ).subscribe(
                createValidateConsumer(authState, answer.phoneMask, answer.validationSid, fallbackCodeProvider, answer.allowSkip),
                createErrorConsumer(authState, answer.phoneMask, answer.validationSid, fallbackCodeProvider, answer.allowSkip)
            ).addTo(disposable)
        }
    }

    companion object
}

/*
 * Starts a phone-validation request and sends its results to the auth and sign-up routers.
 * validatePhone turns a ValidationInfo into a config-bridge call. It records each returned sid
 * with the registration funnel tracker, wraps the stream with FunnelsObservableTracker, and then
 * attaches the caller's ValidationCallback hooks. The route helpers take several optional payloads
 * and open the screen for the first one that is non-null. If every payload is null, they log an
 * error and navigate nowhere.
 */
package com.vk.auth

import android.content.Context
import android.util.Log
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.validation.PhoneRouterListener
import com.vk.auth.validation.ValidateRouterListener
import com.vk.auth.validation.VkValidateRouterInfo
import com.vk.auth.verification.base.CodeState
import com.vk.registration.funnels.FunnelsObservableTracker
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable

internal object ValidatePhoneHelper {

    /**
     * The libverifySupport default is computed from phone when the object is built. A null or
     * blank phone gives false. A non-blank phone gives true only if the auth model's verify info
     * is available at that moment.
     */
    data class ValidationInfo(
        val sid: String?,
        val phone: String? = null,
        val libverifySupport: Boolean = isLoginByPasswordAvailable(phone),
        val allowPush: Boolean = false,
        val allowEmail: Boolean = false,
        val voice: Boolean = false,
        val forceRemoveAccessToken: Boolean = true,
        val disablePartial: Boolean = false,
    )

    /**
     * Every hook defaults to a no-op, so callers pass only the hooks they need.
     */
    class ValidationCallback(
        val onValidatePhoneSuccess: (VkAuthValidatePhoneResult) -> Unit = {},
        val onValidatePhoneError: (Throwable) -> Unit = {},
        val onSubscribe: (Disposable) -> Unit = {},
        val doFinally: () -> Unit = {}
    )

    /**
     * The check short-circuits: for a null or whitespace-only phone such as "  ", the auth model
     * is never queried. The result is true only when the phone has visible characters and
     * getVerifyInfo().isAvailable() is true.
     */
    fun isLoginByPasswordAvailable(phone: String?): Boolean {
        if (phone.orEmpty().isNotBlank()) {
            if (AuthLibBridge.authModel.getVerifyInfo().isAvailable()) {
                return true
            }
        }
        return false
    }

    fun validatePhone(
        info: ValidationInfo,
        callback: ValidationCallback = ValidationCallback(),
    ): Observable<VkAuthValidatePhoneResult> {
        with(info) {
            // Every ValidationInfo field is forwarded by name, so the request matches the info
            // object exactly.
            return superappApi.getConfigBridge().validatePhone(
                sid = sid,
                phone = phone,
                voice = voice,
                libverifySupport = libverifySupport,
                forceRemoveAccessToken = forceRemoveAccessToken,
                disablePartial = disablePartial,
                allowPush = allowPush,
                allowEmail = allowEmail
            )
                .doOnNext {
                    // The sid is stored before the success callback runs, so code in
                    // onValidatePhoneSuccess already sees the updated funnel sid.
                    RegistrationFunnelsTracker.updateSid(it.sid)
                }
                .let(FunnelsObservableTracker::track)
                .doOnNext(callback.onValidatePhoneSuccess)
                .doOnError(callback.onValidatePhoneError)
                .doOnSubscribe(callback.onSubscribe)
                .doFinally(callback.doFinally)
        }
    }

    /**
     * This passes its arguments straight to LibverifyScreenData.create. The three flags default to
     * false when omitted.
     */
    @Suppress("LongParameterList")
    fun createLibverifyScreenData(
        appContext: Context,
        phone: String,
        response: VkAuthValidatePhoneResult,
        autoLogin: Boolean = false,
        useFlowWithoutPassword: Boolean = false,
        availableLoginByPassword: Boolean = false
    ): LibverifyScreenData {
        return LibverifyScreenData.create(
            appContext = appContext,
            phone = phone,
            validatePhoneResponse = response,
            autoLogin = autoLogin,
            useFlowWithoutPassword = useFlowWithoutPassword,
            availableLoginByPassword = availableLoginByPassword
        )
    }

    class BaseCheckPayload(
        val authState: VkAuthState,
        val phoneMask: String,
        val validationSid: String,
        val initialCodeState: CodeState,
        val useLoginInRestore: Boolean,
        val deviceName: String = ""
    )

    class ServiceOtpConfirmData(
        val phone: String?,
        val maskedPhone: String,
        val sid: String,
        val isAuth: Boolean,
        val initialCodeState: CodeState,
        val isFromDialog: Boolean = false
    )

    /**
     * Each payload is optional, and callers are expected to fill the one that matches the screen
     * they want.
     */
    fun routeAuthPayload(
        router: AuthRouter,
        openBaseCheck: BaseCheckPayload? = null,
        libverifyScreenDataAuth: LibverifyScreenData.Auth? = null,
        serviceValidationOTPConfirm: ServiceOtpConfirmData? = null,
    ) {
        /**
         * Order matters here. A base-check payload beats a libverify payload, which beats a
         * service OTP payload, so if two are passed only the earlier one is routed. With all three
         * null, only the log entry is written.
         */
        when {
            (openBaseCheck != null) -> router.openBaseCheck(
                authState = openBaseCheck.authState,
                phoneMask = openBaseCheck.phoneMask,
                validationSid = openBaseCheck.validationSid,
                initialCodeState = openBaseCheck.initialCodeState,
                useLoginInRestore = openBaseCheck.useLoginInRestore
            )
            (libverifyScreenDataAuth != null) -> router.openLibverify(libverifyScreenDataAuth)
            (serviceValidationOTPConfirm != null) -> router.openPhoneValidation(
                phone = serviceValidationOTPConfirm.phone,
                phoneMask = serviceValidationOTPConfirm.maskedPhone,
                validationSid = serviceValidationOTPConfirm.sid,
                isAuth = serviceValidationOTPConfirm.isAuth,
                initialCodeState = serviceValidationOTPConfirm.initialCodeState,
                isFromDialog = serviceValidationOTPConfirm.isFromDialog
            )
            else -> Log.e(this::class.simpleName, "payload is null")
        }
    }

    fun routeSignUpPayload(
        router: SignUpRouter,
        libverifyConfirmNumberData: LibverifyScreenData? = null,
        verificationScreenData: VerificationScreenData? = null,
        vkValidatePhoneRouterInfo: VkValidatePhoneRouterInfo? = null,
    ) {
        // The same first-non-null rule applies: libverify confirmation, then the verification
        // screen, then phone validation.
        when {
            (libverifyConfirmNumberData != null) -> router.openLibverifyConfirmNumber(libverifyConfirmNumberData)
            (verificationScreenData != null) -> router.openVerificationScreen(verificationScreenData)
            (vkValidatePhoneRouterInfo != null) -> router.openValidatePhone(vkValidatePhoneRouterInfo)
            else -> Log.e(this::class.simpleName, "payload is null")
        }
    }

    class CountryPhoneData(
        val country: Country?,
        val phone: String,
        val vkAuthValidatePhoneResult: VkAuthValidatePhoneResult,
    )

    fun routeCountryPhoneData(
        router: SignUpStrategy,
        data: CountryPhoneData
    ) {
        /**
         * The data fields are unpacked into the strategy call in the order country, phone, result.
         * Country may be null.
         */
        with(data) {
            router.onPhoneValidated(country, phone, vkAuthValidatePhoneResult)
        }
    }

    fun routeValidatePhoneInfo(
        router: PhoneRouterListener,
        data: VkValidatePhoneRouterInfo
    ) {
        // The router info is handed to the listener unchanged.
        router.onRouterInfo(data)
    }

    fun routeValidateInfo(
        router: ValidateRouterListener,
        data: VkValidateRouterInfo,
    ) {
        // The validate router info is likewise passed through as is.
        router.onValidateRouter(data)
    }

}

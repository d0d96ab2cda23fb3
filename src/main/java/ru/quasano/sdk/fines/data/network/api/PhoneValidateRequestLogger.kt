/*
 * A doOnSuccess hook that tracks a success or fail event through YooFinesSDK, depending on whether
 * the phone validation request reports success. One shared instance is kept in the companion
 * object.
 */
package ru.quasano.sdk.fines.data.network.api

import com.yandex.money.api.methods.registration.PhoneValidateRequest
import ru.quasano.sdk.fines.YooFinesSDK

internal class PhoneValidateRequestLogger : (PhoneValidateRequest) -> Unit {
    companion object {
        val instance = PhoneValidateRequestLogger()
    }

    override fun invoke(request: PhoneValidateRequest) {
        if (request.isSuccessful) {
            YooFinesSDK.trackEvent("fines.request.phone_validate_request.success")
        } else {
            YooFinesSDK.trackEvent("fines.request.phone_validate_request.fail")
        }
    }
}

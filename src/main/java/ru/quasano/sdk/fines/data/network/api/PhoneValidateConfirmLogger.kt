/*
 * A doOnSuccess hook that tracks a success or fail event through YooFinesSDK, depending on whether
 * the phone confirmation result reports success. One shared instance is kept in the companion
 * object.
 */
package ru.quasano.sdk.fines.data.network.api

import com.yandex.money.api.methods.registration.PhoneValidateConfirm
import ru.quasano.sdk.fines.YooFinesSDK

internal class PhoneValidateConfirmLogger : (PhoneValidateConfirm) -> Unit {
    companion object {
        val instance = PhoneValidateConfirmLogger()
    }

    override fun invoke(confirm: PhoneValidateConfirm) {
        if (confirm.isSuccessful) {
            YooFinesSDK.trackEvent("fines.request.phone_validate_confirm.success")
        } else {
            YooFinesSDK.trackEvent("fines.request.phone_validate_confirm.fail")
        }
    }
}

/*
 * A doOnSuccess hook that tracks a success or fail event through YooFinesSDK for the enrollment
 * process. Success is judged by the result's error being null, not by an isSuccessful flag.
 */
package ru.quasano.sdk.fines.data.network.api

import com.yandex.money.api.methods.registration.WalletEnrollmentProcess
import ru.quasano.sdk.fines.YooFinesSDK

internal class WalletEnrollmentProcessLogger : (WalletEnrollmentProcess) -> Unit {
    companion object {
        val instance = WalletEnrollmentProcessLogger()
    }

    override fun invoke(process: WalletEnrollmentProcess) {
        // A result counts as successful only when it carries no error object.
        if (process.error == null) {
            YooFinesSDK.trackEvent("fines.request.wallet_enrollment_process.success")
        } else {
            YooFinesSDK.trackEvent("fines.request.wallet_enrollment_process.fail")
        }
    }
}

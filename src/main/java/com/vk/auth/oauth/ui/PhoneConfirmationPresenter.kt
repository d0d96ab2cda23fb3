/*
 * Runs the actions behind the phone confirmation sheet: opening phone entry, or validating the
 * phone for the sid and then opening the verification screen. Validation shows a progress dialog,
 * subscribes to the validation request and registers the subscription through addDisposable. Both
 * outcomes dismiss the dialog first. On success the flow moves on to the verification screen, and
 * errors pass through the common error handling into an alert.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.base.AuthView
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.base.RegistrationFunnelDismissTracker
import com.vk.auth.common.AuthStrings
import com.vk.auth.main.AuthStatSender
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.ui.DelayedDismissDialog
import com.vk.auth.ValidatePhoneHelper

internal class PhoneConfirmationPresenter(
    private val sid: String,
    private val maskedPhone: String,
    private val activity: Activity
) : BaseAuthPresenter<AuthView>() {

    /**
     * Holds the progress dialog of the latest validation so the callbacks can dismiss it. Each
     * call to openPhoneValidationScreen replaces it.
     */
    private var progressDialog: DelayedDismissDialog? = null

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    /**
     * Shows an alert whose message is mapped from the error. Its OK button only closes the alert.
     */
    fun handleError(error: Throwable) {
        VkBaseAlertDialog.Builder(activity)
            .setMessage(ErrorMessageMapper.toErrorMessage(activity, error).text)
            .setTitle(activity.getString(AuthStrings.error_dialog_title))
            .setPositiveButton(activity.getString(AuthStrings.error_dialog_ok), null)
            .show()
    }

    fun openEnterPhoneScreen() {
        signUpRouter.openPhoneEntry()
    }

    fun openPhoneValidationScreen() {
        val dialog = DelayedDismissDialog(SuperappBridges.uiRouter.createProgressDialog(activity, true), 150L)
        // Cancelling the progress dialog finishes the activity.
        dialog.setOnCancelListener {
            activity.finish()
        }
        progressDialog = dialog
        dialog.show()
        // Libverify support is reported as available only when the auth model's verify info says
        // so. The validation result supplies the phone that is passed to the verification screen.
        val disposable = ValidatePhoneHelper.validatePhone(
            ValidatePhoneHelper.ValidationInfo(
                sid = sid,
                libverifySupport = authModel.getVerifyInfo().isAvailable()
            )
        ).subscribeWithCommonErrors(
            onNext = {
                progressDialog?.dismiss()
                val screenData = VerificationScreenData.Phone(
                    phone = it.phone,
                    phoneMask = maskedPhone,
                    sid = "",
                    validateResult = it
                )
                signUpRouter.openVerificationScreen(screenData)
            },
            onError = {
                val e = it.error
                progressDialog?.dismiss()
                it.handle { handleError(e) }
            }
        )
        addDisposable(disposable)
    }

    fun getAskNumberParams(): RegistrationFunnelDismissTracker {
        return RegistrationFunnelDismissTracker(SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER, false)
    }

    companion object
}

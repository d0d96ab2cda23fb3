/*
 * Tracks the payer name typed in the auto-payment name dialog. It enables confirmation only for a
 * name of two or more space-separated parts, each at least two characters long, and stores the
 * trimmed name in SdkPreferences on save.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname

import yoo.fines.di.BasePresenter
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import ru.quasano.sdk.fines.MetricaEvents
import ru.quasano.sdk.fines.YooFinesSDK
import app.checkout.SdkPreferences
import app.auth4.LoginView

@InjectViewState
class AutoPayNamePresenter(
    private val router: FinesMessageNotifier,
    private val preference: SdkPreferences
) : BasePresenter<LoginView>() {
    private var userName = ""

    /**
     * Splits the trimmed name on single spaces and skips empty pieces left by repeated spaces. It
     * needs at least two pieces, and each non-empty piece needs two or more characters. Example:
     * "Ab Cd" passes, "Ab" fails as one piece, and "Ab  C" fails on "C".
     */
    private fun isNameValid(payerName: String): Boolean {
        val correctName = payerName.trim()
        if (correctName.isEmpty()) return false
        val splitName = correctName.split(' ')
        if (splitName.size > 1) {
            for (str in splitName) {
                if (str.trim().isNotEmpty()) {
                    if (str.trim().length < 2) {
                        return false
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    fun saveName() {
        preference.setAutoPaymentName(userName.trim())
    }

    fun openRules() {
        router.navigateTo("RULES", 8)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Stage reported if the auto payment setup fails
        YooFinesSDK.autoPaymentFailStage = MetricaEvents.AUTO_PAYMENT_FAIL.USERNAME.value
        // A stored name is shown and validated at once. With no stored name, the button starts
        // disabled.
        if (preference.getUserName().isNullOrEmpty()) {
            viewState.setConfirmButtonEnabled(false)
        } else {
            viewState.showUserName(preference.getUserName()!!)
            onNameChanged(preference.getUserName()!!)
        }
    }

    fun onNameChanged(payerName: String) {
        // userName keeps the untrimmed text, and saveName trims it.
        userName = payerName
        viewState.setConfirmButtonEnabled(isNameValid(payerName))
    }
}

/*
 * Holds the API, preferences, subscription manager and UI callbacks passed in by the caller; its
 * one public method, notifyAlreadyHasWallet, just invokes the alreadyHasWallet callback.
 */
package app.ui

import app.checkout.SdkPreferences
import app.checkout.SubscriptionManager
import com.yandex.money.api.model.LinkedPhoneState
import ru.quasano.sdk.fines.data.network.api.DefaultAPI

class WalletLinkController(
    private val defaultApi: DefaultAPI,
    private val preference: SdkPreferences,
    private val uniqueSubscriptions: SubscriptionManager,
    private val alreadyHasWallet: () -> Unit,
    private val phoneState: (state: LinkedPhoneState) -> Unit,
    private val showError: ((message: String) -> Unit)?,
    private val showProgress: (() -> Unit)?,
    private val hideProgress: (() -> Unit)?,
    private val showNoInternetError: (() -> Unit)?,
) {

    /**
     * Read once at construction; the !! makes the constructor throw NullPointerException when no
     * passport token is stored.
     */
    private val phoneNumber = preference.getPassportToken()!!

    fun notifyAlreadyHasWallet() {
        alreadyHasWallet()
    }
}

/*
 * A Moxy presenter that decides the next step of auto-payment setup and sends navigation and
 * messages through the router. Two helpers share uniqueSubscriptions and report back through
 * callbacks into the view state. walletCreator handles setup when no money token is stored, and
 * moneyTokenDelegate handles authorization and the redirect. Both can lead to ensureUserName,
 * which either finishes setup or asks for a name.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs

import androidx.annotation.StringRes
import com.yandex.money.api.model.LinkedPhoneState
import migration.MigrationInteractor
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import app.fines.di2.FinesMessageNotifier
import app.checkout.SdkPreferences
import app.common2.StringIds
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import app.fines.autopay.BrariVex
import app.ui.WalletLinkController

@InjectViewState
class AutoPayDialogsPresenter(
    private val router: FinesMessageNotifier,
    private val preference: SdkPreferences,
    defaultAPI: DefaultAPI,
    migrationInteractor: MigrationInteractor
) : BasePresenter<BrariVex>() {

    /**
     * The first lambda reads moneyTokenDelegate only when it is invoked, after construction, so
     * declaring the delegate below it works; it needs the view to also implement MoneyTokenView,
     * or the cast throws.
     */
    private val walletCreator = WalletLinkController(
        defaultAPI, preference, uniqueSubscriptions,
        { moneyTokenDelegate.requestAuthorization(viewState as MoneyTokenDelegate.MoneyTokenView) },
        { phoneState ->
            when (phoneState) {
                // ACTIVE leads to SHORT_RULES and NONE to PHONE_CONFIRM; any other phone state
                // throws.
                LinkedPhoneState.ACTIVE -> router.navigateTo("SHORT_RULES", null)
                LinkedPhoneState.NONE -> router.navigateTo("PHONE_CONFIRM", null)
                else -> throw IllegalStateException("Unknown LinkedPhoneState")
            }
        },
        { it?.let { router.showFailure(it) } },
        { viewState.hideProgress() },
        { viewState.showProgress() },
        { viewState.showSuccess() }
    )

    val moneyTokenDelegate = MoneyTokenDelegate(
        preference, defaultAPI, uniqueSubscriptions, migrationInteractor,
        { viewState.showRetry() },
        { ensureUserName() },
        { viewState.hideProgress() },
        { viewState.showProgress() },
        { viewState.showSuccess() }
    )

    /**
     * Final gate of the flow: with a saved auto-payment name the setup finishes, otherwise the
     * name screen opens prefilled with the stored user name, empty before any payment stored one.
     */
    fun ensureUserName() {
        if (preference.hasAutoPaymentName()) {
            viewState.finishAutoPaySetup()
        } else viewState.showUserName(preference.userName.orEmpty())
    }

    fun startAutoPay() {
        // With a stored token, setup goes straight to the name check; otherwise walletCreator
        // takes over, and its callbacks above may request authorization or navigate.
        if (preference.hasMoneyToken()) {
            ensureUserName()
        } else walletCreator.notifyAlreadyHasWallet()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs only on the first attach, so the info step is not pushed again when the view
        // is recreated.
        viewState.showNextStep()
    }

    fun openSupportScreen() {
        router.showInfo(StringIds.supportMessage)
    }

    fun onMoneyTokenReceived(url: String) {
        // The delegate processes the redirect URL and, on success, continues with the same name
        // check as the other paths.
        moneyTokenDelegate.handleRedirect(url) { ensureUserName() }
    }

    fun showMessage(@StringRes message: Int) {
        router.showInfo(message)
    }
}

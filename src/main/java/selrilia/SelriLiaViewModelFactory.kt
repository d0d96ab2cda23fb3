/*
 * Creates the SelriLia view model for ViewModelProvider, wiring SelriLiaViewModelImpl with the
 * given runners and a CashbackApiRepositoryImpl built around the WalletLoyaltyApi.
 */
package selrilia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.action.Runners
import app.viewmodel.SelriLiaViewModel
import ru.quasano.money.cashback.partners.domen.SelriLiaViewModelImpl
import ru.quasano.money.cashback.repository.CashbackApiRepositoryImpl
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi

class SelriLiaViewModelFactory(
    private val executors: Runners,
    private val cashbackApi: WalletLoyaltyApi
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // Only an exact match on SelriLiaViewModel is accepted, so a subclass or any other class
        // throws IllegalStateException.
        modelClass == SelriLiaViewModel::class.java -> {
            SelriLiaViewModelImpl(
                executors,
                CashbackApiRepositoryImpl(cashbackApi)
            ) as T
        }
        else -> throw IllegalStateException("not find ViewModel")
    }
}

/*
 * An Android ViewModel factory that builds one SelriLiaViewModelFactory from the runners and the
 * loyalty API and hands matching requests to it.
 */
package zalbevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.action.Runners
import selrilia.SelriLiaViewModelFactory
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi
import app.viewmodel.SelriLiaViewModel

/**
 * Only SelriLiaViewModel is served; creation is delegated to SelriLiaViewModelFactory.
 */
class ComponentViewModelFactory(executors: Runners, cashbackApi: WalletLoyaltyApi) :
        ViewModelProvider.NewInstanceFactory() {

    /**
     * Created once per factory instance and reused for every create call.
     */
    private val viewModelFactory = SelriLiaViewModelFactory(
            executors,
            cashbackApi,
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is an exact class match, so a subclass or any other ViewModel goes to the
        // exception.
        if (modelClass == SelriLiaViewModel::class.java) {
            return viewModelFactory.create(modelClass)
        }
        throw IllegalStateException("not find ViewModel")
    }
}

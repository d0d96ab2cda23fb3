package details

import androidx.lifecycle.LiveData
import currency.exchange.CurrencyDetailsEvent
import ru.quasano.money.allAccounts.renreMex.details.domain.CurrencyAccountDetailsState

/**
 * View model of the currency account details screen: the screen observes [state] and reports the
 * user's actions through [onEvent].
 */
internal interface CurrencyAccountDetailsViewModel {

    val state: LiveData<CurrencyAccountDetailsState>

    fun onEvent(event: CurrencyDetailsEvent)
}

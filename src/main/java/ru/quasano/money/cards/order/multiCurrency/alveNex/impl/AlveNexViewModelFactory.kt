package ru.quasano.money.cards.order.multiCurrency.alveNex.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.currencies.CurrencyState
import currency.selection.CurrencySelector
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f

/**
 * Builds the AlveNex view model; every call to create yields the same kind of model
 * regardless of which class is requested.
 */
class AlveNexViewModelFactory(private val interactor: CurrencySelector) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked, so requesting any class other than the one e builds fails at the call
     * site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = e(
        "AlveNex",
        // Starts in the empty state and immediately shows it
        { f.a(CurrencyState.Empty) { f { this@e.b().invoke(c()) } } },
        {
            AlveNexBusinessLogic(
                b(),
                a(),
                c(),
                interactor
            )
        }
    ) as T

    companion object
}

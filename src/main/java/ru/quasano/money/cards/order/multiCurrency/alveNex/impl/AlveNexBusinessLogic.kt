/*
 * Reduces a currency-selection screen: invoke takes the current CurrencyState and an incoming
 * CurrencyAction and returns an f_2 built from the next state plus follow-up work. It dispatches
 * first on the state's type, then on the action's. Selection changes go to the CurrencySelector
 * together with the current selection, while showState and source are handed into the returned
 * value. States move from Empty to Content once a package arrives, then to FinishChoosing after
 * acceptance.
 */
package ru.quasano.money.cards.order.multiCurrency.alveNex.impl

import app.ui.currencies.CurrencyAction
import app.ui.currencies.CurrencyHelper
import app.ui.currencies.CurrencyState
import currency.selection.CurrencySelector
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

class AlveNexBusinessLogic(
        val showState: suspend (CurrencyState) -> CurrencyAction,
        private val showEffect: suspend (CurrencyHelper) -> Unit,
        val source: suspend () -> CurrencyAction,
        val interactor: CurrencySelector
) : (CurrencyState, CurrencyAction) -> f_2<CurrencyState, CurrencyAction> {

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * CurrencyState subtype. A new state type must be added here.
     */
    override fun invoke(state: CurrencyState, action: CurrencyAction): f_2<CurrencyState, CurrencyAction> {
        return when (state) {
            is CurrencyState.Empty -> handleEmpty(state, action)
            is CurrencyState.Content -> handleContent(state, action)
            is CurrencyState.FinishChoosing -> f_2.c.b(state, source)
        }
    }

    /**
     * Selecting or unselecting passes the current selection and the chosen currency to the
     * interactor, without changing the state here. The selection is replaced only by
     * UpdateSelectedCurrencies. Any unlisted action passes the unchanged state to f_2.c.b.
     */
    private fun handleContent(state: CurrencyState.Content, action: CurrencyAction): f_2<CurrencyState, CurrencyAction> {
        return when (action) {
            is CurrencyAction.SelectCurrency ->
                f_2.c.a(state) {
                    f {
                        interactor.addCurrency(state.selectedCurrencies, action.currency)
                    }
                    f(source)
                }
            is CurrencyAction.UnselectCurrency ->
                f_2.c.a(state) {
                    f {
                        interactor.removeCurrency(state.selectedCurrencies, action.currency)
                    }
                    f(source)
                }
            is CurrencyAction.UpdateSelectedCurrencies ->
                f_2.c.a(state.copy(selectedCurrencies = action.selectedCurrencies)) {
                    f {
                        showState(c())
                    }
                }
            is CurrencyAction.AcceptAccounts -> f_2.c.a(CurrencyState.FinishChoosing(state.selectedCurrencies)){
                i {
                    showState(c());
                }
                f(source)
            }
            else -> f_2.c.b(state, source);
        }
    }

    /**
     * Before a package arrives, only SetMultiCurrencyPackage is handled: it copies the opened,
     * available and selected currencies from the action into a new Content. Any other action
     * passes the unchanged Empty state on.
     */
    private fun handleEmpty(state: CurrencyState.Empty, action: CurrencyAction): f_2<CurrencyState, CurrencyAction> {
        return when (action) {
            is CurrencyAction.SetMultiCurrencyPackage ->
                f_2.c.a(
                        CurrencyState.Content(
                                openedCurrencies = action.openedCurrencies,
                                availableCurrencies = action.availableCurrencies,
                                selectedCurrencies = action.selectedCurrencies))
                {
                    f { showState(c()) }
                }
            else -> f_2.c.b(state, source);

        }
    }

}

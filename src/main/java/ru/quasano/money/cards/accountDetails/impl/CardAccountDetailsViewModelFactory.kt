/*
 * Creates the card account-details view model: a RuntimeViewModel named "CardAccountDetails". Its
 * first block starts from the Empty state and declares two inputs. Its second block builds
 * CardAccountDetailsBusinessLogic around the same use case.
 */
package ru.quasano.money.cards.accountDetails.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.accountdetails.AccountDetailsUseCase
import cards.accountDetails.state.AccountDetailsEffect
import cards.accountDetails.state.AccountDetailsEvent
import cards.accountDetails.state.AccountDetailsViewState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class CardAccountDetailsViewModelFactory(
    private val interactor: AccountDetailsUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so every request gets this RuntimeViewModel cast unchecked to T,
     * which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<AccountDetailsViewState, AccountDetailsEvent, AccountDetailsEffect>(
            "CardAccountDetails",
            {
                Out(AccountDetailsViewState.Empty) {
                    input { showState(state) }
                    // The constructor's use case feeds both this input and the business logic
                    // built below.
                    input { interactor.loadAccountDetails() }
                }
            },
            {
                CardAccountDetailsBusinessLogic(showState, showEffect, source, interactor)
            }
        ) as T
    }
}

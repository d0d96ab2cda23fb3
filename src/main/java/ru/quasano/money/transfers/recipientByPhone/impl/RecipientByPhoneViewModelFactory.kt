/*
 * Builds the recipient-by-phone view model as a RuntimeViewModel named "RecipientByPhone" from two
 * lambdas. The first lambda sets up the starting Loading state and a fetch through the interactor.
 * The second lambda builds RecipientByPhoneBusinessLogic. The same interactor instance feeds both
 * lambdas.
 */
package ru.quasano.money.transfers.recipientByPhone.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.transfers.recipient.RecipientByPhoneDataSource
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * Creates the recipient-by-phone view model on the march runtime.
 */
internal class RecipientByPhoneViewModelFactory(
    private val interactor: RecipientByPhoneDataSource
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = RuntimeViewModel(
            "RecipientByPhone",
            {
                // Start in the loading state, show it and request the recipient data.
                f_2(RecipientByPhoneState.Loading) {
                    f { this@RuntimeViewModel.b()(c()) }
                    f { interactor.fetchRecipientOptions() }
                }
            },
            {
                // Links the logic to the view model's b(), a() and c() values and to the
                // interactor shared with the start lambda.
                RecipientByPhoneBusinessLogic(
                    showState = b(),
                    showEffect = a(),
                    source = c(),
                    interactor = interactor
                )
            }
        )
        // Type erasure means this cast never fails here. Any requested modelClass receives a
        // RuntimeViewModel.
        return viewModel as T
    }

    companion object
}

/*
 * Builds the prepare-confirmation view model under the key "prepareConfirmation", pairing an
 * initial Idle state with a business logic that receives the constructor's confirmation provider.
 */
package ru.quasano.money.identification.identificationConfirmation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import identification3.IdentificationConfirmationProvider
import ru.quasano.money.identification.identificationConfirmation.PrepareConfirmationBusinessLogic
import ru.quasano.money.identification.identificationConfirmation.PrepareConfirmationState
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f

class PrepareConfirmationViewModelFactory(
        private val interactor: IdentificationConfirmationProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and returns the same kind of object for any request; the unchecked cast
     * to T means a mismatched request fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return e(
                "prepareConfirmation",
                {
                    // Starts idle and waits for the action that the runtime produces from the current state
                    f.a(PrepareConfirmationState.Idle) {
                        f { this@e.b().invoke(this@a.c()) }
                    }
                },
                {
                    // Each create call builds a new business logic; only the provider comes from
                    // this factory.
                    PrepareConfirmationBusinessLogic(
                            b(),
                            a(),
                            c(),
                            interactor
                    )
                }
        ) as T
    }

    companion object
}

/*
 * Builds the entry-point ViewModel by passing e a name, an initial f_2 result from ErrorDismissed,
 * and a factory for EntryPointBusinessLogic.
 */
package ru.quasano.money.entryPoint.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.screen.state3.ErrorState
import app.screen.state3.LoadState
import app.screen.state3.SyncState
import app.startup.StartupInteractor

class EntryPointViewModelFactory(
    private val interactor: StartupInteractor
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so the same kind of object is returned whatever T is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = e<ErrorState, LoadState, SyncState>(
        "EntryPoint",
        {
            f_2.a(ErrorState.ErrorDismissed) {
                // Shows the current state; the action it returns is fed back in
                f { this@e.b()(this@a.c()) }
            }
        },
        {
            // Each created logic shares the interactor held by this factory, while its three
            // callbacks come from b, a and c.
            EntryPointBusinessLogic(
                showState = b(),
                showEffect = a(),
                source = c(),
                interactor = interactor
            )
        }
    ) as T

    companion object
}

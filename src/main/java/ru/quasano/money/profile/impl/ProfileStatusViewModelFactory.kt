/*
 * Creates the profile status view model by passing e the "ProfileStatus" key, a block that
 * registers a ContentState.Retry handler, and a block that builds ProfileStatusBusinessLogic
 * around the interactor. The result of e is cast to the requested T.
 */
package ru.quasano.money.profile.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.state.AccountStateSource
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ui.state2.Placeholder
import ui.state2.ContentState
import ui.state2.LoadState

internal class ProfileStatusViewModelFactory(
    private val interactor: AccountStateSource
) : ViewModelProvider.NewInstanceFactory() {

    companion object {}

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<ContentState, LoadState, Placeholder>(
            "ProfileStatus",
            {
                // Retry is the only state that reloads here: it runs the first effect block, then
                // calls interactor.load().
                f_2.c.a(ContentState.Retry) {
                    f { this@e.b()(c()) }
                    f { interactor.load() }
                }
            },
            {
                // The same interactor instance backs both this business logic and the Retry reload
                // above.
                ProfileStatusBusinessLogic(b(), a(), c(), interactor)
            }
        ) as T
    }
}

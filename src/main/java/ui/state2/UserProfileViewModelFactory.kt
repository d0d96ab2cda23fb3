/*
 * Supplies the user profile view model, built with the given runners and account provider.
 */
package ui.state2

import account.AccountProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.action.Runners
import ru.quasano.money.profile.domain.UserProfileViewModel
import ru.quasano.money.profile.domain.UserProfileViewModelImpl

internal class UserProfileViewModelFactory(
    private val executors: Runners,
    private val accountProvider: AccountProvider
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the UserProfileViewModel interface class is accepted; any other class, including
        // the Impl class itself, throws IllegalStateException.
        check(modelClass == UserProfileViewModel::class.java)
        return UserProfileViewModelImpl(executors, accountProvider) as T
    }
}

/*
 * Profile view model that builds menu items from whether the current account has a non-empty
 * auxToken, first in the constructor and again on each refresh.
 */
package ru.quasano.money.profile.domain

import androidx.lifecycle.MutableLiveData

import account.AccountProvider

import ui.state2.ProfileMenu
import app.common.action.Runners

internal class UserProfileViewModelImpl(
    private val executors: Runners,
    private val accountProvider: AccountProvider
) : UserProfileViewModel() {

    /**
     * Built at construction, so observers get a value at once. This throws if accountProvider has
     * no account yet.
     */
    override val state = MutableLiveData(
        ProfileScreenState(states = ProfileMenu.createMenuItems(accountProvider.account!!.auxToken.isNotEmpty()))
    )

    override fun refresh() {
        // Runs off the main thread, which is why the result goes through postValue rather than
        // setValue.
        executors.backgroundRunner {
            val isPinRequested = accountProvider.account!!.auxToken.isNotEmpty()
            state.postValue(ProfileScreenState(states = ProfileMenu.createMenuItems(isPinRequested)))
        }
    }
}

package ru.quasano.money.profile.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import profilestate.ScreenState

/**
 * Screen state is exposed read-only; refresh() rebuilds it.
 */
abstract class UserProfileViewModel : ViewModel() {
    abstract val state: LiveData<ScreenState>
    abstract fun refresh()
}

/*
 * Abstract profile screen model that exposes observable screen state and a refresh trigger.
 */
package ru.quasano.money.profile.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel


abstract class UserProfileViewModel : ViewModel() {
    abstract val state: LiveData<ProfileScreenState>
    abstract fun refresh()
}

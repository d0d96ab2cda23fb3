/*
 * Holds the switcher's screen state, a loading value and the user list; create derives the loading
 * value only from whether the list is empty.
 */
package com.vk.auth.multiaccount

import com.vk.auth.multiaccount.MultiAccountSwitcherContract.StateLoading

internal data class MultiAccountSwitcherState(
    val loading: StateLoading,
    val data: List<MultiAccountUser>
) {

    override fun toString(): String = "State(loading=$loading, data=$data)"

    companion object FACTORY {

        fun create(data: List<MultiAccountUser>): MultiAccountSwitcherState {
            return MultiAccountSwitcherState(
                loading = StateLoading.of(data.isEmpty()),
                data = data
            )
        }
    }
}

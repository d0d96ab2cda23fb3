/*
 * A sealed UI state that is either loaded content with an optional description or loading.
 */
package ru.quasano.money.migration_account

sealed class LoadState {
    data class Content(val description: String?): LoadState()

    object LoadingState: LoadState() {
        override fun toString(): String {
            return "Loading"
        }
    }
}

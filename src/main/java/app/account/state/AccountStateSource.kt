/*
 * Declares a suspending source that loads account state as a LoadState.
 */
package app.account.state

import ui.state2.LoadState

interface AccountStateSource {
    suspend fun load(): LoadState
}

package app.profile

import ui.content.state.LoadState

/**
 * Provider for actions.
 *
 */
interface ActionProvider {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun fetchAction(): LoadState
}

/*
 * Supplies the load action for the first load and for a retry, each through a suspending call.
 */
package app.zenveVia

import app.catalog.state.LoadContentState

interface ActionSource {
    suspend fun loadInitialAction(): LoadContentState
    suspend fun loadRetryAction(): LoadContentState
}

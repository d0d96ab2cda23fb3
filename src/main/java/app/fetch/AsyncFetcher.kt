package app.fetch

import app.state.GetOptionsState

interface AsyncFetcher {
    /**
     * Suspends until a result is ready and delivers it as a GetOptionsState value.
     */
    suspend fun fetch(): GetOptionsState
}

package countries.state

import valsanex.ValsaNexLoadState

/**
 * Loads the top-up options state, which may need a suspend call.
 */
interface StateFetcher {

    suspend fun fetchState() : ValsaNexLoadState
}

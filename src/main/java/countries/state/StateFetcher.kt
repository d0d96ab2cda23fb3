/*
 * Declares one suspending call that fetches state and returns it as a ValsaNexAction.
 */
package countries.state

import valsanex.ValsaNexAction

interface StateFetcher {

    suspend fun fetchState() : ValsaNexAction
}

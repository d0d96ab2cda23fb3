/*
 * Declares an account string on top of the Identifiable contract.
 */
package account.api

import oauth.scope.Identifiable

interface AccountInfoSource : Identifiable {

    val account: String
}

/*
 * Declares the contract for loading account details content as an Outcome.
 */
package accountdetails2

import accountdetails.AccountDetailsContent
import api.result.Outcome

interface AccountDetailsLoader {
    fun loadAccountDetails(): Outcome<AccountDetailsContent>
}

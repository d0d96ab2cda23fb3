/*
 * Sealed set of one-off side effects: sharing account details with an account id, dismissing, or
 * opening a URL.
 */
package cards.accountDetails.state

import accountdetails.AccountDetails

sealed class AccountDetailsEffect {
    data class ShareAccountDetails(val data: AccountDetails, val accountId: String) : AccountDetailsEffect()
    object Dismiss : AccountDetailsEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    data class OpenLink(val url: String) : AccountDetailsEffect()
}

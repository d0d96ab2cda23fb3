/*
 * Sealed set of inputs for the account details screen. It covers user intents such as requesting a
 * details type, refreshing, closing, dismissing, retrying or copying a parameter. It also covers
 * load outcomes, which carry either content with an account id or a failure.
 */
package cards.accountDetails.state

import accountdetails.AccountDetailsContent
import api.error.Failure2
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsParameterType
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

sealed class AccountDetailsEvent {
    object Idle : AccountDetailsEvent() {
        /**
         * A Kotlin object otherwise prints as its name plus a hash, so returning the simple class
         * name keeps logs short and stable.
         */
        override fun toString(): String = javaClass.simpleName
    }
    data class GetAccountDetails(val type: AccountDetailsType) : AccountDetailsEvent()
    object Refresh : AccountDetailsEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Close : AccountDetailsEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Dismiss : AccountDetailsEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    object Retry : AccountDetailsEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    data class SuccessGetData(val content: AccountDetailsContent, val accountId: String) : AccountDetailsEvent()
    data class Fail(val failure: Failure2) : AccountDetailsEvent()
    data class CopyValue(val parameterType: AccountDetailsParameterType) : AccountDetailsEvent()
}

/*
 * Declares the analytics sender, an AccountProvider exposed as cardRepository, and the IO and main
 * dispatchers an implementer must supply.
 */
package businesscard

import account.AccountProvider
import analytics4.AnalyticsListener
import kotlinx.coroutines.CoroutineDispatcher

interface TransferAmountDependencies {

    val analyticsSender: AnalyticsListener

    val cardRepository: AccountProvider

    val ioDispatcher: CoroutineDispatcher

    val mainDispatcher: CoroutineDispatcher
}

/*
 * Blocks the calling thread until card issuing for one account reaches a final status, then
 * reports whether a card is stored for it. The issuing flow is collected in the given scope while
 * a CountDownLatch holds the caller. The collector writes the shared result and releases the
 * latch. Only the collector releases the latch, so the caller must not run on a thread the scope
 * needs in order to run that collector.
 */
package ru.quasano.money.auth.external

import accountauth.ContactlessCardRepository
import api.error.TechnicalFailure
import api.result.Outcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CountDownLatch
import ru.quasano.money.account.YmAccount
import ru.quasano.money.contactless.McbpHceServiceImpl

class ContactlessCardRepositoryImpl(private val scope: CoroutineScope) : ContactlessCardRepository {

    override fun activateAccount(account: YmAccount): Outcome<Unit> {
        val hceService = McbpHceServiceImpl.getServiceInstance()
        val countDown = CountDownLatch(1)
        // Starts as a failure. An ERROR status, or COMPLETED with no stored card, therefore
        // returns this failure.
        var result: Outcome<Unit> = Outcome.Failure(TechnicalFailure())

        hceService.observeCardIssuing(account.accountId)
            .onEach { state ->
                if (state.status == McbpHceServiceImpl.CardProvisionStatus.COMPLETED &&
                    hceService.getCard(account.accountId) != null
                ) {
                    result = Outcome.Success(Unit)
                }
                // COMPLETED and ERROR are the final statuses. Either one marks the card consumed
                // and releases the latch. Any other status keeps the caller waiting.
                if (state.status == McbpHceServiceImpl.CardProvisionStatus.COMPLETED ||
                    state.status == McbpHceServiceImpl.CardProvisionStatus.ERROR
                ) {
                    hceService.markCardConsumed(account.accountId)
                    countDown.countDown()
                }
            }
            .launchIn(scope)
        // There is no timeout: this waits until a final status arrives.
        countDown.await()
        return result
    }
}

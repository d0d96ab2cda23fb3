/*
 * Declares repository calls for linked bank card titles, push confirmation and pending
 * confirmations. Each call returns its result wrapped in Outcome.
 */
package wallet.api.services

import api.result.Outcome
import app.elsaro.EditLinkedBankCardTitleRequest
import app.elsaro.LinkedBankCard
import app.elsaro.LinkedBankCardEmptyResult
import ru.quasano.money.account.models.ElsaRo
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation
import kotlin.Unit

interface PendingConfirmationRepository {

    fun requestConfirmation(request: EditLinkedBankCardTitleRequest): Outcome<LinkedBankCard>

    /**
     * requestId defaults to null, so callers may confirm a push with only its pushId.
     */
    fun confirmPush(pushId: String, requestId: String? = null): Outcome<Unit>

    fun getPendingConfirmations(): Outcome<List<PendingConfirmation>>

    fun editElsaRoTitle(card: ElsaRo): Outcome<LinkedBankCardEmptyResult>

}

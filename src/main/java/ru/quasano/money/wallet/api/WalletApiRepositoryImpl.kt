/*
 * Calls WalletService by building a request, running the returned call synchronously with
 * execute(), and mapping the response into an Outcome, all inside the execute wrapper. Two methods
 * check the type of the decoded body, and the other two check only the response's success flag.
 * Every failure path yields a TechnicalFailure with no detail.
 */
package ru.quasano.money.wallet.api

import api.error.TechnicalFailure
import api.result.Outcome
import app.elsaro.EditLinkedBankCardTitleRequest
import app.elsaro.LinkedBankCard
import app.elsaro.LinkedBankCardEmptyResult
import app.elsaro.LinkedBankCardSuccessResponse
import app.elsaro.UnlinkCardRequest
import loyalty.model.ConfirmPushRequest
import pendingconfirmations.PendingConfirmationsSuccessResponse
import ru.quasano.money.account.models.ElsaRo
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation
import wallet.api.services.PendingConfirmationRepository
import wallet.api.services.WalletService

class WalletApiRepositoryImpl(
    private val service: WalletService
) : PendingConfirmationRepository {
    override fun requestConfirmation(request: EditLinkedBankCardTitleRequest): Outcome<LinkedBankCard> {
        return execute {
            service.editLinkedBankCardTitle(request)
                .execute()
                .body()
                .let {
                    // A null body fails this type check just like any response object other than
                    // LinkedBankCardSuccessResponse, so both become a TechnicalFailure.
                    if (it is LinkedBankCardSuccessResponse) {
                        Outcome.Success(it.linkedBankCard)
                    } else {
                        Outcome.Failure(TechnicalFailure())
                    }
                }
        }
    }

    /**
     * requestId may be null and is passed into ConfirmPushRequest as given.
     */
    override fun confirmPush(pushId: String, requestId: String?): Outcome<Unit> {
        return execute {
            val result = service.confirmPush(ConfirmPushRequest(pushId, requestId)).execute()
            // Only isSuccessful is inspected; the response body is ignored, so success
            // carries Unit.
            if (result.isSuccessful) {
                Outcome.Success(Unit)
            } else {
                Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun getPendingConfirmations(): Outcome<List<PendingConfirmation>> {
        return execute {
            service.getPendingConfirmations()
                .execute()
                .body()
                .let {
                    if (it is PendingConfirmationsSuccessResponse) {
                        // A null pendingConfirmations list becomes an empty list, so callers see a
                        // missing field the same way as an empty one.
                        Outcome.Success(it.pendingConfirmations ?: emptyList())
                    } else {
                        Outcome.Failure(TechnicalFailure())
                    }
                }
        }
    }

    /**
     * Only card.id is sent, and a success returns the LinkedBankCardEmptyResult object rather than
     * any data from the response.
     */
    override fun editElsaRoTitle(card: ElsaRo): Outcome<LinkedBankCardEmptyResult> {
        return execute {
            val result = service.unlinkCard(UnlinkCardRequest(card.id)).execute()
            if (result.isSuccessful) {
                Outcome.Success(LinkedBankCardEmptyResult)
            } else {
                Outcome.Failure(TechnicalFailure())
            }
        }
    }
}

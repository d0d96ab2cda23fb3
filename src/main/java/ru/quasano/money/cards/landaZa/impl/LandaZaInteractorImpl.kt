/*
 * Turns calls to the wallet gateway and the card repository into one LandaZaAction per user step.
 * Each method stops at the first failed Outcome and passes its Failure through mapFailure, so
 * callers get an action rather than an Outcome. activateCard chains three calls, each feeding its
 * result into the next. addCard and updateCard use one rule to find a card that is already in the
 * wallet: the same expiry date and masked PAN, and not DISPOSED. The class keeps no mutable state
 * of its own beyond the two repositories.
 */
package ru.quasano.money.cards.landaZa.impl

import android.net.Uri
import api.error.Failure
import api.result.Outcome
import app.cards.repository.CardRepository
import app.cards.repository.LandaZaGateway
import app.landaza.model.CardTokenizationFailure
import app.landaza.model.ConnectionMirFailure
import app.landaza.model.MirCardInfo
import landaza.cards.LandaZaActions
import evmeno.LandaZaAction
import ru.quasano.money.cards.api.tokenization.CardTokenizationRuleViolationType
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.quasano.money.cards.landaZa.domain.CardState
import ru.quasano.money.cards.landaZa.domain.ErrorType
import ru.quasano.money.cards.landaZa.domain.MirCardState
import ru.quasano.money.cards.landaZa.domain.PaymentSystem

class LandaZaInteractorImpl(
    private val landaZaRepository: LandaZaGateway,
    private val landaZaTokenizationRepository: CardRepository
) : LandaZaActions {

    /**
     * The nested whens return the first failure, so later calls are skipped. For example, a failed
     * getWalletInfo means loadCardWithHost is never called. The wallet info is passed along with
     * the card id, and the value returned is what bindCard takes.
     */
    override suspend fun activateCard(cardId: String): LandaZaAction {
        return when (val infoResult = landaZaRepository.getWalletInfo()) {
            is Outcome.Success -> {
                val hostInfo = infoResult.value
                when (val referenceIdResult = landaZaTokenizationRepository.loadCardWithHost(cardId, hostInfo)) {
                    is Outcome.Success -> {
                        when (val intentResult = landaZaRepository.bindCard(referenceIdResult.value)) {
                            is Outcome.Success -> {
                                LandaZaAction.RunAddCardIntent(intentResult.value)
                            }
                            is Outcome.Failure -> {
                                mapFailure(intentResult.error)
                            }
                        }
                    }
                    is Outcome.Failure -> {
                        mapFailure(referenceIdResult.error)
                    }
                }
            }
            is Outcome.Failure -> {
                mapFailure(infoResult.error)
            }
        }
    }

    /**
     * Uri.parse does not validate its input, so any session string still yields an update action.
     */
    override suspend fun refresh(): LandaZaAction {
        return when (val sessionResult = landaZaRepository.getSessionId()) {
            is Outcome.Success -> {
                LandaZaAction.RunUpdateLandaZa(Uri.parse(sessionResult.value))
            }
            is Outcome.Failure -> {
                mapFailure(sessionResult.error)
            }
        }
    }

    /**
     * Ends in Submit when the card is not an active MIR card or is already in the wallet, and in
     * Start when isAvailable is false. It reaches Cancel only after every check finds no match.
     */
    override suspend fun addCard(cardInfo: CardInfo): LandaZaAction {
        // Null network or state also fails this test. For example, VISA ACTIVE, MIR BLOCKED or MIR
        // with a null state each return Submit without any wallet call.
        if (cardInfo.paymentSystemType != PaymentSystem.MIR || cardInfo.cardState != CardState.ACTIVE) {
            return LandaZaAction.Submit
        }

        val isAvailableResult = landaZaRepository.isAvailable()
        if (isAvailableResult is Outcome.Failure) {
            return mapFailure(isAvailableResult.error)
        }

        // Here the Outcome can only be a Success, since a Failure has already returned.
        if (!(isAvailableResult as Outcome.Success).value) {
            return LandaZaAction.Start
        }

        val landaZaCardsResult = landaZaRepository.getCards()
        if (landaZaCardsResult is Outcome.Failure) {
            return mapFailure(landaZaCardsResult.error)
        }

        // The strings are compared exactly. A card whose only wallet copy is DISPOSED falls
        // through to the per-token check.
        val landaZaCards = (landaZaCardsResult as Outcome.Success).value.filter {
            it.mExpiryDate == cardInfo.expiryDate &&
                it.mMaskedPan == cardInfo.maskedPan &&
                it.mState != MirCardState.DISPOSED
        }
        if (landaZaCards.isNotEmpty()) {
            return LandaZaAction.Submit
        }

        val cardTokensResult = landaZaTokenizationRepository.loadCardDetails(cardInfo.cardId)
        if (cardTokensResult is Outcome.Failure) {
            return mapFailure(cardTokensResult.error)
        }

        (cardTokensResult as Outcome.Success).value.forEach { cardToken ->
            val landaZaCardResult = landaZaRepository.getCard(cardToken.tokenIdentifier)
            // Because forEach is inline, these returns exit addCard itself. A failed lookup for
            // any token aborts with that failure, even if a later token would have matched.
            if (landaZaCardResult is Outcome.Failure) {
                return mapFailure(landaZaCardResult.error)
            }
            val landaZaCard = (landaZaCardResult as Outcome.Success).value
            // Results of any other type never count as a match.
            if (landaZaCard is MirCardInfo) {
                if (landaZaCard.mState != MirCardState.DISPOSED) {
                    return LandaZaAction.Submit
                }
            }
        }

        // Also reached when loadCardDetails returns an empty list.
        return LandaZaAction.Cancel
    }

    /**
     * Unlike addCard, it skips the network, state and availability checks and the token lookup. A
     * match gives Dismiss, and no match gives Initialize.
     */
    override suspend fun updateCard(cardInfo: CardInfo): LandaZaAction {
        val landaZaCardsResult = landaZaRepository.getCards()
        if (landaZaCardsResult is Outcome.Failure) {
            return mapFailure(landaZaCardsResult.error)
        }

        // Uses the same match rule as addCard, so both agree on what counts as added.
        val landaZaCards = (landaZaCardsResult as Outcome.Success).value.filter {
            it.mExpiryDate == cardInfo.expiryDate &&
                it.mMaskedPan == cardInfo.maskedPan &&
                it.mState != MirCardState.DISPOSED
        }
        return when {
            landaZaCards.isNotEmpty() -> {
                LandaZaAction.Dismiss
            }
            else -> {
                LandaZaAction.Initialize
            }
        }
    }

    /**
     * APP_UPDATE_REQUIRED and CARD_NOT_ELIGIBLE get their own actions instead of FailMessage. Any
     * other Failure type is shown.
     */
    private fun mapFailure(failure: Failure): LandaZaAction {
        // For example, a ConnectionMirFailure with ACCESS_DENIED gives FailMessage holding the
        // original failure, while one with APP_UPDATE_REQUIRED gives Done.
        return when (failure) {
            is ConnectionMirFailure -> {
                if (failure.errorType == ErrorType.APP_UPDATE_REQUIRED) {
                    LandaZaAction.Done
                } else {
                    LandaZaAction.FailMessage(failure)
                }
            }
            is CardTokenizationFailure -> {
                if (failure.errorType == CardTokenizationRuleViolationType.CARD_NOT_ELIGIBLE) {
                    LandaZaAction.Close
                } else {
                    LandaZaAction.FailMessage(failure)
                }
            }
            else -> {
                LandaZaAction.FailMessage(failure)
            }
        }
    }
}

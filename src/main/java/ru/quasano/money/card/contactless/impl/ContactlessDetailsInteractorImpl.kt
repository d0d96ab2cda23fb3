/*
 * Maps contactless card actions to ContactlessEvent values for the details screen. Each suspend
 * method calls the card API, local card storage or the HCE repository and turns an Outcome success
 * or failure into one event. getContactlessCard loads the card stored for the current account id,
 * refreshes its prolongated close date from the API and clears the suggestion flag. deactivateCard
 * wipes local HCE data only after the remote close has succeeded.
 */
package ru.quasano.money.card.contactless.impl

import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import api.error.TechnicalFailure
import api.result.Outcome
import app.contactless.card.ContactlessCardRepository
import app.dao.McbpCardDao
import app.mapping.toContactlessCard
import cards.messages.CardApi
import contactless.payment.ContactlessDetailsInteractor
import pin.card.SetPinRequestDomain
import ru.quasano.money.card.contactless.ContactlessEffect
import ru.quasano.money.card.contactless.ContactlessEvent
import ru.quasano.money.contactless.McbpContactlessCard

internal class ContactlessDetailsInteractorImpl(
    private val accountPrefsProvider: AccountPrefsProvider,
    private val mcbpCardRepository: McbpCardDao,
    private val mcbpHceService: ContactlessCardRepository,
    private val accountProvider: AccountProvider,
    private val cardInfoRepository: CardApi,
) : ContactlessDetailsInteractor {

    override suspend fun submitPin(
        card: McbpContactlessCard,
        pin: String,
        pinRequest: SetPinRequestDomain?
    ): ContactlessEvent {
        // With a null pinRequest no API call is made and Failed with a TechnicalFailure is
        // returned. The inner return exits submitPin directly with ChangePinFail or Dismissed.
        return pinRequest?.let { request ->
            return when (val result = cardInfoRepository.setPin(request, pin)) {
                is Outcome.Failure -> ContactlessEvent.ChangePinFail(result.error)
                is Outcome.Success -> ContactlessEvent.Dismissed
            }
        } ?: ContactlessEvent.Failed(TechnicalFailure())
    }

    override suspend fun activateCard(card: McbpContactlessCard): ContactlessEvent {
        val cardInfoId = card.mcbpCard.id
        // The success value of the change-PIN request is passed unchanged into
        // ShowChangePinScreen.
        return when (val result = cardInfoRepository.requestChangePin(cardInfoId)) {
            is Outcome.Failure -> ContactlessEvent.Failed(result.error)
            is Outcome.Success -> ContactlessEvent.ShowChangePinScreen(result.value)
        }
    }

    override suspend fun deactivateCard(card: McbpContactlessCard): ContactlessEvent {
        // A card without a cardId skips the remote close and counts as success, so the local
        // removal below still runs.
        val blockedResult =
            card.cardId?.let { cardId -> cardInfoRepository.closeHceCard(cardId) }
                ?: Outcome.Success(Unit)
        return when (blockedResult) {
            is Outcome.Failure -> ContactlessEvent.Failed(blockedResult.error)
            is Outcome.Success -> {
                // Requires a current account; a null account throws here.
                val account = accountProvider.account!!
                // Local HCE data is reset and the card removed for the account number only after a
                // successful or skipped remote close.
                mcbpHceService.reset()
                mcbpHceService.removeCard(account.accountNumber)
                ContactlessEvent.CardDeleted(card.cardNumber, account.accountInfo)
            }
        }
    }

    override suspend fun getContactlessCard(): ContactlessEvent {
        val contactlessCard = mcbpCardRepository.getByAccountId(accountPrefsProvider.store.accountId)
            ?.toContactlessCard()
        if (contactlessCard == null) {
            // No stored card for the account id yields Loading rather than an error.
            return ContactlessEvent.Loading
        } else {
            // A failed lookup gives null, which leaves the stored date and the returned card
            // unchanged.
            val prolongatedCloseDate = when (val result = cardInfoRepository.getAdditionalInfoHceCard(contactlessCard.mcbpCard.id)) {
                is Outcome.Success -> result.value.prolongatedCloseDate
                is Outcome.Failure -> null
            }
            // keep the stored close date in sync with the one reported for the card
            val updatedCard = if (contactlessCard.prolongatedCloseDate != prolongatedCloseDate && prolongatedCloseDate != null) {
                // The date is persisted as a string and also copied into the in-memory card, so
                // the returned card matches storage.
                mcbpCardRepository.setProlongatedCloseDate(contactlessCard.id, prolongatedCloseDate.toString())
                contactlessCard.copy(prolongatedCloseDate = prolongatedCloseDate)
            } else {
                contactlessCard
            }
            // The flag is cleared in storage on this load, so NoOp is sent only once: true now
            // gives CardLoaded(card, NoOp) and the next load gives null.
            val isSuggestionRequired = if (contactlessCard.isSuggestionRequired) {
                mcbpCardRepository.setSuggested(contactlessCard.id, false)
                ContactlessEffect.NoOp
            } else {
                null
            }
            return ContactlessEvent.CardLoaded(updatedCard, isSuggestionRequired)
        }
    }
}

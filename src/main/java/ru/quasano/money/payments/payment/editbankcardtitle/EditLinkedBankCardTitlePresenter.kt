/*
 * Renames a linked card by normalising the requested title and sending an
 * EditLinkedBankCardTitleRequest through the repository inside backgroundExecutor. It reports back
 * to the view through onView: submitTitle on Success, or showError with a provider-built message
 * on Failure.
 */
package ru.quasano.money.payments.payment.editbankcardtitle

import cardedit.CardEditTitleView
import cardedit.CardEditPresenter
import app.common.action.Runners
import app.elsaro.EditLinkedBankCardTitleRequest
import app.common.messages.ResourceFailureMessageProvider
import api.result.Outcome
import ru.quasano.money.core.arch.AbstractProgressPresenter
import wallet.api.services.PendingConfirmationRepository

/**
 * Edit linked bank card title presenter.
 */
internal class EditLinkedBankCardTitlePresenter(
        view: CardEditTitleView,
        private val walletRepository: PendingConfirmationRepository,
        private val resourceManager: ResourceFailureMessageProvider,
        executors: Runners
) : AbstractProgressPresenter<CardEditTitleView>(executors, view), CardEditPresenter {

    override fun renameCard(
            cardId: String,
            selectedTitle: String?
    ) {
        backgroundExecutor {
            // a blank title resets the card to its default name
            val title = if (selectedTitle?.replace("\\s+".toRegex(), "")?.isNotEmpty() == true){
                selectedTitle
            }else{
                null
            }
            when (val result = walletRepository.requestConfirmation(EditLinkedBankCardTitleRequest(cardId, title))) {
                is Outcome.Success -> {
                    // The possibly null title is passed as is, and the view substitutes the
                    // default name for null.
                    onView { submitTitle(title) }
                }
                is Outcome.Failure -> {
                    // The failure message is resolved here, before the call moves to the view
                    // through onView.
                    val message = resourceManager.getFailureMessage(result.error)
                    onView { showError(message) }
                }
            }
        }
    }

}

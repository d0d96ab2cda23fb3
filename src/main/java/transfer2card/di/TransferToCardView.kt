/*
 * Lists the operations the transfer-to-card flow can call on its screen. They toggle loading,
 * switch among options, participants, banks, cards, retry, empty and error displays, and open a
 * transfer.
 */
package transfer2card.di

import app.common.action.ScreenView
import cards.linked.LinkedCard
import ru.quasano.money.remoteconfig.model.StringConfigResource
import ru.quasano.money.transfers.repository.TransferOptionsParams
import transfer.options.TransferRecipientParams

interface TransferToCardView : ScreenView {

    fun showLoading()

    fun hideLoading()

    fun showTransferOptions()

    fun showParticipants()

    fun showRetry()

    fun showBanks()

    /**
     * Passes both parameter sets together with a session id string to the next transfer step.
     */
    fun openTransfer(
        transferOptionParams: TransferOptionsParams,
        transferRecipientParams: TransferRecipientParams,
        tmxSessionId: String
    )

    fun showBankPicker()

    fun showMessage(messageId: Int)

    fun showEmptyState()

    fun showCards(cards: List<LinkedCard>)

    /**
     * All three arguments are nullable, so an informer may lack a message, a button title or a
     * link.
     */
    fun showInformer(
        informerMessage: StringConfigResource?,
        buttonTitle: StringConfigResource?,
        buttonUrl: String?
    )

    fun hideNotice()

    fun showError()
}

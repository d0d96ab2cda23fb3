/*
 * Holds a direction entity together with an amount string and its currency, and applies all of
 * them to a TransferScreenView in a single call.
 */
package ru.quasano.money.transfers

import direction.DirectionViewEntity
import ru.quasano.money.core.model.Currency
import transfer.ui.TransferScreenView

/**
 * Показывает представление с инфомрацией о переводе и сумме перевода
 *
 */
internal class ShowContractAmountAction(
        private val entity: DirectionViewEntity,
        private val amount: String,
        private val currency: Currency
) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showContractAmount(view)

    private fun showContractAmount(view: TransferScreenView) {
        // The entity is shown first, then the amount with its currency; the amount string is
        // passed on as is, without parsing or formatting.
        view.showOptionEntity(entity)
        view.showAmount(amount, currency)
    }
}

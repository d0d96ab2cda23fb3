/*
 * Pure reducer for the transfer amount screen: from the current state and an action, it returns
 * the next state, an optional command and an optional effect. SaveAmount issues an
 * AmountPairCommand, and SaveAmountFormatted emits SaveAndDismiss without changing state.
 */
package ru.quasano.money.business_card.impl

import app.actions.AmountPairCommand
import app.businesscard.logic.rangeAmountAction
import ru.quasano.money.business_card.TransferAmountAction
import ru.quasano.money.business_card.TransferAmountEffect
import ru.quasano.money.business_card.TransferAmountState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

internal class TransferAmountBusinessLogic :
    (TransferAmountState, TransferAmountAction) -> Triple<TransferAmountState, Command<*, TransferAmountAction>?, TransferAmountEffect?> {
    override fun invoke(
        state: TransferAmountState,
        action: TransferAmountAction
    ): Triple<TransferAmountState, Command<*, TransferAmountAction>?, TransferAmountEffect?> {
        // Amount is the only state subtype, so this when has a single branch; adding another state
        // makes the compiler require a new branch here.
        return when (state) {
            is TransferAmountState.Amount -> state.handle(action)
        }
    }

    private fun TransferAmountState.Amount.handle(action: TransferAmountAction): Triple<TransferAmountState, Command<*, TransferAmountAction>?, TransferAmountEffect?> {
        return when (action) {
            is TransferAmountAction.AmountFormatted -> i_2.a(TransferAmountState.Amount(action.amount))
            is TransferAmountAction.SaveAmount -> i_2.c(
                this,
                AmountPairCommand(action.amount, ::rangeAmountAction)
            )
            is TransferAmountAction.SaveAmountFormatted -> i_2.b(
                this,
                TransferAmountEffect.SaveAndDismiss(action.amount, action.formattedAmount)
            )
        }
    }
}

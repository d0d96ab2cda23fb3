/*
 * Turns a card's operation restrictions into four CardLimit switches for cash, terminal, internet
 * and card-to-card use. A missing card or a missing matching restriction gives an in-progress
 * entry instead of switch values.
 */
package zalredex

import cards.mirelix.item.CardLimit
import cards.model.Card
import ru.quasano.money.cards.api.model.OperationType
import ru.quasano.money.cards.mireLix.domain.AllowType

private fun buildAllowance(card: Card?, operationType: OperationType, allowType: AllowType): CardLimit {
    return if (card == null) {
        CardLimit(allowType, inProgress = true)
    } else {
        // firstOrNull makes the first restriction with matching types win if several match; a null
        // restrictions list also gives null.
        val operationRestriction = card.operationRestrictions?.firstOrNull { operationRestriction ->
            operationRestriction.types == operationType
        }

        // Example: a card with no E_COMMERCE restriction gives an in-progress PAY_THROUGH_INTERNET
        // entry.
        if (operationRestriction == null) {
            CardLimit(type = allowType, inProgress = true)
        } else {
            // The switch position comes from isAllowed, while editable mirrors isEditable.
            CardLimit(
                type = allowType,
                checked =  operationRestriction.booleanSwitchCardPermission.isAllowed,
                editable = operationRestriction.booleanSwitchCardPermission.isEditable,
                notEditableReasonCode = operationRestriction.booleanSwitchCardPermission.notEditableReasonCode?.name
            )
        }
    }
}

/**
 * The result always has four entries in this fixed order, even for a null card, where all four are
 * in progress.
 */
fun buildAllowances(card: Card?): List<CardLimit> {
    return listOf(
        buildAllowance(card, OperationType.WITHDRAW, AllowType.WITHDRAW_CASH),
        buildAllowance(card, OperationType.POS_PURCHASE, AllowType.PAY_THROUGH_TERMINAL),
        buildAllowance(card, OperationType.E_COMMERCE, AllowType.PAY_THROUGH_INTERNET),
        buildAllowance(card, OperationType.TRANSFER, AllowType.CARD_TO_CARD)
    )
}

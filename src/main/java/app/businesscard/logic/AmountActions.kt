package app.businesscard.logic

import ru.quasano.money.business_card.TransferAmountAction as Action2

/**
 * Wraps an amount string into the AmountFormatted action.
 */
fun formatAmountAction(amount: String): Action2 =
    Action2.AmountFormatted(amount = amount)

/**
 * The first element is the plain amount and the second its formatted form, which may be null.
 */
fun rangeAmountAction(amount: Pair<String, String?>): Action2 =
    Action2.SaveAmountFormatted(amount = amount.first, formattedAmount = amount.second)

package app.businesscard.logic

import ru.quasano.money.business_card.Action2

/**
 * Wraps an amount string into the AmountFormatted action.
 */
fun formatAmountAction(amount: String): Action2 =
    Action2.AmountFormatted(amount = amount)

/**
 * The first element is the formatted amount and the second the amount, which may be null.
 */
fun rangeAmountAction(amount: Pair<String, String?>): Action2 =
    Action2.SaveAmountFormatted(formattedAmount = amount.first, amount = amount.second)

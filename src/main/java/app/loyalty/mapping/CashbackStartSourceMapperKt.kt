/*
 * Converts plain integers into a display label or into a CheckCashbackStartSource value; the two
 * functions are independent and share no state.
 */
package app.loyalty.mapping

import ru.quasano.money.cashback.domain.CheckCashbackStartSource

/**
 * Only 0, 1 and 2 have labels, each shifted up by one (1 gives "2"); any other number, including
 * negatives, gives an empty string.
 */
fun numberToLabel(number: Int): String {
    return when(number) {
        0 ->  "1"
        1 -> "2"
        2 -> "3"
        else -> ""
    }
}

/**
 * Matches on the enum's ordinal, so the result follows the enum's declaration order; any value
 * that is not one of the six listed ordinals gives null.
 */
fun toCheckCashbackStartSource(value: Int): CheckCashbackStartSource? {
    return when (value) {
        CheckCashbackStartSource.PUSH_AFTER_PURCHASE.ordinal -> CheckCashbackStartSource.PUSH_AFTER_PURCHASE
        CheckCashbackStartSource.MAIN_SCREEN.ordinal -> CheckCashbackStartSource.MAIN_SCREEN
        CheckCashbackStartSource.CASHBACK_SECTION.ordinal -> CheckCashbackStartSource.CASHBACK_SECTION
        CheckCashbackStartSource.ICON.ordinal -> CheckCashbackStartSource.ICON
        CheckCashbackStartSource.QUICK_BUTTON.ordinal -> CheckCashbackStartSource.QUICK_BUTTON
        CheckCashbackStartSource.CATALOG.ordinal -> CheckCashbackStartSource.CATALOG
        else -> null
    }
}

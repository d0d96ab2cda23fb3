package ru.quasano.money.loyalty.cards.domain

/**
 * Where the list of loyalty cards was opened from. It travels between screens as its ordinal (see
 * StartSourceMapper), so the order of the constants must stay as it is.
 */
enum class LoyaltyCardListScreenStartSource {
    MAIN_SCREEN,
    CASHBACK_SCREEN,
    CATALOG,
    QUICK_BUTTON,
    WIDGETS
}

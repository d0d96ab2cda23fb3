/*
 * Names the entry points of the cashback check, each with its string value.
 */
package ru.quasano.money.cashback.domain

enum class CheckCashbackStartSource(val value: String) {
    PUSH_AFTER_PURCHASE("pushAfterPurchase"),
    MAIN_SCREEN("mainScreen"),
    CASHBACK_SECTION("cashbackSection"),
    CATALOG("catalog"),
    ICON("icon"),
    QUICK_BUTTON("quickButton")
}

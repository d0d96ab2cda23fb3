/*
 * Lists the places the rate dialog can be opened from; `locationName` is the string
 * `RateMeInjector` passes to `RateControllerFragment.show`.
 */
package ru.quasano.money.rateme

enum class RateMeLocation(val locationName: String) {
    SUCCESS_PAY("success-pay"),
    SUCCESS_TRANSFER("success-transfer"),
    SUCCESS_ADD_LOYALTY("success-add-loyalty"),
    SUCCESS_ADD_VIRTUAL_CARD("success-add-virtual-card"),
    SUCCESS_ORDER_YOOCARD("success-order-yoocard"),
    SUCCESS_IDENTIFICATION("success-identification"),
    SUCCESS_NEW_CURRENCY("success-new-currency"),
    SUCCESS_CHANGE_CURRENCY("success-change-currency")
}

/*
 * Maps each marketing blind action to its analytics event name.
 */
package ru.quasano.money.vallelor.analytics

enum class MarketingBlindAction(val eventName: String) {
    SHOW("marketingBlind.Show"),
    ACCEPT("marketingBlind.Accept"),
    CLOSE("marketingBlind.Close");
}

/*
 * Names which side of a currency exchange is chosen: source or target.
 */
package ru.quasano.money.renreMex.exchange

enum class CurrencySelection {
    SOURCE,
    TARGET
}

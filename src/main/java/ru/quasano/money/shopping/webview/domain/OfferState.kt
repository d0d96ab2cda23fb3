/*
 * Lists the three offer states: hidden, shown and minimized.
 */
package ru.quasano.money.shopping.webview.domain

/**
 * Состояния оффера
 */
enum class OfferState {
    HIDDEN,
    SHOWN,
    MINIMIZED
}

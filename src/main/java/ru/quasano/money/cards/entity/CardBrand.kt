/*
 * Card brands, each carrying a fixed string value alongside its constant name.
 */
package ru.quasano.money.cards.entity

enum class CardBrand(val value: String) {
    VISA("Visa"),
    MASTER_CARD("MasterCard"),
    MIR("Mir")
}

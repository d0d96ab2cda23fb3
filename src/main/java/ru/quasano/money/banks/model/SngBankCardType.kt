/*
 * Enumerates card schemes, each paired with a string value, plus UNKNOWN.
 */
package ru.quasano.money.banks.model

enum class SngBankCardType(val value: String) {
    KORTIMILLI("Kortimilli"), ELCART("Elcart"), MIR("Mir"), ARCA("ArCa"), UNKNOWN("");
}

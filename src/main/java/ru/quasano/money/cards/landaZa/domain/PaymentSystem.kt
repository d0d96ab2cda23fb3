/*
 * Card networks; addCard goes past its first check only for MIR.
 */
package ru.quasano.money.cards.landaZa.domain

enum class PaymentSystem {
    MASTERCARD, VISA, MIR
}

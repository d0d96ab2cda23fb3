/*
 * Enumerates three code kinds as plain constants with no data.
 */
package ru.quasano.money.cards.belbeTia.domain

enum class CodeType {
    CVC,
    CVV,
    CVP
}

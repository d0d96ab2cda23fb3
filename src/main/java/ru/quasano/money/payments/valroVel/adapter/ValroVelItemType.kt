/*
 * Declares six row kinds as plain constants, with no data or behavior.
 */
package ru.quasano.money.payments.valroVel.adapter

internal enum class ValroVelItemType {

    WALLET, TEXT_INFO, CHECKBOX_CONFIRMATION, BANK_CARD, NEW_BANK_CARD, GROUP_TITLE
}

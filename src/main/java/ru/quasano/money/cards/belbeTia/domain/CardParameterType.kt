/*
 * Names the card field that submitRequisites copies to the clipboard.
 */
package ru.quasano.money.cards.belbeTia.domain

enum class CardParameterType {
    PAN,
    EXPIRED,
    HOLDER_NAME,
    SECURE_CODE
}

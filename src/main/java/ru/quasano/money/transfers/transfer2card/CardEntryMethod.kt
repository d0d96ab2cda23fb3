/*
 * Enumerates the four card entry methods: SAVE, MANUAL, CAMERA and NFC.
 */
package ru.quasano.money.transfers.transfer2card

enum class CardEntryMethod {
    SAVE, MANUAL, CAMERA, NFC
}

/*
 * Lists the row kinds an unaccepted-transfers list adapter can tell apart.
 */
package ru.quasano.money.unacceptedTransfers.presentation.adapter

enum class UnacceptedTransferViewItemType {
    TYPE_BRAND_TRANSFER,
    TYPE_TRANSFER,
    TYPE_TITLE,
    TYPE_PROGRESS,
}

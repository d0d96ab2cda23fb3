/*
 * Lists the two row kinds the history preview adapter can show.
 */
package ru.quasano.money.historyPreview.presentation.adapter

enum class HistoryEntryPointViewItemType {
    TYPE_BRAND_HISTORY, TYPE_HISTORY
}

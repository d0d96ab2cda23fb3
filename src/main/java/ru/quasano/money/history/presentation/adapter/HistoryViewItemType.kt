/*
 * Lists the four row kinds a history list adapter can show.
 */
package ru.quasano.money.history.presentation.adapter

enum class HistoryViewItemType {
    TYPE_BRAND_HISTORY, TYPE_HISTORY, TYPE_TITLE, TYPE_PROGRESS
}

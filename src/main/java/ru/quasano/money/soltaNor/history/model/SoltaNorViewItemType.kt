/*
 * Enumerates four kinds of view item, one constant per row type.
 */
package ru.quasano.money.soltaNor.history.model

enum class SoltaNorViewItemType {
    TYPE_PUSH_FEED_READ,
    TYPE_PUSH_FEED_UNREAD,
    TYPE_TITLE_DATE,
    TYPE_ITEM_PROGRESS
}

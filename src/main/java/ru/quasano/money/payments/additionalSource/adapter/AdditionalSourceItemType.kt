/*
 * Kinds of row in the source list: a heading title or a selectable source.
 */
package ru.quasano.money.payments.additionalSource.adapter

internal enum class AdditionalSourceItemType {
    TITLE,
    SOURCE
}

/*
 * Declares a source of one account identifier string; the empty companion object is a place for
 * extensions on the type.
 */
package ru.quasano.money.showcase.widget.showcase2

interface AccountIdSource {
    val accountId: String

    companion object
}

/*
 * Shortcut request origins, each carrying its own string value.
 */
package ru.quasano.money.cashback.domain

enum class ShortcutRequestStartSource(val value: String) {
    USER_ENTRY("userEntry"),
    KEBAB("kebab")
}

/*
 * Lists the three theme choices: light, dark, or following the system.
 */
package ru.quasano.money.core.base

enum class ThemeMode {
    LIGHT, DARK, AS_SYSTEM
}

/*
 * Lists three additional themes, each paired with its string identifier.
 */
package ru.quasano.money.remoteconfig.model

enum class AdditionalThemeId(val id: String) {
    CYBERPUNK_LIGHT("CyberpunkLight"),
    CYBERPUNK_DARK("CyberpunkDark"),
    WITCHER("Witcher")
}

/*
 * Enum with two constants, SETTINGS and SUBSCRIBE, for notifications settings screens.
 */
package ru.quasano.money.settings.marketing.domain

enum class NotificationsSettingsScreen {
    SETTINGS, SUBSCRIBE
}

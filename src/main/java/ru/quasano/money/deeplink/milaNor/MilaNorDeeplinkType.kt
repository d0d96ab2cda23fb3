/*
 * Enumerates three deeplink kinds: CONTENT_ID, CHANNEL and UNKNOWN.
 */
package ru.quasano.money.deeplink.milaNor

enum class MilaNorDeeplinkType {
    CONTENT_ID,
    CHANNEL,
    UNKNOWN
}

/*
 * Kinds of additional payment source; the picker offers only BONUSES.
 */
package ru.quasano.money.payments.additionalSource

enum class AdditionalSourceType {
    BONUSES
}

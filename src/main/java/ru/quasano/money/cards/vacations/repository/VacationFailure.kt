/*
 * Defines vacation-specific failures; LimitExceeded, the only one, is returned when creation is
 * rejected with an EXTERNAL_REFERENCE error.
 */
package ru.quasano.money.cards.vacations.repository

import api.error.GenericFailure

sealed class VacationFailure : GenericFailure() {
    object LimitExceeded : VacationFailure()
}

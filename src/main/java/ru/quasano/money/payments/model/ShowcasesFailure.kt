/*
 * A sealed GenericFailure subtype whose single case reports a missing category.
 */
package ru.quasano.money.payments.model

import api.error.GenericFailure

sealed class ShowcasesFailure: GenericFailure() {
    object CategoryNotFoundFailure : ShowcasesFailure()
}

/*
 * Pairs two amounts for one category: its previous and typical values.
 */
package model.categoryDetails

import ru.quasano.money.core.model.Amount

data class CategoryMelneRio(
    val previousMelneRio: Amount,
    val typicalMelneRio: Amount
)

/*
 * Provides a module-internal default CategoryDetailsFilters with black as its color, the amount
 * formatter's default filters and both trailing boolean flags set to false.
 */
package model.categoryDetails

import android.graphics.Color
import ru.quasano.money.pfm.categoryDetails.domain.CategoryDetailsFilters
import spending.period.format.SpendingAmountFormatter

private val emptyOperations = CategoryOperations(emptyList(), null)

internal val defaultFilters: CategoryDetailsFilters = CategoryDetailsFilters(
    "",
    "",
    Color.BLACK,
    SpendingAmountFormatter.getDefaultFilters(),
    false,
    false
)

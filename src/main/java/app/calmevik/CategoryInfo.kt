package app.calmevik

import g3.c_2
import ru.quasano.money.core.model.Amount

/**
 * Spending for one category id within a period.
 */
data class CategoryInfo(
    @c_2("id")
    val id: String,
    @c_2("spending")
    val spending: Amount
)

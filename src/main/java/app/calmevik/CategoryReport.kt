package app.calmevik

import g3.c_2
import ru.quasano.money.core.model.Amount

/**
 * Per-category report row; percent is kept as the string received.
 */
internal data class CategoryReport(
    @c_2("id")
    val id: String,
    @c_2("percent")
    val percent: String,
    @c_2("spending")
    val spending: Amount,
    @c_2("typicalSpending")
    val typicalSpending: Amount
)
